package eQd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Renamed Kotlin intercepted(): the continuation wrapped by its context's dispatcher. */
public final class cD {
    private cD() {
    }

    public static <T> Continuation<T> aK(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
