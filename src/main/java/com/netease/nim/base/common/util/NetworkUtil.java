/*
 * Reports whether the device has a usable network by asking the system connectivity service for
 * the active network and checking that it is available.
 */
package com.netease.nim.base.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.widget.DB;

public class NetworkUtil {
    public static final String TAG = "NetworkUtil";

    /**
     * Returns null on any exception, for example a null context, or a ClassCastException if the
     * service is not a ConnectivityManager.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            // decodes the shifted character string
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "gsrrigxmzmx}".charAt(i);
                if (c <= 127 && c >= 33) {
                    // Uses the same sign correction and offset of 33 as the other character loops.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The built string is the system service name, looked up through the application
            // context.
            return ((ConnectivityManager) applicationContext.getSystemService(new String(chars))).getActiveNetworkInfo();
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // No active network, or a failure to get one, counts as unavailable.
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }
}
