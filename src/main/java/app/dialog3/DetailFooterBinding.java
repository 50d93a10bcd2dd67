package app.dialog3;

import android.content.DialogInterface;

import app.event2.BaseResourceModel;

/**
 * The dismiss listener of a request's loading dialog (kind 2): closing the dialog cancels the
 * request through its model's load(), which cancels the running job and sets CANCEL.
 */
public final class DetailFooterBinding implements DialogInterface.OnDismissListener {
    public final BaseResourceModel<?> model;
    public final int kind;

    public DetailFooterBinding(BaseResourceModel<?> model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        model.load();
    }
}
