package logging;

import java.util.Map;

/** Writes a bridge request (the prefix, then its parameters) to the given logger at debug level. */
public final class RequestLogger {

    private RequestLogger() {
    }

    public static void logRequest(String prefix, Map<String, ?> params, app.config3.Logger logger, String tag) {
        logger.d(tag, prefix + params);
    }
}
