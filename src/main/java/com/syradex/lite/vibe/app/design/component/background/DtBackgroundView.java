package com.syradex.lite.vibe.app.design.component.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The design system's background view: a plain view that shows the background its layout gives it. */
public class DtBackgroundView extends View {
    public DtBackgroundView(Context context) {
        super(context);
    }

    public DtBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DtBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
