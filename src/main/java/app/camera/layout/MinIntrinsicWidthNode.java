/*
 * Layout node that fixes the child's width to an intrinsic value and leaves height open. When
 * intrinsicSize is Min the value comes from measurable.KW, otherwise from measurable.Le. The same
 * choice is made in a9J, nc and q1.
 */
package app.camera.layout;

public final class MinIntrinsicWidthNode extends Jj.N1_2 {

    public boolean enforced;

    public Jj.OL intrinsicSize;

    @Override
    public final long a9J(aAP.xj measurable, long constraints) {
        int width;
        if (this.intrinsicSize == Jj.OL.Min) {
            // The int passed in is taken from the incoming constraints with aVv.g.cN.
            width = measurable.KW(aVv.g.cN(constraints));
        } else {
            width = measurable.Le(aVv.g.cN(constraints));
        }
        // A negative intrinsic result is clamped to 0.
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            aVv.eh.u("width must be >= 0");
        }
        // With an intrinsic width of 120 this builds fR(120, 120, 0, Integer.MAX_VALUE), so only
        // the width is fixed.
        return aVv.aK.fR(width, width, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean bbO() {
        return this.enforced;
    }

    @Override
    public final int nc(aAP.mi scope, aAP.kg_2 measurable, int i) {
        if (this.intrinsicSize == Jj.OL.Min) {
            return measurable.KW(i);
        }
        return measurable.Le(i);
    }

    @Override
    public final int q1(aAP.mi scope, aAP.kg_2 measurable, int i) {
        if (this.intrinsicSize == Jj.OL.Min) {
            return measurable.KW(i);
        }
        return measurable.Le(i);
    }
}
