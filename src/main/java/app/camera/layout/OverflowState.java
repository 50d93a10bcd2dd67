/*
 * Holds a flow layout's overflow type and its two collapse thresholds, together with the measured
 * sizes of the expand and collapse indicators. measureOverflow fills the size, measurable and
 * placeable fields for whichever indicators are passed in. indicatorFor then picks which stored
 * size, if any, applies to a given line. expandSize and collapseSize stay null until
 * measureOverflow has set them, so indicatorFor can return null even for the indicator types.
 * equals and hashCode use only the type and the thresholds, never the measured fields.
 */
package app.camera.layout;

import kotlin.NoWhenBranchMatchedException;

public final class OverflowState {

    public aAP.xj expandMeasurable;

    public aAP.Vc collapsePlaceable;

    public aAP.Vc expandPlaceable;

    public aAP.xj collapseMeasurable;

    public Ax.fR_2 expandSize;

    public Ax.fR_2 collapseSize;

    public final Jj.xj.g type;

    public final int minLinesToShowCollapse;

    public final int minCrossAxisSizeToShowCollapse;

    public OverflowState(Jj.xj.g type, int minLinesToShowCollapse, int minCrossAxisSizeToShowCollapse) {
        this.type = type;
        this.minLinesToShowCollapse = minLinesToShowCollapse;
        this.minCrossAxisSizeToShowCollapse = minCrossAxisSizeToShowCollapse;
    }

    public final void measureOverflow(aAP.kg_2 expandIndicator, aAP.kg_2 collapseIndicator, boolean horizontal, long constraints) {
        // Orients the constraints to the main axis, so one code path serves both a horizontal and
        // a vertical layout.
        long orientedConstraints = Jj.Yq.u(constraints, horizontal ? Jj.Ta.Horizontal : Jj.Ta.Vertical);
        if (expandIndicator != null) {
            int maxSize = aVv.g.cN(orientedConstraints);
            int ignored = Jj.zM.u;
            int mainAxisSize;
            // A horizontal layout uses KW for the main-axis size, a vertical one uses Ev.
            if (horizontal) {
                mainAxisSize = expandIndicator.KW(maxSize);
            } else {
                mainAxisSize = expandIndicator.Ev(maxSize);
            }
            // Packs the main-axis size with a cross-axis size that Jj.zM.fg derives from that
            // main-axis size.
            long size = Ax.fR_2.u(mainAxisSize, Jj.zM.fg(expandIndicator, horizontal, mainAxisSize));
            this.expandSize = new Ax.fR_2(size);
            // The measurable is kept only if the indicator is an aAP.xj. Any placeable from an
            // earlier pass is dropped.
            this.expandMeasurable = expandIndicator instanceof aAP.xj ? (aAP.xj) expandIndicator : null;
            this.expandPlaceable = null;
        }
        // A null indicator leaves the previously stored collapse fields untouched; the same holds
        // for expand above.
        if (collapseIndicator != null) {
            int maxSize = aVv.g.cN(orientedConstraints);
            int ignored = Jj.zM.u;
            int mainAxisSize;
            if (horizontal) {
                mainAxisSize = collapseIndicator.KW(maxSize);
            } else {
                mainAxisSize = collapseIndicator.Ev(maxSize);
            }
            long size = Ax.fR_2.u(mainAxisSize, Jj.zM.fg(collapseIndicator, horizontal, mainAxisSize));
            this.collapseSize = new Ax.fR_2(size);
            this.collapseMeasurable = collapseIndicator instanceof aAP.xj ? (aAP.xj) collapseIndicator : null;
            this.collapsePlaceable = null;
        }
    }

    /**
     * Two states are equal when type and both thresholds match, whatever sizes they have measured.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverflowState)) {
            return false;
        }
        OverflowState overflowState = (OverflowState) obj;
        if (this.type != overflowState.type) {
            return false;
        }
        if (this.minLinesToShowCollapse != overflowState.minLinesToShowCollapse) {
            return false;
        }
        return this.minCrossAxisSizeToShowCollapse == overflowState.minCrossAxisSizeToShowCollapse;
    }

    public final int hashCode() {
        // Combines the same three fields as equals with multiplier 31, so equal states hash alike.
        return (((this.type.hashCode() * 31) + this.minLinesToShowCollapse) * 31) + this.minCrossAxisSizeToShowCollapse;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FlowLayoutOverflowState(type=");
        sb.append(this.type);
        sb.append(", minLinesToShowCollapse=");
        sb.append(this.minLinesToShowCollapse);
        sb.append(", minCrossAxisSizeToShowCollapse=");
        return aEW.C0_2.fg(sb, this.minCrossAxisSizeToShowCollapse, ')');
    }

    /**
     * Visible and Clip never return a size. ExpandIndicator returns expandSize only when
     * showExpand is true. ExpandOrCollapseIndicator prefers expandSize and otherwise falls back to
     * the collapse check below.
     */
    public final Ax.fR_2 indicatorFor(int lineIndex, int crossAxisSize, boolean showExpand) {
        Ax.fR_2 result = null;
        switch (this.type) {
            case Visible:
            case Clip:
                break;
            case ExpandIndicator:
                if (showExpand) {
                    result = this.expandSize;
                }
                break;
            case ExpandOrCollapseIndicator:
                if (showExpand) {
                    result = this.expandSize;
                    break;
                }
                // lineIndex is zero-based, hence the +1. With minLines 2 and minCross 100, line
                // index 1 at cross size 120 gets collapseSize, while line index 0 gets null.
                if (lineIndex + 1 >= this.minLinesToShowCollapse && crossAxisSize >= this.minCrossAxisSizeToShowCollapse) {
                    result = this.collapseSize;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
