/*
 * Orders layout entries by their bounds lexicographically: left, then top, then right, then
 * bottom, using Float.compare at each step.
 */
package app.platform.view;

import java.util.Comparator;

import app.geometry.RectF2;
import app.layout.LayoutEntry;

public final class LayoutBoundsComparator implements Comparator {
    public static final LayoutBoundsComparator INSTANCE = new LayoutBoundsComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        LayoutEntry layoutNode = (LayoutEntry) obj;
        LayoutEntry layoutNode2 = (LayoutEntry) obj2;
        RectF2 bounds = layoutNode.getBounds();
        RectF2 bounds2 = layoutNode2.getBounds();
        int compare = Float.compare(bounds.left, bounds2.left);
        // A later edge is compared only when all earlier ones tie, so with equal lefts of 0, tops
        // of 5 and 3 put the top-3 entry first. Arguments that are not LayoutEntry throw
        // ClassCastException.
        if (compare == 0 && (compare = Float.compare(bounds.top, bounds2.top)) == 0 && (compare = Float.compare(bounds.right, bounds2.right)) == 0) {
            return Float.compare(bounds.bottom, bounds2.bottom);
        }
        return compare;
    }
}
