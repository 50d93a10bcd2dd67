/*
 * Application subclass whose onCreate publishes the application context in a static field and logs
 * a startup message; a shared main-thread Handler is also exposed.
 */
package app.core3;

import logging.Logger;
import app.strings.ReviewConfig;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class AppApplication extends Application {
    /**
     * Bound to the main Looper, so anything posted to it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Application instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set only in onCreate, so it stays null until the application is created.
        instance = (Application) getApplicationContext();
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("GsqqsrEttpmgexmsr"), ReviewConfig.decodeString("srGviexi"));
    }
}
