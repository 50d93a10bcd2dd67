/*
 * Component callbacks that empty the given cache on any configuration change, on a low-memory
 * signal and on every trim request, whatever its level.
 */
package app.platform.view;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.res.ClearableCache;

public final class CacheClearCallbacks implements ComponentCallbacks2 {
    public final ClearableCache cache;

    public CacheClearCallbacks(ClearableCache clearableCache) {
        this.cache = clearableCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.cache.clear();
    }

    @Override
    @java.lang.Deprecated
    public final void onLowMemory() {
        this.cache.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        // The level is ignored, so even the mildest trim clears everything.
        this.cache.clear();
    }
}
