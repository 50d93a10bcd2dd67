/*
 * JavaScript bridge handler that answers a country request with a string. sendRequest logs the
 * request and starts the string with a fixed prefix. It appends the stored name and token through
 * ImageProxyHelper.appendPair, then adds the package name from ConfigSource and a closing suffix.
 * The result is returned directly as a success body without suspending. name() builds the
 * handler's name by remapping the printable characters of a literal.
 */
package app.country2;

import app.strings.ReviewConfig;

import text.MessageBuilder2;

import androidx.appcompat.widget.DB;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lib.js_bridge.model.JsResponseBody;

import app.jsbridge.api.JsHandler;

import logging.Logger;

import app.config3.ConfigSource;

import app.core2.PrefKeys;

import bridge.json.ResponseFactory;

import unnamed.ImageProxyHelper;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class CountryBridge implements JsHandler {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private static final String FUNC_NAME = "getCountry";

    @Override
    public final Object sendRequest(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        Logger.info(ReviewConfig.decodeString("NwFvmhkiGeppfego"), ReviewConfig.decodeString("kixGsyrxv}"));
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("!&gsyrxvmiw&>"));
        ImageProxyHelper.appendPair(sb, PrefKeys.storedName, "0&perkyeki&>");
        ImageProxyHelper.appendPair(sb, PrefKeys.storedToken, "0&gsy&>&");
        // ConfigSource must be registered with RalraTia, or the request fails with
        // IllegalStateException instead of returning a response.
        Object service = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource.class);
        if (service == null) {
            String message = MessageBuilder2.buildClassMessage("Riih mqtp ", new StringBuilder(), ConfigSource.class, " mrxivjegi");
            throw new IllegalStateException(message);
        }
        // The package name is appended last, followed by the closing text. The built string is
        // passed to ResponseFactory.success along with null.
        return ResponseFactory.success(sb.append(((ConfigSource) service).getPackageName()).append(ReviewConfig.decodeString("&#")).toString(), null);
    }

    public static final class Companion {
    }

    @Override
    public final String name() {
        char[] chars = new char[10];
        for (int index = 0; index < 10; index++) {
            int code = "kixGsyrxv}".charAt(index);
            // only printable ASCII characters are remapped
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                // A negative value is wrapped back into 0..93 and then offset by 33, so each
                // remapped character stays in the printable range.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        return new String(chars);
    }
}
