/*
 * Dismiss listener that sets the owning PartyMicFragment's pendingMic to null each time the dialog
 * closes, whatever caused the dismissal.
 */
package app.live.mic2;

import android.content.DialogInterface;

public final class DismissClearer implements DialogInterface.OnDismissListener {
    public final PartyMicFragment owner;
    public DismissClearer(PartyMicFragment owner) { this.owner = owner; }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.pendingMic = null;
    }
}
