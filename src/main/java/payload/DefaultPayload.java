/*
 * Immutable Payload that wraps a JSON object together with retry and persistence flags.
 */
package payload;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;

import org.json.JSONObject;

public final class DefaultPayload implements Payload {

    public final boolean retryable, persistent;
    public final JsonObject2 payload;

    /**
     * Defaults to an empty object with both flags false.
     */
    public DefaultPayload() {
        this.payload = JsonObjectWrapper.empty();
        retryable = persistent = false;
    }

    public DefaultPayload(JsonObject2 payload, boolean retryable, boolean persistent) {
        this.payload = payload;
        this.retryable = retryable;
        this.persistent = persistent;
    }

    @Override
    public final boolean isPersistent() {
        return persistent;
    }

    @Override
    public final boolean isRetryable() {
        return retryable;
    }

    @Override
    public final JSONObject toJson() {
        // Converts the wrapped object on each call rather than caching the result.
        return payload.toJSONObject();
    }

}
