/*
 * Adds spacing around items in a two-column grid. When the decoration is enabled and the item list
 * is non-empty, adapter positions 4 and 5 get spacing computed here and positions below 4 get
 * none. Every other case defers to the parent decoration.
 */
package app.decoration2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.decoration.GridItemDecoration;
import app.feed.PhotoWallItem;

public final class GridSpacingDecoration extends GridItemDecoration {

    public final boolean enabled;

    public final List<PhotoWallItem> items;

    public final int spacing;

    public final int spanCount;

    /**
     * The list is kept by reference, so whether it is empty is checked again on every layout pass.
     */
    public GridSpacingDecoration(ArrayList<PhotoWallItem> list, boolean enabled, int spacing) {
        super(false, 2, spacing, true, true);
        this.enabled = enabled;
        // Fixed at 2 whatever the parent is given, so the column maths below always assumes two
        // columns.
        this.spanCount = 2;
        this.spacing = spacing;
        this.items = list;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Items count as shown only when the flag is set and the list holds at least one entry.
        boolean hasItems = this.enabled && (this.items.isEmpty() ^ true);
        // With items shown, positions 4 and 5 get their own spacing and earlier positions get none
        if (!hasItems || childAdapterPosition < 4 || childAdapterPosition >= 6) {
            // Reached with items shown and a position below 4: returning leaves the rect as passed
            // in. Positions 6 and up, or any position with items hidden, fall through to the
            // parent.
            if (!hasItems || childAdapterPosition >= 4) {
                super.getItemOffsets(rect, view, recyclerView, state);
                return;
            }
            return;
        }
        rect.top = this.spacing;
        rect.bottom = this.spacing;
        // Splits the spacing between neighbouring columns. With spacing 10, position 4 (column 0)
        // gets left 0 and right 10 − 10/2 = 5. Position 5 (column 1) gets left 10/2 = 5 and right
        // 10 − 20/2 = 0.
        rect.left = ((childAdapterPosition % this.spanCount) * this.spacing) / this.spanCount;
        rect.right = this.spacing - (((childAdapterPosition % this.spanCount) + 1) * this.spacing) / this.spanCount;
    }
}
