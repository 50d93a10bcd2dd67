/*
 * Holds one process-wide flag that starts false and is read and written through static accessors
 * with no synchronization.
 */
package com.syradex.lite.vibe.app.lib_commons.model.login;

public final class LoginMethodKt {
    private static boolean hasGetLoginMethodList = false;

    public static final boolean getHasGetLoginMethodList() {
        return hasGetLoginMethodList;
    }

    public static final void setHasGetLoginMethodList(boolean value) {
        hasGetLoginMethodList = value;
    }
}
