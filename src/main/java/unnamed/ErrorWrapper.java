package unnamed;

import app.playback.Failure;

/** The failure wrapping of {@link ErrorResults}, under the name these callers use. */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static Failure<Object> logInfoAndWrap(String label, StringBuilder builder, Object logged, String tag, Throwable error) {
        return ErrorResults.logInfoAndWrap(label, builder, logged, tag, error);
    }
}
