// Stand-in for the IM UI kit's EasyAlertDialogHelper (com.netease.nim.base.common.dialog), which no
// registry serves: an OK/Cancel alert over the platform's AlertDialog.
package com.netease.nim.base.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public final class EasyAlertDialogHelper {
    private EasyAlertDialogHelper() {
    }

    /** What the two buttons do. */
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * An alert with the title (none when empty), the message and OK/Cancel buttons that call the
     * listener; cancelable says whether back or a tap outside closes it (as Cancel). The caller
     * shows it.
     */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.doOkAction();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) listener.doCancelAction();
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) listener.doCancelAction();
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
