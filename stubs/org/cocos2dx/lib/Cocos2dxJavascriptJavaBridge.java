// Stand-in for Cocos2d-x's Cocos2dxJavascriptJavaBridge (calls between the game's JavaScript and
// Java), which no registry serves: the host registers the receiver of the game's native calls by
// name (null clears it); with no engine, no game calls arrive.
package org.cocos2dx.lib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Cocos2dxJavascriptJavaBridge {
    /** Receives the game's calls to native code. */
    public interface JsCallNativeInterface {
        void onCallNative(String callbackString);

        void register();
    }

    private static final Map<String, JsCallNativeInterface> receivers = new ConcurrentHashMap<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** A null receiver removes the one under that name. */
    public static void setCallNativeInterface(String name, JsCallNativeInterface receiver) {
        if (receiver == null) {
            receivers.remove(name);
        } else {
            receivers.put(name, receiver);
        }
    }
}
