/*
 * Fetch contract taking the caller's DialogShowContinuation and returning an untyped Object, as
 * CurrencyRateSource does with the result of CoroutineLauncher.withContext.
 */
package app.service.quinary;

import app.dialog3.DialogShowContinuation;

public interface SuspendSource {

    Object fetch(DialogShowContinuation continuation);
}
