package com.syradex.lite.vibe.app.lib_commons.thirdlib.easyswipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the vendored EasySwipeMenu library's row layout (not served by any registry): a
 * plain FrameLayout that keeps whether a left swipe is allowed. The swipe gesture and its menu
 * are not rebuilt; the follow-list row (layout pcs) holds no menu views.
 */
public class EasySwipeMenuLayout extends FrameLayout {
    private boolean canLeftSwipe = true;

    public EasySwipeMenuLayout(Context context) {
        super(context);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public boolean isCanLeftSwipe() {
        return canLeftSwipe;
    }
}
