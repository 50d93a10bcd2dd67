package app.fetch3;

import androidx.appcompat.widget.DB;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.json4.JsonValue;

import net.fetch.TimeSource;

/**
 * Outcome of one request. hasData is true only for completed requests; results from create carry
 * an empty response and no data.
 */
public final class FetchResult implements ResponseSource, TimeSource {
    public final boolean hasData;
    public final boolean retryable;
    public final long delayMillis;
    public final long startTime;
    public final long elapsedMillis;
    public final JsonObject2 payload;
    public final JsonValue response;
    public final JsonObject2 metadata;

    public FetchResult(boolean hasData, boolean retryable, long delayMillis, long startTime,
                        long elapsedMillis, JsonObjectWrapper payload, JsonValue response,
                        JsonObject2 metadata) {
        this.hasData = hasData;
        this.retryable = retryable;
        this.delayMillis = delayMillis;
        this.startTime = startTime;
        this.elapsedMillis = elapsedMillis;
        this.payload = payload;
        this.response = response;
        this.metadata = metadata;
    }

    /**
     * For failed or retry outcomes: hasData is false, so getData on the result throws.
     */
    public static FetchResult create(long startTime, long elapsedMillis, boolean retryable, long delayMillis, JsonObjectWrapper payload, int requestId) {
        char[] chars0 = new char[0];
        JsonScalar emptyResponse = new JsonScalar(new String(chars0));
        return new FetchResult(false, retryable, delayMillis, startTime, elapsedMillis, payload, emptyResponse, JsonObjectWrapper.empty());
    }

    /**
     * Returns the request duration in milliseconds.
     */
    @Override
    public final long getTimestamp() {
        return elapsedMillis;
    }

    /**
     * Callers must check hasData first; without data this throws IllegalStateException.
     */
    @Override
    public final JsonValue getData() {
        if (hasData) {
            return response;
        }
        char[] chars01 = new char[] {(char)'H', (char)'e', (char)'x', (char)'e', (char)' ', (char)'r', (char)'s', (char)'x', (char)' ', (char)'e', (char)'g', (char)'g', (char)'i', (char)'w', (char)'w', (char)'m', (char)'f', (char)'p', (char)'i', (char)' ', (char)'s', (char)'r', (char)' ', (char)'j', (char)'e', (char)'m', (char)'p', (char)'y', (char)'v', (char)'i', (char)'2'};

        for (int i = 0; i < chars01.length; i++) {
            int c = chars01[ i ];

            if (c <= 0x7f && c >= 0x21) {
                int offset = 0x21;

                int mod = 4;
                int base = 0x5e;

                // Only printable characters go through DB.hW; spaces are copied unchanged.
                int rotated = DB.hW(c, offset, mod, base);

                if (rotated < 0) {
                    rotated = rotated + base;
                }

                c = rotated + 0x21;
            }

            chars01[ i ] = (char) c;
        }

        String message = new String(chars01);
        throw new IllegalStateException(message);
    }

    /**
     * Returns the wall-clock start time in milliseconds.
     */
    @Override
    public final long getElapsed() {
        return startTime;
    }
}
