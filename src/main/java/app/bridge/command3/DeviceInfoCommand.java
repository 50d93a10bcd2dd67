/*
 * A JS bridge handler that replies with the device information collected by DeviceInfo2.
 * sendRequest logs the incoming parameters and then wraps the collected info in a success
 * response. Any exception becomes an error response carrying code 20001 and the exception's
 * message. name() builds the handler's name at run time by shifting the characters of a literal.
 */
package app.bridge.command3;

import androidx.appcompat.widget.DB;

import app.archive.Log2;
import kotlin.coroutines.Continuation;
import device2.DeviceInfo2;
import app.jsbridge.api.JsHandler;
import app.log.LogUtils;

import bridge.json.ResponseFactory;

import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

public final class DeviceInfoCommand implements JsHandler {
    public static final Companion Companion = new Companion();
    public static final String NAME = "getDeviceInfo";

    public static final class Companion {
    }

    @Override // app.jsbridge.api.JsHandler
    public final String name() {
        // The array length of 13 equals the literal's length, so every character is copied.
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "kixHizmgiMrjs".charAt(i);
            // Only printable ASCII characters are shifted.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative remainder is raised by 94 so the value falls in 0..93. Adding 33 then
                // keeps the character within printable ASCII, 33..126.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override // app.jsbridge.api.JsHandler
    public final Object sendRequest(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> callback) {
        LogUtils.logParams("1ffd70", map, Log2.instance, "596170");
        try {
            // The parameter map is only logged, and the reply does not depend on it.
            return ResponseFactory.success(DeviceInfo2.INSTANCE.collectInfo(), null);
        } catch (Exception e) {
            Log2.instance.e("596170", "c859615" + e);
            // Errors are not rethrown. The caller gets null data with code 20001 and the
            // exception's message.
            return ResponseFactory.respond(null, 20001, e.getMessage());
        }
    }
}
