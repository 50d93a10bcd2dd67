/*
 * Layout node that fixes the child's height to an intrinsic value and leaves width open. When
 * intrinsicSize is Min the value comes from measurable.Ev, otherwise from measurable.sc. The same
 * choice is made in a9J, qh and sc.
 */
package app.camera.layout;

public final class MinIntrinsicHeightNode extends Jj.N1_2 {

    public boolean enforced;

    public Jj.OL intrinsicSize;

    @Override
    public final long a9J(aAP.xj measurable, long constraints) {
        int height;
        if (this.intrinsicSize == Jj.OL.Min) {
            // The int passed in is taken from the incoming constraints with aVv.g.fR.
            height = measurable.Ev(aVv.g.fR(constraints));
        } else {
            height = measurable.sc(aVv.g.fR(constraints));
        }
        // A negative intrinsic result is clamped to 0.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            aVv.eh.u("height must be >= 0");
        }
        // With an intrinsic height of 48 this builds fR(0, Integer.MAX_VALUE, 48, 48), so only the
        // height is fixed.
        return aVv.aK.fR(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean bbO() {
        return this.enforced;
    }

    @Override
    public final int qh(aAP.mi scope, aAP.kg_2 measurable, int i) {
        if (this.intrinsicSize == Jj.OL.Min) {
            // Passes the given int through unchanged and returns the intrinsic result as is,
            // without clamping.
            return measurable.Ev(i);
        }
        return measurable.sc(i);
    }

    @Override
    public final int sc(aAP.mi scope, aAP.kg_2 measurable, int i) {
        if (this.intrinsicSize == Jj.OL.Min) {
            return measurable.Ev(i);
        }
        return measurable.sc(i);
    }
}
