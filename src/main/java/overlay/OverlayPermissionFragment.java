/*
 * Does the same overlay-permission batching on an AndroidX Fragment. Each registerCallback stores
 * its callback under a key. Only a registration made while no request is pending builds the
 * settings intent for this app's package and starts it with code 5001. onActivityResult then reads
 * Settings.canDrawOverlays once and passes that value to each stored callback in insertion order.
 * Each key is left mapped to null, so a callback is not run again by a later result.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import dialog.DialogToggleHandler;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.strings.ReviewConfig;

/**
 * Fragment without a layout used to request the overlay permission.
 * Batches multiple callers into one request.
 */
public final class OverlayPermissionFragment extends Fragment implements PermissionCallbackRegistry {
    public final LinkedHashMap callbacks = new LinkedHashMap();
    public boolean requestPending;

    public OverlayPermissionFragment() {
        // A layout id of 0 tells the AndroidX Fragment to inflate no view.
        super(0);
    }

    @Override // overlay.PermissionCallbackRegistry
    public final void registerCallback(String key, DialogToggleHandler callback) {
        this.callbacks.put(key, callback);
        // A request is already in flight, so this callback will get that request's answer along
        // with the earlier ones.
        if (this.requestPending) {
            return;
        }
        try {
            String uriPrefix = ReviewConfig.decodeString("tegoeki>");
            Context context = getContext();
            String packageName = context != null ? context.getPackageName() : null;
            // Without a context no request is sent, but the callback remains stored for a later
            // result.
            if (packageName == null) {
                return;
            }
            String action = ReviewConfig.decodeString("erhvsmh2wixxmrkw2egxmsr2QEREKIcSZIVPE]cTIVQMWWMSR");
            // The intent data is the decoded prefix followed by the package name. Code 5001 must
            // match the check in onActivityResult, or the callbacks are never run.
            startActivityForResult(new Intent(action, Uri.parse(uriPrefix.concat(packageName))), 5001);
            // Set only after a successful launch, so a thrown exception leaves registration free
            // to retry.
            this.requestPending = true;
        } catch (Throwable unused) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps callbacks and requestPending across recreation while the settings screen
        // is in front.
        setRetainInstance(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 5001) {
            return;
        }
        try {
            this.requestPending = false;
            // resultCode is ignored. The answer comes from querying the permission directly
            // against the host activity.
            boolean canDrawOverlays = Settings.canDrawOverlays(getActivity());
            for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
                Function1 function1 = (Function1) entry.getValue();
                if (function1 != null)
                    function1.invoke(Boolean.valueOf(canDrawOverlays));
                // Nulling the value, not removing the entry, avoids a structural change during
                // iteration and makes each callback fire at most once.
                this.callbacks.put(entry.getKey(), null);
            }
        } catch (Throwable throwable) {
        }
    }
}
