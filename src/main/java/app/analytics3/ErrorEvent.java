/*
 * Error event that carries a message, an integer level and a trace on top of the shared category,
 * action and label. Its name is rebuilt on each call from a fixed string with the same character
 * mapping the sibling events use.
 */
package app.analytics3;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.Map;

import kotlin.Pair;
import qs9.Ax_2;
import qs9.Bh;

public final class ErrorEvent extends BaseEvent {
    public final String message;
    public final int level;
    public final String trace;

    /**
     * The first argument is stored as level, not as a type, and later goes out as its decimal
     * text.
     */
    public ErrorEvent(int eventType, String category, String action, String label, String message, String trace) {
        super(category, action, label);
        this.message = message;
        this.level = eventType;
        this.trace = trace;
    }

    @Override
    public String getName() {
        // Decodes the event name by shifting each printable character.
        char[] cs = new char[19];
        for (int i = 0; i < 19; i++) {
            int charAt = "jpc{wcvigimzicizirx".charAt(i);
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
        // message and trace are passed on exactly as stored, while level goes through
        // String.valueOf, so a level of 3 is sent as "3".
        return Bh.Uj((Iterable) Ax_2.abW(Bh.Ta(new Pair<>(ReviewConfig.decodeString("x}ti"), this.message), new Pair<>(ReviewConfig.decodeString("viwypx"), String.valueOf(this.level)), new Pair<>(ReviewConfig.decodeString("qwk"), this.trace))), super.getParams());
    }
}
