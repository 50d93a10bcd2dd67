package unnamed;

import android.content.Context;

/** Helpers for texts and events: looks up a system service. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static Object lookup(char[] name, Context context) {
        return context.getSystemService(new String(name));
    }
}
