/*
 * A RecyclerView that shares drag gestures with the ViewPager2 ancestors whose input was enabled
 * when it attached to the window. onAttachedToWindow walks up the parent chain to build that list.
 * dispatchTouchEvent then disables those pagers on touch down and re-enables them on up or cancel.
 * During a move it enables them for mostly horizontal drags and disables them otherwise. Each
 * event then passes on to normal RecyclerView dispatch.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.stream.Collectors;

import logging.Logger;

import app.strings.ReviewConfig;

public final class ViewPager2Recyclerview extends RecyclerView {

    /**
     * Ancestor pagers collected in onAttachedToWindow; the field is null until then, and every
     * loop below is skipped while it is null.
     */
    public ArrayList<ViewPager2> parentPagers;

    /**
     * Touch-down position truncated to int, used as the origin for move deltas.
     */
    public int startX;
    public int startY;

    public ViewPager2Recyclerview(Context context, AttributeSet set) {
        super(context, set, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                startX = (int) event.getX();
                startY = (int) event.getY();
                // Locking every collected pager on down gives this list the gesture until a move
                // decides otherwise.
                if (parentPagers != null) {
                    Iterator<ViewPager2> it = parentPagers.iterator();
                    while (it.hasNext()) {
                        ViewPager2 vp = it.next();
                        vp.setUserInputEnabled(false);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (parentPagers != null) {
                    Iterator<ViewPager2> it = parentPagers.iterator();
                    while (it.hasNext()) {
                        ViewPager2 vp = it.next();
                        vp.setUserInputEnabled(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // 计算滑动的距离
                int dx = Math.abs(x - startX);
                int dy = Math.abs(y - startY);
                int lastVisibleItemPosition;
                int firstVisibleItemPosition;
                int itemCount;
                LayoutManager lm = getLayoutManager();
                LinearLayoutManager gridLayoutManager = lm instanceof LinearLayoutManager ? (LinearLayoutManager) (lm) : null;
                // Without a LinearLayoutManager or a subclass of it, the move is ignored, so the
                // pagers stay as touch down or an earlier move left them.
                if (gridLayoutManager == null) {
                    break;
                }
                lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                itemCount = gridLayoutManager.getItemCount();
                // Example: start (50, 80) and now (10, 85) give dx 40 and dy 5, a leftward
                // horizontal drag. Whichever of the three edge branches runs, the parent pagers
                // get their input back.
                if (dx > dy) {
                    //到最后一条item且向左滑动
                    if (lastVisibleItemPosition == itemCount - 1 && startX > x) {
                        if (parentPagers != null) {
                            Iterator<ViewPager2> it = parentPagers.iterator();
                            while (it.hasNext()) {
                                ViewPager2 vp = it.next();
                                vp.setUserInputEnabled(true);
                            }
                        }
                    } else if (firstVisibleItemPosition == 0 && startX < x) {
                        //到第一条item且向右滑动
                        if (parentPagers != null) {
                            Iterator<ViewPager2> it = parentPagers.iterator();
                            while (it.hasNext()) {
                                ViewPager2 vp = it.next();
                                vp.setUserInputEnabled(true);
                            }
                        }
                    } else {
                        if (parentPagers != null) {
                            Iterator<ViewPager2> it = parentPagers.iterator();
                            while (it.hasNext()) {
                                ViewPager2 vp = it.next();
                                vp.setUserInputEnabled(true);
                            }
                        }
                    }
                } else {
                    // Vertical or equal travel locks the parent pagers; this includes a first move
                    // with dx and dy both 0.
                    if (parentPagers != null) {
                        Iterator<ViewPager2> it = parentPagers.iterator();
                        while (it.hasNext()) {
                            ViewPager2 vp = it.next();
                            vp.setUserInputEnabled(false);
                        }
                    }
                }
                break;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArrayList<View> vps = new ArrayList<View>();

        ViewParent parent = this.getParent();
        View vv = parent instanceof View ? (View) parent : null;
        // Collects every ViewPager2 on the path from this view up to the root, stopping at the
        // first parent that is not a View.
        while (vv != null) {
            if (vv instanceof ViewPager2) {
                vps.add(vv);
            }

            vv = vv.getParent() instanceof View ? (View) (vv.getParent()) : null;
        }

        // Pagers whose input is already disabled at attach time are left out, so this view never
        // toggles them. The raw-type assignment holds because each element passed the instanceof
        // ViewPager2 check.
        ArrayList<View> enabledPagers = vps.stream().filter(v -> ((ViewPager2) v).isUserInputEnabled()).collect(Collectors.toCollection(ArrayList::new));
        parentPagers=(ArrayList)enabledPagers;

        Logger.INSTANCE.debug(ReviewConfig.decodeString("Zmi{Tekiv6Vig}gpivzmi{"), ReviewConfig.decodeString("tevirxZmi{TekivPmwxA") + enabledPagers);
    }

}
