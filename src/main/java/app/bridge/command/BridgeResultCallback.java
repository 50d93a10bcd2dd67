package app.bridge.command;

import java.util.Map;

/** Answers a game page's native call: a result code (1 for success, negative for a failure) and the data sent back. */
public interface BridgeResultCallback {
    void invoke(int code, Map<String, ? extends Object> data);
}
