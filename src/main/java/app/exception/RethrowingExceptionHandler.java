/*
 * A coroutine exception handler that calls DeviceInfo2.requireConfig and then rethrows the
 * received exception unchanged, so the failure leaves through the handler itself.
 */
package app.exception;

import device2.DeviceInfo2;
import app.utils.ConfirmAction;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class RethrowingExceptionHandler extends AbstractCoroutineContextElement implements ConfirmAction {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        DeviceInfo2 deviceInfo2 = DeviceInfo2.instance;
        DeviceInfo2.requireConfig();
        // sneakyThrow never returns; the throw only lets this method end without a return.
        throw sneakyThrow(exception);
    }

    public RethrowingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so a checked exception passes through
        // unwrapped and without a throws clause.
        throw (T) thrown;
    }
}
