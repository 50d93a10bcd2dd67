/*
 * Finds the first RecyclerView item whose view, or a child with viewId, is really on screen and
 * above a bottom limit, and reports it through onItemVisible. dispatchVisibleItem gets the first
 * and last visible positions from the layout manager, walks them in order and stops at the first
 * one isItemInRange accepts. The limit is built from screen height, item height, a bar height and
 * offset, so viewId and offset should be set before dispatching.
 */
package app.activity;

import logging.Logger;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.display.ScreenMetrics;
import app.prefs.PrefsAccess;
import app.strings.StringTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.TextHelper;

public final class ListVisibilityHelper {
    /**
     * Receives the accepted position, the last visible position and the item view. When it is
     * null, a match is still searched for but never reported.
     */
    public Function3<? super Integer, ? super Integer, ? super View, Unit> onItemVisible;

    /**
     * Pixels taken off the bottom limit in isItemInRange; a larger value requires an item's top to
     * sit higher on screen.
     */
    public int offset;

    /**
     * When positive, the visibility test uses the child with this id inside each item. Zero or
     * less tests the item view itself.
     */
    public int viewId;

    /**
     * Returns {smallest first-visible, largest last-visible} across all spans. For example, firsts
     * {4, 2, 3} and lasts {9, 11, 10} give {2, 11}.
     */
    public static int[] findEdgePositions(StaggeredGridLayoutManager manager) {
        int spanCount = manager.getSpanCount();
        // The served manager's own scan of each span (from the other end when the layout is
        // reversed); its span internals are not public.
        int[] firstPositions = manager.findFirstVisibleItemPositions(null);
        int[] lastPositions = manager.findLastVisibleItemPositions(null);
        int index = 1;
        // Span 0 seeds both extremes, which is why both loops start at index 1.
        int minPosition = firstPositions[0];
        int maxPosition = lastPositions[0];
        for (int i = 1; i < spanCount; i++) {
            int position = firstPositions[i];
            if (minPosition > position) {
                minPosition = position;
            }
        }
        for (; index < spanCount; index++) {
            int position = lastPositions[index];
            if (maxPosition < position) {
                maxPosition = position;
            }
        }
        return new int[]{minPosition, maxPosition};
    }

    public final void dispatchVisibleItem(RecyclerView recyclerView) {
        View view;
        // Runs only when the list itself is visible, shown and has some on-screen area; otherwise
        // nothing is reported.
        if (recyclerView != null && recyclerView.getVisibility() == 0 && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                // Stays {0, 0} for any other layout manager, so only position 0 is checked.
                int[] edgePositions = new int[2];
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // An empty list gives -1 for both ends, so the loop checks position -1 once.
                    edgePositions = new int[]{((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(), ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()};
                } else if (layoutManager instanceof GridLayoutManager) {
                    edgePositions = new int[]{((GridLayoutManager) layoutManager).findFirstVisibleItemPosition(), ((GridLayoutManager) layoutManager).findLastVisibleItemPosition()};
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    edgePositions = findEdgePositions((StaggeredGridLayoutManager) layoutManager);
                }
                if (edgePositions.length < 2) {
                    return;
                }
                int position = edgePositions[0];
                int lastPosition = edgePositions[1];
                if (position <= lastPosition) {
                    while (true) {
                        // The layout manager is read again on each pass. A missing manager gives a
                        // null view, which isItemInRange rejects.
                        RecyclerView.LayoutManager currentLayoutManager = recyclerView.getLayoutManager();
                        if (currentLayoutManager != null) {
                            view = currentLayoutManager.findViewByPosition(position);
                        } else {
                            view = null;
                        }
                        // Only the first accepted position is reported. For example, with edges
                        // {3, 7}, if 3 and 4 fail and 5 passes, the callback gets (5, 7, view of
                        // 5) and positions 6 and 7 are never checked.
                        if (isItemInRange(position, view)) {
                            Function3<? super Integer, ? super Integer, ? super View, Unit> callback = this.onItemVisible;
                            if (callback != null) {
                                callback.invoke(Integer.valueOf(position), Integer.valueOf(edgePositions[1]), view);
                            }
                            return;
                        } else if (position == lastPosition) {
                            return;
                        } else {
                            position++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts a position when its target view is visible, shown and on screen, has not scrolled
     * above the top by more than its own height, and has a top no lower than screenHeight - height
     * - barHeight - offset.
     */
    public final boolean isItemInRange(int position, View itemView) {
        View targetView;
        int id = this.viewId;
        if (id > 0) {
            if (itemView != null) {
                targetView = itemView.findViewById(id);
            } else {
                targetView = null;
            }
        } else {
            targetView = itemView;
        }
        // A null target, such as an item without a view or a viewId that isn't found, is rejected
        // before any measuring.
        if (targetView == null || targetView.getVisibility() != 0 || !targetView.isShown() || !targetView.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        int top = targetView.getTop();
        int height = targetView.getHeight();
        int screenHeight = ScreenMetrics.screenHeight;
        int barHeight = ((Number) ScreenMetrics.hasNotch.getValue()).intValue();
        // For example, screenHeight 2000, height 300, barHeight 80 and offset 100 give limit 1520,
        // so a top of 1600 is rejected and a top of 1500 passes.
        int availableHeight = screenHeight - height - barHeight;
        int limit = availableHeight - this.offset;
        // Diagnostic logging, gated by a preference flag; it does not change the result.
        if (PrefsAccess.readFlagN()) {
            Logger logger = Logger.LoggerInstance;
            String tag = StringTable.decodeString("Vig}gpivZmi{Wls{GsyrxYxmpw");
            StringBuilder builder = new StringBuilder();
            builder.append(StringTable.decodeString("xstA"));
            builder.append(top);
            builder.append(StringTable.decodeString("0 fsxxsqA"));
            builder.append(targetView.getBottom());
            androidx.appcompat.view.menu.al_2.dx("0gepgypexiA", builder, limit, " sjjwixA");
            TextHelper.appendAndLog(builder.append(this.offset).append(StringTable.decodeString(" lepjLimklxA")).append(height)
                    .append(StringTable.decodeString("0wgviirLimklxA")).append(screenHeight).append(StringTable.decodeString("0wxexywFevLimklxA"))
                    .append(barHeight).append(StringTable.decodeString("0tswmxmsrA")), position, logger, tag);
        }
        // Item scrolled out above the top by more than its own height
        if (top < 0 && Math.abs(top) > height) {
            // With height 300, a top of -250 still passes and a top of -350 fails.
            return false;
        }
        if (top > limit) {
            return false;
        }
        if (PrefsAccess.readFlagN()) {
            Logger logger = Logger.LoggerInstance;
            String tag = StringTable.decodeString("Vig}gpivZmi{Wls{GsyrxYxmpw");
            StringBuilder builder = new StringBuilder();
            androidx.appcompat.view.menu.al_2.dx("vigsvhZmi{Gsyrx xstA", builder, top, "0hmjjA");
            builder.append(availableHeight - this.offset);
            builder.append(StringTable.decodeString("0sjjwixA"));
            builder.append(this.offset);
            builder.append(StringTable.decodeString("0tswmxmsrA"));
            builder.append(position);
            logger.debug(tag, builder.toString());
        }
        return true;
    }
}
