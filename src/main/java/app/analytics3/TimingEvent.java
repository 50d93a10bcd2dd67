/*
 * Timing event that reports a reason string and an elapsed time in milliseconds alongside the
 * shared category, action and label.
 */
package app.analytics3;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.Map;

import kotlin.Pair;
import qs9.Ax_2;
import qs9.Bh;

public final class TimingEvent extends BaseEvent {
    public final long elapsedMs;
    public final String reason;

    /**
     * reason comes before elapsedMs in the argument list, the reverse of the field declarations,
     * so callers must pass them in this order.
     */
    public TimingEvent(String category, String action, String label, String reason, long elapsedMs) {
        super(category, action, label);
        this.reason = reason;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public String getName() {
        // Decodes the event name by shifting each printable character.
        char[] cs = new char[21];
        for (int i = 0; i < 21; i++) {
            int charAt = "jpcpsrkpmrocgsrrigxih".charAt(i);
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
        // elapsedMs becomes decimal text, so 250L is sent as "250", while reason is passed on
        // exactly as stored.
        return Bh.Uj((Iterable) Ax_2.abW(Bh.Ta(new Pair<>(ReviewConfig.decodeString("gsrxirx"), this.reason), new Pair<>(ReviewConfig.decodeString("ywihcxmqi"), String.valueOf(this.elapsedMs)))), super.getParams());
    }
}
