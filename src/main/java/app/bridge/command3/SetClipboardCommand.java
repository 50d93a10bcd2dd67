/*
 * Handles a JS bridge request that puts a string parameter onto the system clipboard and answers
 * with a response body. sendRequest reads one key from the parameter map, replies with code 20001
 * when the value is absent or not a String, and otherwise sets a plain-text primary clip and
 * replies with success. It never suspends, so the completion argument is not used.
 */
package app.bridge.command3;

import app.game.LayoutUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.widget.DB;

import app.archive.Log2;

import app.jsbridge.api.JsHandler;

import strings.StringTable;

import bridge.json.ResponseFactory;

import kotlin.coroutines.Continuation;

import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

public final class SetClipboardCommand implements JsHandler {

    public static final String NAME = "setClipboard";
    public static final Companion Companion = new Companion();
    /**
     * Used only to look up the clipboard system service.
     */
    private final Context context;

    public SetClipboardCommand(Context context) {
        this.context = context;
    }

    public static final class Companion {
    }

    @Override
    public final String name() {
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int charAt = "wixGpmtfsevh".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Codes outside 33..127 stay unchanged; a negative hW result is raised by 94
                // before the 33 offset is added.
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }

    @Override
    public final Object sendRequest(Map<String, ? extends Object> params, Continuation<? super JsResponseBody> completion) {
        LayoutUtils.putMapString("c859615", params, Log2.INSTANCE, "1a2a3464fb");
        // Shared with the second key loop below; it is still 0 there because the first loop uses
        // its own index.
        int i = 0;
        try {
            Object v;
            // A null map is treated like a missing value and leads to the 20001 reply.
            if (params != null) {
                char[] keyChars = new char[4];
                for (int i1 = 0; i1 < 4; i1++) {
                    int charAt = "xi|x".charAt(i1);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    keyChars[i1] = (char) charAt;
                }
                v = params.get(new String(keyChars));
            } else {
                v = null;
            }
            String text;
            // Non-String values, such as numbers, count as missing rather than being converted.
            if (v instanceof String) {
                text = (String) v;
            } else {
                text = null;
            }
            if (text == null) {
                char[] keyChars = new char[4];
                for (; i < 4; i++) {
                    int charAt = "xi|x".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    keyChars[i] = (char) charAt;
                }
                String key2 = new String(keyChars);
                // The error message embeds the same key, so the caller sees which parameter was
                // missing.
                return ResponseFactory.respond(null, 20001, StringTable.decodeString("Qmwwmrk teveqixiv &") + key2 + StringTable.decodeString("&2"));
            }
            // Any failure from here on, including the cast to ClipboardManager, is caught below
            // and reported as 20001.
            Object obj = this.context.getSystemService(StringTable.decodeString("gpmtfsevh"));

            ((ClipboardManager) obj).setPrimaryClip(ClipData.newPlainText(StringTable.decodeString("Gstmih Xi|x"), text));

            return ResponseFactory.success(null, null);
        } catch (Exception error) {
            Log2.INSTANCE.e("1a2a3464fb", "03514" + error);
            // The exception message may be null, in which case the reply carries a null message.
            return ResponseFactory.respond(null, 20001, error.getMessage());
        }
    }
}
