/*
 * Immutable record of a request's type, id, parameters, numeric code and message.
 */
package app.db;

import java.util.Map;

public final class CommandRequest {
    public final int code;
    public final String message;
    public final Map<String, Object> params;
    public final String requestId;
    public final String type;

    /**
     * The argument order differs from the field order, so callers must pass message, params, code,
     * requestId, type.
     */
    public CommandRequest(String message, Map params, int code, String requestId, String type) {
        this.code = code;
        this.message = message;
        this.requestId = requestId;
        this.type = type;
        this.params = params;
    }
}
