package com.syradex.lite.vibe.app.design.component.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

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
}
