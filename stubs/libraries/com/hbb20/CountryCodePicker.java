/*
 * Stand-in for com.hbb20.CountryCodePicker: every served release is built on AndroidX, which
 * can't share a resource table with the support library here. A view that shows the selected
 * phone code and lets a tap choose one from a short list; only the members the app calls.
 */
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CountryCodePicker extends TextView {

    private static final int[] CODES = {91, 1, 44, 61, 65, 971, 977, 94};
    private static final String[] NAMES = {"India", "United States", "United Kingdom", "Australia",
            "Singapore", "United Arab Emirates", "Nepal", "Sri Lanka"};
    private int code = CODES[0];

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] items = new String[CODES.length];
                for (int i = 0; i < CODES.length; i++) items[i] = "+" + CODES[i] + "  " + NAMES[i];
                new AlertDialog.Builder(getContext()).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setCountryForPhoneCode(CODES[which]);
                    }
                }).show();
            }
        });
    }

    public void setCountryForPhoneCode(int code) {
        this.code = code;
        show();
    }

    /** The selected phone code without "+", such as "91". */
    public String getSelectedCountryCode() {
        return String.valueOf(code);
    }

    private void show() {
        setText("+" + code);
    }
}
