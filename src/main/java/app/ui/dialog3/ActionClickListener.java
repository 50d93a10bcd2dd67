/*
 * Sends a button click to one of three actions picked by the type code set at construction. The
 * first and second fields hold the objects each action needs, and they are cast back on every
 * click. Type 0 hands a dialog to a DialogActions callback. Type 1 closes a dialog and runs a
 * Kotlin function. Any other value runs the external picture preview's save flow and then closes
 * its dialog.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.syradex.lite.vibe.app.R;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity$g;

import java.io.File;

import app.ui5.FullBleedDialog;

import com.luck.picture.lib.dialog.PictureCustomDialog;

import app.fields.AppHelper;

import app.task.TaskExecutor;

import app.camera.TextLayoutUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value for the preview branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ActionClickListener(int type, Object first, Dialog second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                DialogActions callback = (DialogActions) first;
                Dialog dialog = (Dialog) second;
                // onConfirmed runs while the dialog is still showing, and dismiss follows, so the
                // callback does not need to close it.
                callback.onConfirmed(dialog);
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog = (FullBleedDialog) first;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) second;
                // Here the dialog closes before the action runs, which is the reverse of case 0.
                dialog.dismiss();
                action.invoke();
                return;
            }
            default: {

                PictureExternalPreviewActivity externalPreview = (PictureExternalPreviewActivity) first;

                final Dialog previewDialog = (PictureCustomDialog) second;

                // The prefix test reads uZ before RZ() is called, so the branch is fixed by the
                // value held at click time.
                boolean knownPrefix = AppHelper.startsWithKnownPrefix(externalPreview.uZ);
                externalPreview.RZ();
                if (knownPrefix) {
                    // Values with a known prefix go to the preview's own task on TaskExecutor and
                    // skip the Uri path below.
                    TaskExecutor.execute(new PictureExternalPreviewActivity$g(externalPreview));
                } else {
                    try {
                        if (AppHelper.matchesTertiary(externalPreview.uZ)) {
                            Uri downloadFileUri = AppHelper.matchesTertiary(externalPreview.uZ) ? Uri.parse(externalPreview.uZ) : Uri.fromFile(new File(externalPreview.uZ));
                            externalPreview.abE(downloadFileUri);
                        } else {
                            externalPreview.YI();
                        }
                    } catch (Exception e) {
                        // Any exception in the Uri path shows a throttled toast made from
                        // R.string.swj plus the exception message, then calls J3() and prints the
                        // stack trace.
                        TextLayoutUtils.showThrottledToast(externalPreview, externalPreview.getString(R.string.swj) + "\n" + e.getMessage());
                        externalPreview.J3();
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed only while the activity is not finishing; otherwise the
                // method returns without touching it.
                if (!externalPreview.isFinishing()) {
                    previewDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
