package unnamed;

import android.content.Context;

/** Helpers for texts and events: looks up a system service. */
public final class SystemServiceLookup {
    private SystemServiceLookup() {
    }

    public static Object getSystemService(char[] name, Context context) {
        return context.getSystemService(new String(name));
    }
}
