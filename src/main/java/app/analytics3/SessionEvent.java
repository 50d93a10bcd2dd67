/*
 * Session event that adds the session source, a retry count and a detail string to the shared
 * parameters. Unlike its siblings it merges the two maps itself with a LinkedHashMap, so key order
 * and the handling of clashing keys are decided in this file.
 */
package app.analytics3;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import qs9.Bh;

public final class SessionEvent extends BaseEvent {
    public final CardLoader sessionSource;
    public final int retries;
    public final String detail;

    public SessionEvent(String category, String action, String label, CardLoader sessionSource, String detail) {
        super(category, action, label);
        this.sessionSource = sessionSource;
        // The only constructor fixes this at 0, so the retry pair is always sent as "0".
        this.retries = 0;
        this.detail = detail;
    }

    @Override
    public String getName() {
        // Decodes the event name by shifting each printable character.
        char[] cs = new char[21];
        for (int i = 0; i < 21; i++) {
            int charAt = "jpcpsrkpmroci|gitxmsr".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> baseParams = super.getParams();
        // sessionSource.getSource() is read on every call, so a null sessionSource throws here
        // rather than in the constructor.
        Map<String, String> ownParams = Bh.Ta(new Pair<>(ReviewConfig.decodeString("x}ti"), this.sessionSource.getSource()), new Pair<>(ReviewConfig.decodeString("gshi"), String.valueOf(this.retries)), new Pair<>(ReviewConfig.decodeString("qwk"), this.detail));
        // Copying into a LinkedHashMap keeps the base keys in their existing iteration order and
        // gives a mutable map to add into.
        LinkedHashMap<String, String> merged = new LinkedHashMap<>(baseParams);
        // putAll runs after the copy, so for a key present in both maps the session value replaces
        // the base value, and new keys come after the base keys.
        merged.putAll(ownParams);
        return merged;
    }
}
