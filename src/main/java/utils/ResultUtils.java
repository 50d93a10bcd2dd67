package utils;

import kotlin.ResultKt;

/** Result helpers under their shrunk name; hands on to kotlin.ResultKt. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception a failed Result value holds; does nothing for a success. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
