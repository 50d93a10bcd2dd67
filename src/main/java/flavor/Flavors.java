package flavor;

import com.netease.nim.base.BuildConfig;

/** The build's flavour (BuildConfig.curFlavor, one of the numbered flavours BuildConfig lists). */
public final class Flavors {
    private Flavors() {
    }

    /** Whether this build is one of the given flavours. */
    public static boolean isAnyOf(int... flavors) {
        for (int flavor : flavors) {
            if (flavor == BuildConfig.curFlavor) {
                return true;
            }
        }
        return false;
    }
}
