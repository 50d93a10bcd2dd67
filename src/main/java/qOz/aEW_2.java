package qOz;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/** Renamed withTimeout: runs block and cancels it after timeMillis. */
public final class aEW_2 {
    private aEW_2() {
    }

    public static Object fg(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeout(timeMillis, block, continuation);
    }
}
