/*
 * Helpers for Result2 values: getOrNull returns a success value and null for a failure, and
 * reportError passes a NetException's code and message to DialogHelper.checkAndNotify.
 */
package app.net5;

import app.ui6.DialogHelper;

import com.syradex.lib.nettier.okhttp.NetException;

import kotlin.NoWhenBranchMatchedException;

public final class ResultHelpersKt {
    public static final <T> T getOrNull(Result2<? extends T> result2) {
        if (result2 instanceof Result2.Failure) {
            return null;
        }
        if (result2 instanceof Result2.Success) {
            return (T) ((Result2.Success) result2).getValue();
        }
        // Input that is neither Failure nor Success, including null, throws
        // NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    public static final void reportError(Result2 result2) {
        if (result2 instanceof Result2.Failure) {
            Throwable th = ((Result2.Failure) result2).getCause();
            // Successes, and failures whose cause is not a NetException, produce no report.
            if (th instanceof NetException) {
                NetException netException = (NetException) th;
                DialogHelper.checkAndNotify(netException.getCode(), netException.getMessage());
            }
        }
    }
}
