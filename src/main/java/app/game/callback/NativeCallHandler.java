package app.game.callback;

import app.bridge.command.BridgeResultCallback;

import com.syradex.lib.game.model.bridge.CallNativeModel;

/** Takes the native calls a game page makes (the action's name and its model) and answers each through the callback. */
public interface NativeCallHandler {
    void invokeNative(String action, CallNativeModel model, BridgeResultCallback callback);
}
