/*
 * Immutable result of a bridge command: status code, message and typed body.
 */
package app.db;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

public final class CommandResult<T extends BaseCommandResponse> {
    public final T body;
    public final int code;
    public final String message;

    public CommandResult(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public final boolean isSuccess() {
        // Only exactly 200 counts as success, so 201 or 204 are treated as failures.
        return this.code == 200;
    }
}
