package app.utils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

/** withTimeout under its shrunk name; hands on to kotlinx.coroutines.TimeoutKt. */
public final class FooterBaseBinding {
    private FooterBaseBinding() {
    }

    /** Runs {@code block}, cancelling it and throwing TimeoutCancellationException after {@code timeMillis}. */
    public static <T> Object withTimeout(long timeMillis,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
            Continuation<? super T> continuation) {
        return TimeoutKt.withTimeout(timeMillis, block, continuation);
    }
}
