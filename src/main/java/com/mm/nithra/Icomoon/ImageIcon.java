package com.mm.nithra.Icomoon;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** The icon fonts (assets/fonts): apply() sets one on a TextView whose text holds the glyphs. */
public enum ImageIcon {
    imageLogonithraapp("fonts/icomoon.ttf"),
    dateLogonithraapp("fonts/icomoon.ttf"),
    imageLogo("fonts/icomoon.ttf"),
    icomoon_("fonts/icomoon.ttf"),
    icomoon_r("fonts/icomoon.ttf");

    private final String font;

    ImageIcon(String font) {
        this.font = font;
    }

    public void apply(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), font));
    }
}
