// Stand-in for the SVGA player's file cache set-up (the player library is not served; see
// com.opensource.svgaplayer.cD, whose stand-in parser reads every source afresh and keeps no cache).
// It only records the application context the cache would live under.
package pbT;

import android.content.Context;

public final class aK {
    /** The application context given at set-up, or null before it. */
    public static Context context;

    private aK() {
    }

    public static void eI(Context context) {
        aK.context = context.getApplicationContext();
    }
}
