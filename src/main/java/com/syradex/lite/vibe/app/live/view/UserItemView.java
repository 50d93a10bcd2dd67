package com.syradex.lite.vibe.app.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The user row view that the user item layouts name (the included row with id oat, and the root of
 * its own layout); the bindings of those layouts hold it as their user view.
 */
public class UserItemView extends FrameLayout {

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UserItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
