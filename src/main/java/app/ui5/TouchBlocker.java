/*
 * Consumes touches whose action is 4, which is ACTION_OUTSIDE. Every other event goes to the
 * view's own onTouchEvent, and a null view makes the event unhandled.
 */
package app.ui5;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event != null && event.getAction() == 4) return true;
        return v != null ? v.onTouchEvent(event) : false;
    }
}
