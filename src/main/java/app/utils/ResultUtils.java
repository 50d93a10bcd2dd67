package app.utils;

import app.playback.Failure;

import errors.ErrorResults;

/** Turns a caught error into a failed result, after logging it. */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** See {@link ErrorResults#logInfoAndWrap}. */
    public static <T> Failure<T> logInfoAndWrap(String prefix, StringBuilder builder, Object error, String tag, Throwable cause) {
        return ErrorResults.logInfoAndWrap(prefix, builder, error, tag, cause);
    }
}
