/*
 * Logs a label and a value at info level under the caller's tag, then wraps the error in a failed
 * result; failure and build hand their arguments straight to logInfoAndWrap.
 */
package unnamed;

import android.util.Log;

import app.playback.Failure;

/** Logs a failed fetch under its tag and wraps the error as a failed result. */
public final class ErrorResults {
    private ErrorResults() {
    }

    public static Failure<Object> logInfoAndWrap(String label, StringBuilder builder, Object logged, String tag, Throwable error) {
        // The caller's builder keeps the label and value appended here.
        Log.i(tag, builder.append(label).append(logged).toString());
        return new Failure<>(error);
    }

    public static Failure<Object> failure(String label, StringBuilder builder, Object logged, String tag, Throwable error) {
        return logInfoAndWrap(label, builder, logged, tag, error);
    }

    public static Failure<Object> build(String label, StringBuilder builder, Object logged, String tag, Throwable error) {
        return logInfoAndWrap(label, builder, logged, tag, error);
    }
}
