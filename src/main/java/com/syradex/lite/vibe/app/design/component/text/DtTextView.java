package com.syradex.lite.vibe.app.design.component.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import font.FontStyle;

/** The design system's text view: a text view that layouts and code create alike. */
public class DtTextView extends AppCompatTextView {
    public DtTextView(Context context) {
        super(context);
    }

    public DtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the text in the given weight of its current typeface. */
    public void setDtFontStyle(FontStyle style) {
        setTypeface(Typeface.create(getTypeface(), style == FontStyle.Bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
