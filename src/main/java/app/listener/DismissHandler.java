/*
 * Dismiss listener that switches on kind. For kind 0 it clears a WebActivity's loadingDialog
 * reference. For any other kind it treats the target as a MediaPicker and, when that picker is not
 * ready, posts OL(mediaPicker, 9) to the picker's handler.
 */
package app.listener;

import android.content.DialogInterface;

import androidx.appcompat.widget.OL;

import app.profile.avatar.WebActivity;

import app.bonus2.MediaPicker;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 drops the activity's reference to the dismissed loading dialog.
            case 0:
                ((WebActivity) obj).loadingDialog = null;
                return;
            default:
                MediaPicker mediaPicker = (MediaPicker) obj;
                if (!mediaPicker.isReady()) {
                    // Handler.post queues the task rather than running it inline, so it runs on
                    // the handler's thread after this callback returns.
                    mediaPicker.handler.post(new OL(mediaPicker, 9));
                }
                return;
        }
    }
}
