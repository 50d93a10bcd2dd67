/*
 * Root type for all events: subclasses supply a health check, a name and a parameter map. toString
 * joins the name, a decoded separator and the map's own text.
 */
package app.analytics3;

import androidx.appcompat.widget.DB;

import java.util.Map;

public abstract class TrackingEvent {
    /**
     * EventLogger sends an event only when this returns true.
     */
    public abstract boolean isHealthy();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(getName());
        // Decodes the separator by shifting each printable character.
        char[] cs = new char[4];
        for (int i = 0; i < 4; i++) {
            int charAt = " 1B ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        // getParams is called again here, so the string shows the parameter values at the moment
        // toString runs.
        return builder.append(new String(cs)).append(getParams()).toString();
    }

    public abstract String getName();

    public abstract Map<String, String> getParams();
}
