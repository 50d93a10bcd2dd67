// Stand-in for the IM SDK's core log helper com.netease.nimlib.log.b_2 (the SDK is not served in a
// usable version): its one-string entries, which the project's log helpers and the tree's SDK copies
// call, write to Logcat; l is the error entry (callers hand it failures), the others inform.
package com.netease.nimlib.log;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "NIM";

    private b_2() {
    }

    public static void J(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void n(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void p(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void l(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
