/*
 * Runnable that fetches configuration, then reposts itself on the main-thread handler after
 * intervalSeconds, repeating until removed from mainHandler.
 */
package app.config.impl;

import android.os.Handler;
import android.os.Looper;

import com.syradex.lib.cloudconfig.core.ConfigManager;

public final class PeriodicRefreshTask implements Runnable {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long intervalSeconds;

    @Override
    public void run() {

        ConfigManager.fetchConfigs();

        // Seconds become milliseconds: 60 gives 60,000.
        mainHandler.postDelayed(this, this.intervalSeconds * 1000);

    }

}
