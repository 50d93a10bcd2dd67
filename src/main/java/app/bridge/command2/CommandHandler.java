package app.bridge.command2;

import app.db.CommandResult;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The web page's command router: the page's named commands (openUrl, getToken, closeWeb, the
 * uploads ...) are handed, with their parameters, to the page host that the bridge channel carries,
 * which performs them and answers with a CommandResult.
 */
public final class CommandHandler implements BridgeCommandHandler {
    private final BridgeCommandHandler host;

    public CommandHandler(BridgeCommandHandler host) {
        this.host = host;
    }

    @Override
    public Object invoke(String name, Map<String, ? extends Object> params,
            Continuation<? super CommandResult<? extends BaseCommandResponse>> callback) {
        return host.invoke(name, params, callback);
    }
}
