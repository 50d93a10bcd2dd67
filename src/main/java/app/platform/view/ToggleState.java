/*
 * Boolean state source backed by a Compose MutableState that starts false; getState reads its
 * current value.
 */
package app.platform.view;

import app.bounds.BoundsRect;
import kotlin.jvm.functions.Function0;

public final class ToggleState implements BooleanStateSource {
    public final androidx.compose.runtime.MutableState flag = androidx.compose.runtime.a0E_2.dx(Boolean.FALSE);
    public Function0<BoundsRect> listener;

    @Override
    public final boolean getState() {
        return ((Boolean) this.flag.getValue()).booleanValue();
    }
}
