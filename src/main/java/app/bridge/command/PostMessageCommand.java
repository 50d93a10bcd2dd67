/*
 * Implements a bridge command that forwards a message name and a payload from the request
 * parameters to the EventBridge given at construction. execute logs the parameters and reads a
 * string and a value through MapLookup with decoded keys. It calls sendEvent only when the value
 * is a Map, and it always returns null.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import bridge.EventBridge;
import kotlin.coroutines.Continuation;
import format.ParamsFormat;
import logging.Logger;
import unnamed.MapLookup;

import java.util.Map;

/**
 * 发送消息
 */
public final class PostMessageCommand implements Command {
    /**
     * Receives every event this command forwards; it is fixed at construction.
     */
    public final EventBridge bridge;
    public final String tag = PostMessageCommand.class.getSimpleName();

    public PostMessageCommand(EventBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public String name() {
        return new String(decode("srTpe}ivWxexywGlerki"));
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.d(tag, ParamsFormat.format("bf987f0", params));

        String message = (String) (params != null ? MapLookup.get(decode("wxexyw"), params) : null);
        Object value = MapLookup.get(decode("teveq"), params);
        // Any value that is not a Map, including a missing one, becomes null here.
        Map map = value instanceof Map ? (Map) value : null;
        // When map is null the event is dropped with no error; message is passed even when it is
        // null.
        if (map != null) bridge.sendEvent(message, map);
        return null;
    }

    // Decodes an obfuscated literal, shifting printable ASCII characters
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }
}
