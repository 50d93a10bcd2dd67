package app.bridge.command3;

import androidx.appcompat.widget.DB;

import app.archive.Log2;
import kotlin.coroutines.Continuation;
import app.collections.MapUtils;
import app.jsbridge.api.JsHandler;
import app.log.LogUtils;
import kotlin.Pair;

import bridge.json.ResponseFactory;

import com.syradex.lib.js_bridge.model.JsResponseBody;
import com.syradex.lib.raynet.okhttp.backupdomain.DomainMapperKt;

import java.util.Map;

import unnamed.TextHelper;

public final class SuitableDomainCommand implements JsHandler {
    public static final Companion Companion = new Companion();
    public static final String NAME = "getSuitableDomain";

    public static final class Companion {
    }

    @Override // app.jsbridge.api.JsHandler
    public final String name() {
        char[] chars = new char[17];
        for (int i = 0; i < 17; i++) {
            int c = "kixWymxefpiHsqemr".charAt(i);
            // Only printable ASCII characters are shifted.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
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
        // A JS bridge handler that reads a value from the request parameters, passes it to
        // DomainMapperKt.mapUrl and returns the mapped value. sendRequest derives a key at run
        // time and reads it from the parameter map through TextHelper.lookup. A null map or a
        // missing value becomes an empty string. The reply is a one-entry map that uses the same
        // key for the mapped result. Unlike the other handlers, this one has no catch block, so
        // exceptions from lookup or mapUrl reach the caller.
        LogUtils.logParams("3abe3f0b", map, Log2.instance, "0dd82");
        String obj2 = null;
        if (map != null) {
            // The key uses the same shift: subtract 37, wrap modulo 94, add 33. It is built only
            // when a map exists.
            char[] keyChars = new char[6];
            for (int i = 0; i < 6; i++) {
                int c = "hsqemr".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                keyChars[i] = (char) c;
            }
            Object obj = TextHelper.lookup(keyChars, map);
            if (obj != null) {
                // Values that are not strings go through toString, so a number is passed on as its
                // decimal text.
                obj2 = obj.toString();
            }
        }
        // A null map and an absent key both end here, so mapUrl always receives a non-null string.
        if (obj2 == null) {
            obj2 = "";
        }
        String mapUrl = DomainMapperKt.mapUrl(obj2);
        // The key is rebuilt with the same shift, so the response carries the mapped value under
        // the name it was read from.
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "hsqemr".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String decodeString = new String(chars);
        return ResponseFactory.success(MapUtils.mapOf(new Pair<>(decodeString, mapUrl)), null);
    }
}
