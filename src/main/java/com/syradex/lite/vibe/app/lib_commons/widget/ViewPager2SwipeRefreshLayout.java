/*
 * A SwipeRefreshLayout that records the touch-down point and, on each move, asks its parent to
 * intercept or not, depending on whether the drag is mostly horizontal. The intercepting flag
 * latches a vertical decision for the rest of the gesture. Up or cancel clears the flag and hands
 * interception back to the parent.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class  ViewPager2SwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Set by the first move that is not mostly horizontal, and cleared only on up or cancel.
     */
    public boolean intercepting;
    public int startX;
    public int startY;

    public ViewPager2SwipeRefreshLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // 计算滑动的距离
                int dx = Math.abs(x - startX);
                int dy = Math.abs(y - startY);
                // Ties count as vertical: a move of (5, 5) sets the latch, and later horizontal
                // moves then no longer release the parent.
                if (dx > dy) {
                    if (!intercepting) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);   // 如果水平滚动，触发的是父view的滚动
                    }
                } else {
                    intercepting = true;
                    this.getParent().requestDisallowInterceptTouchEvent(true);  // 如果垂直滑动，横向滚动ViewPager不消费滚动
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                intercepting = false;
                break;
        }

        return super.dispatchTouchEvent(event);
    }
}
