/*
 * Describes a JSON payload that also reports whether it is retryable and persistent.
 */
package payload;

import org.json.JSONObject;

public interface Payload {
    boolean isPersistent();
    boolean isRetryable();
    JSONObject toJson();
}
