package qp5;

import kotlin.ResultKt;

/** Renamed result check of the suspend functions: throws the failure that a resumed result holds. */
public final class mi {
    private mi() {
    }

    public static void u(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
