/*
 * Successful Result2 holding a payload, a string-to-string header map and a long; the
 * constructor's duration argument is stored as timestamp.
 */
package app.playback;

import java.util.Map;

public final class Success<T> extends Result2<T> {
    public final T value;
    public final Map<String, String> headers;
    public final long timestamp;

    public Success(T payload, long duration, Map<String, String> headers) {
        this.value = payload;
        this.timestamp = duration;
        this.headers = headers;
    }
}
