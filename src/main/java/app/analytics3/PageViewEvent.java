/*
 * Page-view event that adds a source code, a position and a duration in milliseconds to the shared
 * parameters. The source is an Animation2 whose getCode result is sent as text, so a null source
 * fails when the parameters are built rather than when the event is created.
 */
package app.analytics3;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.Map;

import kotlin.Pair;
import qs9.Ax_2;
import qs9.Bh;

public final class PageViewEvent extends BaseEvent {
    public final Animation2 source;
    public final int position;
    public final long durationMs;

    /**
     * Values are stored as given, with no range checks on position or durationMs.
     */
    public PageViewEvent(String category, String action, String label, Animation2 source, int position, long durationMs) {
        super(category, action, label);
        this.source = source;
        this.position = position;
        this.durationMs = durationMs;
    }

    @Override
    public String getName() {
        // Decodes the event name by shifting each printable character.
        char[] cs = new char[19];
        for (int i = 0; i < 19; i++) {
            int charAt = "jpcpsrkpmrocgsrrigx".charAt(i);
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
        // All three values go through String.valueOf, so a durationMs of 1500 is sent as "1500",
        // and the three pairs are combined with super.getParams() in a single call.
        return Bh.Uj((Iterable) Ax_2.abW(Bh.Ta(new Pair<>(ReviewConfig.decodeString("viewsr"), String.valueOf(this.source.getCode())), new Pair<>(ReviewConfig.decodeString("xmqiw"), String.valueOf(this.position)), new Pair<>(ReviewConfig.decodeString("{emxcxmqi"), String.valueOf(this.durationMs)))), super.getParams());
    }
}
