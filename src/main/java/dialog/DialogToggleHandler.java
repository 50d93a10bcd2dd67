package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told, once the overlay-permission screen returns, whether the app may now draw over other
 * apps; the caller shows or drops its floating window accordingly.
 */
public interface DialogToggleHandler extends Function1<Boolean, Unit> {
}
