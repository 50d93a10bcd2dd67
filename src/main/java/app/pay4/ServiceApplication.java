/*
 * Application subclass whose onCreate only calls the platform implementation and adds no setup of
 * its own.
 */
package app.pay4;

import android.app.Application;

public final class ServiceApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
