/*
 * Declares one entry point that takes a string and a parameter map and delivers a CommandResult
 * through a coroutine Continuation.
 */
package app.bridge.command2;

import kotlin.coroutines.Continuation;
import app.db.CommandResult;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

public interface BridgeCommandHandler {
    Object invoke(String str, Map<String, ? extends Object> map, Continuation<? super CommandResult<? extends BaseCommandResponse>> callback);
}
