// Renamed entry to the served Facebook SDK (com.facebook.FacebookSdk), under the name the
// project calls; each member hands on to FacebookSdk.
package com.facebook;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class bD {
    public static final bD u = new bD();
    /** Set once kg has initialised the SDK. */
    public static final AtomicBoolean kJ = new AtomicBoolean(false);
    /** The client token, handed to the SDK when kg initialises it. */
    public static volatile String eI;

    private bD() {
    }

    public static Context u() {
        return FacebookSdk.getApplicationContext();
    }

    public static void nc(String applicationId) {
        FacebookSdk.setApplicationId(applicationId);
    }

    public static String aK() {
        return FacebookSdk.getGraphApiVersion();
    }

    /** Whether the SDK logs in debug: FileLruCache's trim asks before each of its cache log lines. */
    public static boolean jY() {
        return FacebookSdk.isDebugEnabled();
    }

    public static synchronized void kg(Context context, FacebookSdk.InitializeCallback callback) {
        if (eI != null) {
            FacebookSdk.setClientToken(eI);
        }
        FacebookSdk.sdkInitialize(context, callback);
        kJ.set(true);
    }
}
