package unnamed;

import android.content.Context;

/** Helpers for texts and events: looks up a system service. */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static Object get(char[] name, Context context) {
        return context.getSystemService(new String(name));
    }
}
