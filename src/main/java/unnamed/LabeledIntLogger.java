package unnamed;

import android.util.Log;

/** Helpers for texts and events: logs a labelled value. */
public final class LabeledIntLogger {
    private LabeledIntLogger() {
    }

    public static void log(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }
}
