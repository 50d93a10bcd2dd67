/*
 * Click listener that replaces one dialog with a confirmation dialog. onClick dismisses the stored
 * dialog, then asks PermissionGuide to show a confirm dialog with the s4h string. It passes a
 * DialogCallbackHandler that wraps the stored ConfirmAction together with the dialog it just
 * dismissed.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.R;

import app.guide.ResourceHolder;
import app.permission.PermissionGuide;
import app.ui5.FullBleedDialog;

public final class ConfirmClickListener4 implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final ConfirmAction callback;

    public ConfirmClickListener4(FullBleedDialog dialog, FragmentActivity context, ConfirmAction callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Context context2 = context;
        Dialog dialog2 = dialog;
        // Dismissed first so the confirm dialog does not open over it; the handler still gets this
        // dialog reference.
        dialog2.dismiss();
        PermissionGuide.showConfirmDialog(context2, ResourceHolder.getStringById(R.string.s4h), null, null, null, null, new DialogCallbackHandler(callback, dialog2), 124);
    }
}
