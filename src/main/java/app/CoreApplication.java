/*
 * Application subclass whose onCreate only calls the platform implementation and adds no setup of
 * its own.
 */
package app;

import android.app.Application;

public final class CoreApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
