package app.service.senary;

import app.playback.Result2;

import app.continuation.Continuation2;

public interface BalanceChecker {
    /**
     * This may return the suspended sentinel, in which case the result arrives later through the
     * continuation.
     */
    Object check(long uid, Continuation2<? super Result2<Boolean>> continuation);
}
