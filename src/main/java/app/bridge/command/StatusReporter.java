/*
 * Implements a bridge command that reads one numeric entry from its argument map and passes it
 * synchronously to a ResultListener. It returns null and never suspends.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.game3.Logger;

import java.util.Map;

import unnamed.MapLookup;
import util.MapUtil;

public final class StatusReporter implements Command {
    /**
     * Command name, decoded once in the static initializer and shared by every instance.
     */
    public static final String bridgeName;
    public final ResultListener listener;
    public final String tag;

    static {
        // Rotates each printable ASCII character within the 33..126 range to restore the text.
        char[] cs = new char[18];
        for (int i = 0; i < 18; i++) {
            int charAt = "wixFegokvsyrhEptle".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        bridgeName = new String(cs);
    }

    public StatusReporter(ResultListener listener) {
        this.listener = listener;
        this.tag = StatusReporter.class.getSimpleName();
    }

    @Override
    public final String name() {
        return bridgeName;
    }

    @Override
    public final Object execute(Map<?, ?> msg, kotlin.coroutines.Continuation<? super Map<?, ?>> cont) {
        String tagMsg = "bf987f0";
        Logger.instance.debug(this.tag, MapUtil.describe(tagMsg, msg));
        Object rawCode;
        if (msg != null) {
            char[] cs = new char[5];
            for (int i = 0; i < 5; i++) {
                int charAt = "eptle".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            // The key's characters are passed, together with the map, to MapLookup.lookupKey.
            rawCode = MapLookup.lookupKey(cs, msg);
        } else {
            rawCode = null;
        }
        // Only a Long is accepted. An Integer, a string or a missing entry all become -1. intValue
        // keeps the low 32 bits, so 4294967297L is reported as 1.
        Long codeLong = rawCode instanceof Long ? (Long) rawCode : null;
        int code = codeLong != null ? codeLong.intValue() : -1;
        // The listener runs on the caller's thread before execute returns. Once it returns, the
        // command's result is null.
        this.listener.onResult(code);
        return null;
    }
}
