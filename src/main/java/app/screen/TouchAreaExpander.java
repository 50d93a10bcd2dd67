package app.screen;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Posted to a parent view once its child is laid out: makes the parent hand touches within
 * extraDp of the child's bounds on to the target view, so a small view is easier to tap.
 */
public final class TouchAreaExpander implements Runnable {
    private final View child;
    private final int extraDp;
    private final View parent;
    private final View target;

    public TouchAreaExpander(View child, int extraDp, View parent, View target) {
        this.child = child;
        this.extraDp = extraDp;
        this.parent = parent;
        this.target = target;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        child.getHitRect(bounds);
        int extra = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, extraDp,
                parent.getResources().getDisplayMetrics());
        bounds.inset(-extra, -extra);
        parent.setTouchDelegate(new TouchDelegate(bounds, target));
    }
}
