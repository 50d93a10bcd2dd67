/*
 * Passes calls from the Cocos JavaScript-to-Java bridge on to the dispatcher of the host's
 * GameBridge. Both methods do nothing while host.eventSink is null.
 */
package app.engine;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import app.bridge.GameBridge;
import app.jsbridge.JsBridge;

public final class JsBridgeCallback implements Cocos2dxJavascriptJavaBridge.JsCallNativeInterface {
    public final EngineBridge host;

    public JsBridgeCallback(EngineBridge host) {
        this.host = host;
    }

    @Override
    public final void onCallNative(String callbackString) {
        GameBridge eventSink = host.eventSink;
       if(eventSink !=null){
        JsBridge bridgeProperties = eventSink.dispatcher;

        // A null string calls callNative with no arguments. Any other string is given to evaluate.
        if (callbackString == null) {
            bridgeProperties.callNative();
        } else {
          bridgeProperties.evaluate(callbackString);
        }
      }
    }

    @Override
    public final void register() {
        GameBridge eventSink = host.eventSink;
        if(eventSink!=null){
            eventSink.dispatcher.register();

        }
    }

}
