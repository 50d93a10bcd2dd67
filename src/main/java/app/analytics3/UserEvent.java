/*
 * User event that adds a code, a kind and a payload string to the shared parameters, with its name
 * rebuilt on each call from a fixed 25-character string.
 */
package app.analytics3;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.Map;

import kotlin.Pair;
import qs9.Ax_2;
import qs9.Bh;

public final class UserEvent extends BaseEvent {
    public final String code;
    public final String kind;
    public final String payload;

    /**
     * The three extra strings are stored without checks, and a null value is carried through to
     * getParams.
     */
    public UserEvent(String category, String action, String label, String code, String kind, String payload) {
        super(category, action, label);
        this.code = code;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public String getName() {
        // Decodes the event name by shifting each printable character.
        char[] cs = new char[25];
        for (int i = 0; i < 25; i++) {
            int charAt = "jpchsqemrcvitpegicgsrrigx".charAt(i);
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
        // code, kind and payload are already strings, so they go into the pairs without
        // String.valueOf and are sent exactly as stored.
        return Bh.Uj((Iterable) Ax_2.abW(Bh.Ta(new Pair<>(ReviewConfig.decodeString("i|x4"), this.code), new Pair<>(ReviewConfig.decodeString("i|x5"), this.kind), new Pair<>(ReviewConfig.decodeString("wsyvgictexl"), this.payload))), super.getParams());
    }
}
