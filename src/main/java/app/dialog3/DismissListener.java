/*
 * Cleans up when a dialog is dismissed, depending on action: 0 stops and releases an
 * AnimEffectView, and any other value cancels a coroutine Job.
 */
package app.dialog3;

import android.content.DialogInterface;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    /**
     * Must have the type that action expects, or dismissal throws ClassCastException.
     */
    public final Object extra;

    public DismissListener(Object obj, int i) {
        this.action = i;
        this.extra = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.action;
        Object obj = this.extra;
        switch (i) {
            case 0:
                AnimEffectView animEffectView = (AnimEffectView) obj;
                animEffectView.stopPlayback();
                animEffectView.release();
                return;
            default:
                ((kotlinx.coroutines.Job) obj).cancel(null);
                return;
        }
    }
}
