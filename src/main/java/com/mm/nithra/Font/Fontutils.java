/*
 * Sets the app's text fonts on views. Each setter loads the typeface again through
 * Typeface.createFromAsset with the target view's own context, so nothing is cached and the
 * constructor's context is not kept. The EditText, Button, RadioButton and CheckBox setters pass
 * through changeFontOfTextView, as those are TextView subclasses, and only boldChangeFontTextView
 * uses the bold file.
 */
package com.mm.nithra.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Sets the app's text fonts (assets/fonts) on views; each method takes the typeface through the
 * view's own context.
 */
public class Fontutils {

    private static final String REGULAR = "fonts/DejaVuSans.ttf";
    private static final String BOLD = "fonts/DejaVuSans-Bold.ttf";

    /**
     * The context argument is ignored, since each call takes the view's context.
     */
    public Fontutils(Context context) {
    }

    /**
     * Reads the asset file anew on each call, with no caching.
     */
    private static Typeface typeface(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), font);
    }

    public void changeFontOfTextView(TextView textView) {
        textView.setTypeface(typeface(textView.getContext(), REGULAR));
    }

    public void boldChangeFontTextView(TextView textView) {
        textView.setTypeface(typeface(textView.getContext(), BOLD));
    }

    public void changeFontOfEditText(EditText editText) {
        changeFontOfTextView(editText);
    }

    public void changeFontOfButton(Button button) {
        changeFontOfTextView(button);
    }

    public void changeFontOfRadioButton(RadioButton radioButton) {
        changeFontOfTextView(radioButton);
    }

    public void changeFontofCheckBox(CheckBox checkBox) {
        changeFontOfTextView(checkBox);
    }

    /**
     * TextInputLayout is not a TextView, so its typeface is set directly rather than through
     * changeFontOfTextView.
     */
    public void changeFontOfTextInputLayout(TextInputLayout textInputLayout) {
        textInputLayout.setTypeface(typeface(textInputLayout.getContext(), REGULAR));
    }
}
