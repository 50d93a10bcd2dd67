/*
 * Requests the overlay permission from a platform Fragment and fans the single result out to many
 * keyed callers. The first registerCallback launches a settings intent with request code 5001.
 * Registrations that arrive while that request is pending are only added to the map. When
 * onActivityResult sees code 5001, every non-null stored callback receives the current
 * Settings.canDrawOverlays value, and its slot is set to null. Retaining the instance keeps the
 * map and the pending flag alive while the activity is recreated.
 */
package overlay;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import dialog.DialogToggleHandler;

import kotlin.jvm.functions.Function1;

import app.strings.ReviewConfig;

/**
 * Fragment for requesting the overlay permission.
 * Callbacks are registered in [callbacks] and are all invoked with the result
 * once the permission request returns, then cleared.
 */
@SuppressWarnings({"deprecation"})
public final class LegacyOverlayPermissionFragment extends Fragment implements PermissionCallbackRegistry {
    // Insertion order means callbacks are notified in the order they registered. Registering again
    // under an existing key replaces the earlier callback.
    public final LinkedHashMap callbacks = new LinkedHashMap();
    public boolean requestPending;

    @Override // overlay.PermissionCallbackRegistry
    public final void registerCallback(String key, DialogToggleHandler callback) {
        this.callbacks.put(key, callback);
        // requestPending becomes true only after startActivityForResult returns. If building or
        // launching the intent throws, the flag stays false and the next registration tries again.
        if (!this.requestPending) {
            try {
                String uriPrefix = ReviewConfig.decodeString("tegoeki>");
                Context context = getContext();
                String packageName = context != null ? context.getPackageName() : null;
                // With no attached context there is no package name, so the callback stays stored
                // but no request starts.
                if (packageName == null) return;
                String digitURI = uriPrefix.concat(packageName);
                String digitAction = ReviewConfig.decodeString("erhvsmh2wixxmrkw2egxmsr2QEREKIcSZIVPE]cTIVQMWWMSR");
                startActivityForResult(new Intent(digitAction, Uri.parse(digitURI)), 5001);
                this.requestPending = true;
            } catch (Throwable ignored) {
            }
        }
    }

    @Override // android.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override // android.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 5001) {
            return;
        }

        try {
            // The flag is cleared before notifying, so any later registration starts a new request
            // instead of waiting on the finished one.
            this.requestPending = false;
            boolean canDrawOverlays = Settings.canDrawOverlays(getActivity());

            for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
                Function1 function1 = (Function1) entry.getValue();
                if (function1 != null) function1.invoke(Boolean.valueOf(canDrawOverlays));
                // Overwriting the value of an existing key is not a structural change, so the loop
                // can continue. Keys stay in the map with null values, and later results skip them
                // through the null check.
                this.callbacks.put(entry.getKey(), null);
            }
        } catch (Throwable ignored) {
        }
    }
}
