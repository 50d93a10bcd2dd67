/*
 * Compose disposable result that unregisters the resource cache callbacks from the application
 * context when the effect leaves composition.
 */
package app.platform.view;

import android.content.Context;

public final class ConfigCallbacksRegistration implements androidx.compose.runtime.DisposableEffectResult {
    public final ResourceCacheCallbacks callbacks;
    public final Context context;

    public ConfigCallbacksRegistration(Context context, ResourceCacheCallbacks resourceCacheCallbacks) {
        this.context = context;
        this.callbacks = resourceCacheCallbacks;
    }

    @Override
    public final void dispose() {
        // Removal goes through the application context, so the callbacks must have been registered
        // on that same context for unregistering to take effect.
        Context applicationContext = this.context.getApplicationContext();
        ResourceCacheCallbacks resourceCacheCallbacks = this.callbacks;
        applicationContext.unregisterComponentCallbacks(resourceCacheCallbacks);
    }
}
