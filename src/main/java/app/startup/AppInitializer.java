/*
 * Startup component that PaySdk.init calls with the application context.
 */
package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;

public interface AppInitializer {
    void initialize(Context context) throws PackageManager.NameNotFoundException;
}
