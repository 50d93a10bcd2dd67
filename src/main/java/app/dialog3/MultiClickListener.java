/*
 * One click listener class that serves three unrelated views, chosen by kind, with first and
 * second as the typed arguments. Kind 0 passes the Dialog to a ConfirmAction, and kind 1 hands a
 * RankItemInfo to the HourRankHeaderView's item listener. Any other kind dismisses a
 * PictureCustomDialog.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.dialog.PictureCustomDialog;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        Object obj2 = this.second;
        Object obj = this.first;
        switch (i2) {
            case 0:
                ConfirmAction confirmAction = (ConfirmAction) obj;
                Dialog dialog = (Dialog) obj2;
                // A null action makes the click a no-op; the dialog is only passed along and is
                // not dismissed here.
                if (confirmAction != null) {
                    confirmAction.onConfirm(dialog);
                    return;
                }
                return;
            case 1:
                HourRankHeaderView hourRankHeaderView = (HourRankHeaderView) obj;
                RankItemInfo item = (RankItemInfo) obj2;
                kotlin.jvm.functions.Function1 function1 = hourRankHeaderView.onItemClickListener;
                // The header view's listener is read at click time, so a listener set after this
                // object was built is still used; when none is set, nothing happens.
                if (function1 != null) {
                    function1.invoke(item);
                    return;
                }
                return;
            default:
                Activity activity = (PictureExternalPreviewActivity) obj;
                Dialog previewDialog = (PictureCustomDialog) obj2;
                // Dismissal is skipped while the preview activity is finishing.
                if (!activity.isFinishing()) {
                    previewDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
