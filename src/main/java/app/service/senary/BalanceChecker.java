/*
 * Contract for checking a uid whose outcome, a Result2<Boolean>, goes through the given
 * continuation.
 */
package app.service.senary;

import app.playback.Result2;

import kotlin.coroutines.Continuation;

public interface BalanceChecker {
    Object check(long uid, Continuation<? super Result2<Boolean>> continuation);
}
