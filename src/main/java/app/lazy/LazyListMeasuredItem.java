/*
 * Holds one measured lazy-list item made of one or more placeables and places them in a vertical
 * or horizontal list. The constructor sums the placeables' main-axis sizes (i5 for vertical lists,
 * u otherwise) and keeps the largest cross-axis size. position, also reached through fR, then
 * records the item offset, the main-axis layout size and each placeable's x and y. placeItems
 * reads those back, applies animation, reverse layout and the visual offset, and places each
 * placeable. position must run first: until then mainAxisLayoutSize stays Integer.MIN_VALUE.
 * Offsets travel as longs with x in the high 32 bits and y in the low 32 bits.
 */
package app.lazy;

import aAP.Vc;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.lazy.layout.GP_2;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.foundation.lazy.layout.hv;
import androidx.compose.foundation.lazy.layout.jP;
import androidx.compose.runtime.MutableState;

import app.utils.CoroutineLauncher;

import diagnostics.Logger;

import graphics.DrawLayer;

import androidx.compose.ui.unit.LayoutDirection;
import unit.PackedOffset;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class LazyListMeasuredItem implements CardLoader, GP_2 {
    public int offset;
    public boolean nonScrollableItem;
    /**
     * Set by position to the negated before padding. placeItems uses it with maxMainAxisOffset to
     * detect animations lying wholly outside the padded layout.
     */
    public int minMainAxisOffset;
    public int maxMainAxisOffset;
    public final int index;
    public final List<Vc> placeables;
    public final boolean isVertical;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final LayoutDirection layoutDirection;
    public final boolean reverseLayout;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int spacing;
    public final long visualOffset;
    public final Object key;
    public final Object contentType;
    public final LazyLayoutItemAnimator<LazyListMeasuredItem> animator;
    public final long constraints;
    public final int span;
    /**
     * Integer.MIN_VALUE until position runs. placeItems checks it, and reverse layout mirrors
     * coordinates inside it.
     */
    public int mainAxisLayoutSize;
    public final int mainAxisSize;
    /**
     * mainAxisSize plus spacing, clamped at 0 so negative spacing never yields a negative size.
     */
    public final int sizeWithSpacing;
    public final int crossAxisSize;
    // Two entries per placeable: x at even slots, y at odd slots
    public final int[] placeableOffsets;

    /**
     * Sizes are fixed here. For two vertical placeables with i5 of 40 and 60 and u of 100 and 80,
     * mainAxisSize is 100 and crossAxisSize 100, and spacing 8 gives sizeWithSpacing 108.
     */
    public LazyListMeasuredItem(int index, List placeables, boolean isVertical, Alignment.Horizontal horizontalAlignment,
            Alignment.Vertical verticalAlignment, LayoutDirection layoutDirection, boolean reverseLayout,
            int beforeContentPadding, int afterContentPadding, int spacing, long visualOffset, Object key,
            Object contentType, LazyLayoutItemAnimator animator, long constraints) {
        this.index = index;
        this.placeables = placeables;
        this.isVertical = isVertical;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        this.reverseLayout = reverseLayout;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.visualOffset = visualOffset;
        this.key = key;
        this.contentType = contentType;
        this.animator = animator;
        this.constraints = constraints;
        span = 1;
        mainAxisLayoutSize = Integer.MIN_VALUE;
        int count = placeables.size();
        int totalMainAxisSize = 0;
        int maxCrossAxisSize = 0;
        for (int i = 0; i < count; i++) {
            Vc placeable = (Vc) placeables.get(i);
            boolean vertical = this.isVertical;
            totalMainAxisSize += vertical ? placeable.i5 : placeable.u;
            maxCrossAxisSize = Math.max(maxCrossAxisSize, !vertical ? placeable.i5 : placeable.u);
        }
        mainAxisSize = totalMainAxisSize;
        int withSpacing = mainAxisSize + this.spacing;
        sizeWithSpacing = withSpacing >= 0 ? withSpacing : 0;
        crossAxisSize = maxCrossAxisSize;
        // Filled by position and read back through kg.
        placeableOffsets = new int[this.placeables.size() * 2];
    }

    @Override
    public final long aK() {
        return constraints;
    }

    @Override
    public final int al() {
        return span;
    }

    /**
     * Starts each placeable at the offset stored by position. If the animator returns an animation
     * for this index and key, the lookahead pass stores that position in nN_2. The real pass uses
     * the lookahead value when set, adds the animation's current offset, and launches a jP job on
     * animation.u when both positions lie wholly before the start bound or at or after
     * maxMainAxisOffset while fR holds true.
     */
    public final void placeItems(Vc.g scope, boolean isLookingAhead) {
        if (mainAxisLayoutSize == Integer.MIN_VALUE) {
            Logger.error("position() should be called first");
        }
        List<Vc> placeables = this.placeables;
        int size = placeables.size();
        for (int index = 0; index < size; index++) {
            Vc placeable = placeables.get(index);
            int minOffset = this.minMainAxisOffset;
            boolean isVertical = this.isVertical;
            // Subtracting the placeable size means a placeable only counts as out of range once
            // its far edge is at or before minMainAxisOffset.
            int offset = minOffset - (isVertical ? placeable.i5 : placeable.u);
            int maxOffset = this.maxMainAxisOffset;
            long position = kg(index);
            hv animation = animator.u(index, this.key);
            DrawLayer layer = null;
            if (animation != null) {
                if (isLookingAhead) {
                    animation.nN_2 = position;
                } else {
                    // Unless nN_2 equals hv.sK, the value from the lookahead pass replaces the
                    // stored offset.
                    if (!PackedOffset.areEqual(animation.nN_2, hv.sK)) {
                        position = animation.nN_2;
                    }
                    long targetOffset = PackedOffset.plus(position,
                            ((PackedOffset) ((MutableState) animation.kJ).getValue()).packedValue);
                    if ((getMainAxis(position) <= offset && getMainAxis(targetOffset) <= offset
                            || getMainAxis(position) >= maxOffset && getMainAxis(targetOffset) >= maxOffset)
                            && (Boolean) ((MutableState) animation.fR).getValue()) {
                        jP cancelJob = new jP(animation, null);
                        CoroutineLauncher.launch(animation.u, null, null, cancelJob, 3);
                    }
                    position = targetOffset;
                }
                layer = animation.hv_2;
            }
            // Mirrors the main-axis coordinate inside mainAxisLayoutSize and leaves the cross axis
            // alone. For a vertical list with layout size 500, y 100 and size 40, the new y is 500
            // - 100 - 40 = 360.
            if (reverseLayout) {
                position = isVertical ? 0xffffffffL & mainAxisLayoutSize - (int) (position & 0xffffffffL)
                        - (isVertical ? placeable.i5 : placeable.u)
                        | (long) (int) (position >> 32) << 32
                        : 0xffffffffL & (int) (position & 0xffffffffL)
                        | (long) (mainAxisLayoutSize - (int) (position >> 32)
                                - (isVertical ? placeable.i5 : placeable.u)) << 32;
            }
            long finalOffset = PackedOffset.plus(position, visualOffset);
            // Only the real pass records the final offset on the animation.
            if (!isLookingAhead && animation != null) {
                animation.nc = finalOffset;
            }
            if (isVertical) {
                if (layer != null) {
                    Vc.g.u(scope, placeable);
                    placeable.Yq(PackedOffset.plus(finalOffset, placeable.hv_2), 0.0F, layer);
                } else {
                    Vc.g.i5(scope, placeable, finalOffset);
                }
            } else if (layer != null) {
                Vc.g.hW(scope, placeable, finalOffset, layer);
            } else {
                Vc.g.fR(scope, placeable, finalOffset);
            }
        }
    }

    /**
     * Takes y from the low 32 bits for vertical lists and x from the high bits otherwise. The int
     * cast keeps negative coordinates negative.
     */
    public final int getMainAxis(long packedOffset) {
        return (int) (isVertical ? packedOffset & 0xffffffffL : packedOffset >> 32);
    }

    @Override
    public final boolean eI() {
        return isVertical;
    }

    @Override
    public final void fR(int offset, int mainAxisSize, int crossAxisSize, int mainAxisLayoutSize) {
        this.position(offset, crossAxisSize, mainAxisLayoutSize);
    }

    @Override
    public final int fg() {
        return placeables.size();
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final int hW() {
        return sizeWithSpacing;
    }

    /**
     * Stacks placeables one after another along the main axis from offset and aligns each on the
     * cross axis. A missing alignment for the list's orientation goes to Logger.fail, then throws.
     * For a vertical list with offset 20 and placeables whose i5 are 30 and 50, the y values are
     * 20 and 50.
     */
    public final void position(int offset, int layoutWidth, int layoutHeight) {
        this.offset = offset;
        boolean isVertical = this.isVertical;
        mainAxisLayoutSize = isVertical ? layoutHeight : layoutWidth;
        List<Vc> placeables = this.placeables;
        int size = placeables.size();
        for (int index = 0; index < size; index++) {
            Vc placeable = placeables.get(index);
            int slot = index * 2;
            int[] offsets = this.placeableOffsets;
            int mainAxisStep;
            if (isVertical) {
                Alignment.Horizontal horizontalAlignment = this.horizontalAlignment;
                if (horizontalAlignment == null) {
                    Logger.fail("null horizontalAlignment when isVertical == true");
                    throw new KotlinNothingValueException();
                }
                offsets[slot] = horizontalAlignment.align(placeable.u, layoutWidth, layoutDirection);
                slot++;
                offsets[slot] = offset;
                mainAxisStep = placeable.i5;
            } else {
                offsets[slot] = offset;
                slot++;
                Alignment.Vertical verticalAlignment = this.verticalAlignment;
                if (verticalAlignment == null) {
                    Logger.fail("null verticalAlignment when isVertical == false");
                    throw new KotlinNothingValueException();
                }
                offsets[slot] = verticalAlignment.align(placeable.i5, layoutHeight);
                mainAxisStep = placeable.u;
            }
            offset += mainAxisStep;
        }
        // The bounds extend past the layout by the padding on each side, so items inside the
        // padding area still count as in range.
        minMainAxisOffset = -beforeContentPadding;
        maxMainAxisOffset = mainAxisLayoutSize + afterContentPadding;
    }

    @Override
    public final void i5() {
        nonScrollableItem = true;
    }

    @Override
    public final Object jY(int index) {
        return placeables.get(index).AY();
    }

    @Override
    public final long kg(int index) {
        int slot = index * 2;
        int[] offsets = this.placeableOffsets;
        // x in the high 32 bits, y in the low 32 bits
        return (long) offsets[slot] << 32 | offsets[slot + 1] & 0xffffffffL;
    }

    @Override
    public final int nc() {
        return 0;
    }

    @Override
    public final int u() {
        return mainAxisSize;
    }

    public LazyListMeasuredItem() {
        // throw null raises NullPointerException, so instances only come from the full
        // constructor.
        throw null;
    }
}
