package errors;

import app.playback.Failure;

import logging.Logger;

/** Turns a caught error into a failed result, after logging it. */
public final class ErrorResults {

    private ErrorResults() {
    }

    /**
     * Logs {@code prefix} and {@code error} at info level under {@code tag}, built in
     * {@code builder}, and returns a failure holding {@code cause}.
     */
    public static <T> Failure<T> logInfoAndWrap(String prefix, StringBuilder builder, Object error, String tag, Throwable cause) {
        Logger.i(tag, builder.append(prefix).append(error).toString());
        return new Failure<>(cause);
    }
}
