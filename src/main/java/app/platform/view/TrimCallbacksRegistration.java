/*
 * Compose disposable result that, on dispose, unregisters the cache-clearing callbacks from the
 * application context.
 */
package app.platform.view;

import android.content.Context;

public final class TrimCallbacksRegistration implements androidx.compose.runtime.DisposableEffectResult {
    public final CacheClearCallbacks callbacks;
    public final Context context;

    public TrimCallbacksRegistration(Context context, CacheClearCallbacks cacheClearCallbacks) {
        this.context = context;
        this.callbacks = cacheClearCallbacks;
    }

    @Override
    public final void dispose() {
        // Removal goes through the application context, so registration must have used that same
        // context.
        Context applicationContext = this.context.getApplicationContext();
        CacheClearCallbacks cacheClearCallbacks = this.callbacks;
        applicationContext.unregisterComponentCallbacks(cacheClearCallbacks);
    }
}
