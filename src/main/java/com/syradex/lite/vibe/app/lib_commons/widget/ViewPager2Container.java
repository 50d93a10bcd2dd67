/*
 * Coordinates touches between a ViewPager2 found among this container's children and an outer
 * ViewPager2 assigned by callers. dispatchTouchEvent records the down position and compares later
 * horizontal and vertical travel against it. Depending on the inner pager's orientation, current
 * page and drag direction, it switches the outer pager's user input on or off, or asks the parent
 * view not to intercept. Up and cancel give the outer pager its input back. Every event then
 * continues into the superclass dispatch. onFinishInflate must find the inner pager, otherwise
 * inflation fails with an exception.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import MapFieldFormatter.MapFieldAppender;

import app.strings.ReviewConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.DB;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;

import logging.Logger;

import unnamed.StringHelper;
import unnamed.TextHelper;

public final class ViewPager2Container extends FrameLayoutWrapper {
    /**
     * Assigned through the public field or setParentViewPager; while it is null, every toggle of
     * the outer pager below is skipped.
     */
    public ViewPager2 parentViewPager;
    /**
     * Inner pager, taken in onFinishInflate from the first direct child that is a ViewPager2. Its
     * orientation, current item and adapter size drive each decision in dispatchTouchEvent.
     */
    public ViewPager2 viewPager2;
    /**
     * Down position in this view's coordinates, truncated to int; each move measures its travel
     * from here.
     */
    public int startX;
    public int startY;

    public ViewPager2Container(Context context, AttributeSet set) {
        super(context, set, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                startX = (int) event.getX();
                startY = (int) event.getY();

                String tag = ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv");
                StringBuilder builder = new StringBuilder();
                builder.append(ReviewConfig.decodeString("EGXMSRcHS[R wxevx\\A"));
                StringHelper.appendIndexed(builder, startX, "0wxevx]A");
                StringHelper.appendIndexed(builder, startY, " mxiqGsyrxA");
                MapFieldAppender.appendNullableValue(builder,
                        (viewPager2 != null ? viewPager2.getAdapter()==null?null:viewPager2.getAdapter().getItemCount() : null),
                        " tevirxZmi{TekivA");
                Logger.INSTANCE.debug(tag, builder.append(parentViewPager).toString());
                // On touch down the outer pager is locked when the inner pager has at least one
                // item, so the inner one gets the gesture first. A missing or empty adapter counts
                // as size 0 and leaves the outer pager free.
                if (parentViewPager != null) {
                    int size = viewPager2 != null ? viewPager2.getAdapter()==null?0:viewPager2.getAdapter().getItemCount() : 0;
                    if (size > 0) {
                        parentViewPager.setUserInputEnabled(false);
                    } else {
                        parentViewPager.setUserInputEnabled(true);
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

                Logger logger = Logger.INSTANCE;
                String tag = ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv");
                StringBuilder builder = new StringBuilder();
                MapFieldAppender.appendPair("EGXMSRcQSZI hmw\\A", builder, dx, "0hmw]A", dy);
                builder.append(ReviewConfig.decodeString("0wxevx\\A"));
                StringHelper.appendIndexed(builder, startX, "0wxevx]A");
                TextHelper.appendAndLogDebug(builder.append(startY).append(ReviewConfig.decodeString("0irh\\A")).append(x)
                        .append(ReviewConfig.decodeString("0irh]A")), y, logger, tag);
                // Example: down at (100, 200) and move to (130, 210) give dx 30 and dy 10, so the
                // mostly horizontal branches apply. When dx equals dy, neither the dy > dx nor the
                // dx > dy branch runs, and the outer pager keeps its previous setting.
                if (viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL//ViewPager2的内容垂直滚动
                        && viewPager2.getAdapter()!=null) {

                    Integer pos = viewPager2 != null ? viewPager2.getCurrentItem() : null;
                    int size = viewPager2 != null ? viewPager2.getAdapter()!=null?viewPager2.getAdapter().getItemCount(): 0 : 0;
                    // For a vertical inner pager, a mostly vertical drag locks the outer pager in
                    // both branches, whether or not it is a downward pull on the first page; the
                    // branches differ only in what they log.
                    if (dy > dx) {
                        if (pos != null && pos == 0 && y - startY > 0) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                            Logger.INSTANCE.debug(ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv"), ReviewConfig.decodeString("srZivxmgepEgxmsrQszi 5"));
                        } else {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                            Logger.INSTANCE.debug(ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv"), ReviewConfig.decodeString("srZivxmgepEgxmsrQszi 6  eA")+ (y - startY) + ReviewConfig.decodeString("0gyvvirxMxiqA")+pos + ReviewConfig.decodeString("11")+ (size - 1));
                        }
                    } else {
                        // A mostly horizontal drag over a vertical inner pager hands swiping back
                        // to the outer pager.
                        if (dx > dy) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(true);
                            }
                            Logger.INSTANCE.debug(ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv"), ReviewConfig.decodeString("srZivxmgepEgxmsrQszi 7"));
                        }
                    }

                } else if (viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL//ViewPager2的内容水平滚动
                        && viewPager2.getAdapter() != null) {
                    if (dx > dy) {
                        Integer pos = viewPager2 != null ? viewPager2.getCurrentItem() : null;
                        int size = viewPager2 != null ? viewPager2.getAdapter()!=null?viewPager2.getAdapter().getItemCount(): 0 : 0;
                        // On the first page, a rightward drag (x above startX) locks the outer
                        // pager. Otherwise the parent view is told not to intercept, except on the
                        // last page with a leftward drag, where the argument becomes false. For
                        // example, pos 4 of size 5 with x below startX lets the parent intercept.
                        if (pos != null && pos == 0 && x - startX > 0) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                        } else {
                            //在最后一个item且向左滑动时，允许父容器拦截事件
                            getParent().requestDisallowInterceptTouchEvent(!(pos != null && pos == size - 1 && x - startX < 0));
                        }
                    } else {
                        // A mostly vertical drag over a horizontal inner pager also locks the
                        // outer pager.
                        if (dy > dx) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Logger.INSTANCE.debug(ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv"), ReviewConfig.decodeString("EGXMSRcYT sv EGXMSRcGERGIP"));
                // Releasing or cancelling re-enables the outer pager, so the next gesture starts
                // with it free.
                if (parentViewPager != null) {
                    parentViewPager.setUserInputEnabled(true);
                }
                break;
            }
        }

        // Events are not consumed here; each one continues into the superclass dispatch, so
        // children still receive it.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // Only direct children are searched, and the first ViewPager2 found is kept.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof ViewPager2) {
                viewPager2 = (ViewPager2) view;
                break;
            }
        }

        // With no ViewPager2 child, inflation fails with an IllegalStateException. Its message is
        // built by passing each character in the range 33 to 127 through DB.hW, adding 94 to
        // negative results and then adding back 33.
        if (viewPager2 == null) {
            char[] chars = new char[64];
            for (int i = 0; i < 64; i++) {
                int c = "Xli vssx glmph sj Zmi{Tekiv6Gsrxemriv qywx gsrxemrw e Zmi{Tekiv6".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs the action code and leaves handling to the superclass.
        Logger.INSTANCE.debug(ReviewConfig.decodeString("Zmi{Tekiv6Gsrxemriv"), ReviewConfig.decodeString("srXsyglIzirx egxmsrA") + event.getAction());
        return super.onTouchEvent(event);
    }

    public ViewPager2 getParentViewPager() {
        return parentViewPager;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setParentViewPager(ViewPager2 parentViewPager) {
        this.parentViewPager = parentViewPager;
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }
}
