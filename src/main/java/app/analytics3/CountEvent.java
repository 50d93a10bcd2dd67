/*
 * Counting event that adds one numeric pair to the shared category, action and label parameters.
 * Its name and its extra key are both rebuilt on every call by remapping each character of a fixed
 * string, so nothing is cached between calls.
 */
package app.analytics3;

import androidx.appcompat.widget.DB;

import java.util.Map;

import kotlin.Pair;
import qs9.Ax_2;
import qs9.Bh;
import qs9.xj;

public final class CountEvent extends BaseEvent {
    /**
     * Only the shown constructor assigns it, and it sets 0, so the count pair is always sent as
     * "0".
     */
    public final int total;

    public CountEvent(String category, String action, String label) {
        super(category, action, label);
        this.total = 0;
    }

    @Override
    public String getName() {
        // Decodes the event name by shifting each printable character.
        char[] cs = new char[22];
        // The array size, the loop bound and the source string's length must all match; changing
        // one without the others throws or cuts the name short.
        for (int i = 0; i < 22; i++) {
            int charAt = "jpcpsrkpmrochmwgsrrigx".charAt(i);
            // Characters outside 33 through 127, such as a space at 32, are copied through
            // unchanged.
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
        // Decodes the parameter key by shifting each printable character.
        char[] cs = new char[6];
        for (int i = 0; i < 6; i++) {
            int charAt = "viewsr".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        // baseParams is fetched before the loop but used only here, together with a single pair
        // made of the decoded key and the total as text.
        return Bh.Uj((Iterable) Ax_2.abW(xj.OL(new Pair<>(new String(cs), String.valueOf(this.total)))), baseParams);
    }
}
