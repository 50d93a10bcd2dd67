/*
 * Component callbacks that keep a resource cache in step with the device configuration. On a
 * change they find the configuration fields that differ, drop affected or collected entries, then
 * record the new configuration; low-memory and trim signals empty the cache outright.
 */
package app.platform.view;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.res.ResourceCache;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ResourceCacheCallbacks implements ComponentCallbacks2 {
    /**
     * Updated in place by onConfigurationChanged, so it holds the most recent configuration seen.
     */
    public final Configuration lastConfiguration;
    public final ResourceCache cache;

    public ResourceCacheCallbacks(Configuration configuration, ResourceCache resourceCache) {
        this.lastConfiguration = configuration;
        this.cache = resourceCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration lastConfiguration = this.lastConfiguration;
        // updateFrom returns the mask of fields that changed and also updates lastConfiguration;
        // setTo at the end then makes it an exact copy.
        int updateFrom = lastConfiguration.updateFrom(configuration);
        Iterator<Map.Entry<ResourceCache.Key, WeakReference<ResourceCache.Entry>>> it = this.cache.entries.entrySet().iterator();
        // Drop entries that are gone or depend on a changed configuration.
        while (it.hasNext()) {
            ResourceCache.Entry entry = it.next().getValue().get();
            // Example: if only orientation changed, an entry whose flags leave out orientation is
            // kept, while an entry whose weak reference was cleared is removed regardless.
            if (entry != null && !Configuration.needNewResources(updateFrom, entry.configFlags)) {
                continue;
            }
            it.remove();
        }
        lastConfiguration.setTo(configuration);
    }

    @Override
    @java.lang.Deprecated
    public final void onLowMemory() {
        this.cache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        this.cache.entries.clear();
    }
}
