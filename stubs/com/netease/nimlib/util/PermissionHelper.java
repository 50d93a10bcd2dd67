// Stand-in for the IM SDK's permission helper (the SDK is not served in a usable version), with
// the member that the tree's copies of the SDK call.
package com.netease.nimlib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** True when the app holds the permission; false without a context. */
    public static boolean checkPermission(Context context, String permission) {
        return context != null && permission != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
