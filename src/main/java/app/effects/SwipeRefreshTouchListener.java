/*
 * Enables the refresh layout only while a drag moves downward with the scroll view at its top,
 * measured against the touch-down Y stored on the binder. It always returns false, so the scroll
 * view still gets every event.
 */
package app.effects;

import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshTouchListener implements View.OnTouchListener {

    public final SwipeRefreshScrollBinder binder;

    public SwipeRefreshTouchListener(SwipeRefreshScrollBinder binder) {
        this.binder = binder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        SwipeRefreshLayout refreshLayout = binder.refreshLayout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                binder.pullStartY = event.getY();
                // Each new gesture starts with refresh enabled, and the first move then narrows
                // it.
                refreshLayout.setEnabled(true);
            }
            case MotionEvent.ACTION_MOVE -> {
                float dy = event.getY() - binder.pullStartY;
                // Example: down at y=100 and a move to y=130 gives dy=30, so refresh stays enabled
                // if scrollY is 0. A move to y=80 gives dy=-20 and disables it.
                boolean scrollingUp = dy > 0;
                boolean isAtTop = binder.scrollView.getScrollY() == 0;
                refreshLayout.setEnabled(isAtTop && scrollingUp);
            }
        }
        return false;
    }
}
