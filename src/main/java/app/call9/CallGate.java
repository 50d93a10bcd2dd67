/*
 * Decides whether a new call may begin. It refuses while overlay permission is still needed, while
 * PaymentLauncher.sending is set, while the tracking state is active, or while a CallActivity2 is
 * already tracked.
 */
package app.call9;

import app.activity.ActivityTracker2;
import app.call.controller.CallActivity2;
import app.core2.TrackingState;
import app.diag.PaymentLauncher;
import app.activity.OverlayPermission;

public final class CallGate {

    public static final boolean canStartCall() {
        if (OverlayPermission.needsOverlayPermission()) {
            return false;
        }
        if (PaymentLauncher.sending.get()) {
            return false;
        }
        TrackingState instance = TrackingState.instance;
        if (TrackingState.InstanceHolder.get().isActive()) {
            return false;
        }
        return !ActivityTracker2.containsActivity(CallActivity2.class);
    }
}
