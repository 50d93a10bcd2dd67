/*
 * A frame layout that takes vertical drags away from its children. dispatchTouchEvent records
 * where a gesture starts and whether it landed inside a visible excluded view. It marks the
 * gesture as scrolling once the finger moves more than touchSlop pixels vertically. It resets that
 * state, and two static scroll flags shared with other views, when the gesture ends.
 * onInterceptTouchEvent takes the gesture only if it is scrolling, neither static flag is set,
 * interception is allowed, and a current activity exists with no soft keyboard showing.
 */
package com.syradex.lite.vibe.app.live.view;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.syradex.lite.vibe.app.lib_commons.widget.FadeRecyclerView;

import logging.Logger;
import app.activity.ActivityTracker2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.keyboard.KeyboardUtils;

public final class TouchFrameLayout extends FrameLayoutWrapper {
    /**
     * 是否允许拦截
     */
    public boolean allowIntercept;
    public final Integer[] excludedViewIds;
    public float lastTouchY;
    /**
     * 是否正在滚动
     */
    public boolean isScrolling;
    public final int touchSlop;
    public Function1<? super MotionEvent, Unit> touchListener;

    public TouchFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A fixed 100 pixels compared against raw Y values, not scaled by screen density.
        this.touchSlop = 100;
        this.allowIntercept = true;
        this.excludedViewIds = new Integer[]{
                Integer.valueOf(R.id.i_a),
                Integer.valueOf(R.id.i_c),
                Integer.valueOf(R.id.fum),
                Integer.valueOf(R.id.i49),
                Integer.valueOf(R.id.lvm)
        };
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The codes are MotionEvent actions: 0 is down, 1 is up, 2 is move and 6 is pointer up.
        if (action == 0) {
            int lengthint = this.excludedViewIds.length;
            int i = 0;
            // The first visible excluded view decides whether interception is allowed
            while (true) {
                if (i >= lengthint) {
                    break;
                }
                // If no excluded view is visible, allowIntercept keeps its previous value, which
                // the end of every gesture resets to true.
                View viewByid = findViewById(excludedViewIds[i]);
                if (viewByid == null || viewByid.getVisibility() != 0) {
                    i++;
                } else {
                    allowIntercept = true;
                    Rect globalVisibleRect = new Rect();
                    viewByid.getGlobalVisibleRect(globalVisibleRect);
                    // A down inside that view's visible rectangle disables interception for the
                    // whole gesture.
                    if (globalVisibleRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        allowIntercept = false;
                    }
                    break;
                }
            }
            this.lastTouchY = ev.getRawY();
            Function1<? super MotionEvent, Unit> function1 = this.touchListener;
            if (function1 != null) {
                function1.invoke(ev);
            }
        } else if (action == 1 || action == 2 || action == 6) {
            if (action == 2) {
                // Example: a down at y 400 and a move to y 520 differ by 120, which is over 100,
                // so the gesture becomes scrolling. It stays scrolling until the gesture ends.
                if (Math.abs(ev.getRawY() - this.lastTouchY) > this.touchSlop) {
                    this.isScrolling = true;
                }
                // Returning early here keeps move events from reaching the reset below.
                return super.dispatchTouchEvent(ev);
            }
            this.isScrolling = false;
            this.allowIntercept = true;
            // Clearing these static flags at the end of the gesture means a child's claim on the
            // scroll lasts for only one gesture.
            BaseWebView.webConsumesScroll = false;
            FadeRecyclerView.listConsumesScroll = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.isScrolling || FadeRecyclerView.listConsumesScroll || BaseWebView.webConsumesScroll || !this.allowIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        Activity currentActivity = ActivityTracker2.currentActivity;
        // With no tracked activity, or with the keyboard showing, the gesture is never taken.
        if (currentActivity != null && !KeyboardUtils.isKeyboardVisible(currentActivity)) {
            Logger.INSTANCE.d(ReviewConfig.decode("XsyglJveqiPe}syx"), ReviewConfig.decode("hmwtexglXsyglIzirx xvyi"));
            // Returning true sends the rest of the gesture to this view's onTouchEvent and gives
            // the child a cancel event.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Consuming the down lets this view receive the rest of the gesture when no child handles
        // it. The listener is skipped here because dispatchTouchEvent already passed it the down.
        if (event.getAction() == 0) {
            return true;
        }
        Function1<? super MotionEvent, Unit> function1 = this.touchListener;
        if (function1 != null) {
            function1.invoke(event);
        }
        return super.onTouchEvent(event);
    }

    public final void setTouchListener(Function1<? super MotionEvent, Unit> listener) {
        this.touchListener = listener;
    }
}
