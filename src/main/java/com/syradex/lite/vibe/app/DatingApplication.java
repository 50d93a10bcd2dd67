package com.syradex.lite.vibe.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import app.visibility.ForegroundTracker;

/**
 * The app's Application. onCreate publishes this object under the static names its callers read
 * (instance, appContext, context); it holds the main-thread handler that they post to. It sets up
 * MMKV, which the key-value stores (PrefsStore, KeyValueStore) open their files in, and starts
 * ForegroundTracker, which follows whether an activity of the app is in front.
 */
public class DatingApplication extends Application {
    public static DatingApplication instance;
    public static Context appContext;
    public static Context context;

    /** The app's context under the language chosen in settings (MyLanguageActivity sets it). */
    public Context localeContext;

    /** Bound to the main looper, so posted work runs on the UI thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        MMKV.initialize(this);
        ForegroundTracker.register(this);
    }
}
