package unnamed;

import android.util.Log;

/** Helpers for texts and events: logs a labelled value. */
public final class IntLogJoin {
    private IntLogJoin() {
    }

    public static void appendCountAndLog(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }
}
