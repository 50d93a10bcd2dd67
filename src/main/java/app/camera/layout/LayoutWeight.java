/*
 * Adds a LayoutWeightElement with a fixed weight of 1.0, passed through qK2.mi.wz with
 * Float.MAX_VALUE, to the given modifier, and passes fill through unchanged.
 */
package app.camera.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeight implements Jj.agE, WeightModifier {

    public static final LayoutWeight INSTANCE = new LayoutWeight();

    @Override
    public final ahN.jY u(ahN.jY modifier, boolean fill) {
        if (!(1.0f > 0.0f)) {
            Mn.g.u("invalid weight; must be greater than zero");
        }
        return modifier.fR(new LayoutWeightElement(qK2.mi.wz(1.0f, Float.MAX_VALUE), fill));
    }
}
