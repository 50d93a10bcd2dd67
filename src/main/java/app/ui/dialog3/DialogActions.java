package app.ui.dialog3;

import android.app.Dialog;

/**
 * Callbacks for the feedback dialog's buttons. Each click listener decides whether the dialog is
 * dismissed before or after its call.
 */
public interface DialogActions {

    /**
     * 触发操作时调用该方法
     */
    void onSelected();

    /**
     * 确认时调用此方法
     *
     * @param dialog 操作时的dialog
     */
    void onConfirmed(Dialog dialog);

    /**
     * 点击按钮时调用，随后对话框会被关闭
     */
    void onButtonClick(Dialog dialog);

    /**
     * Called when the dialog is cancelled.
     */
    void onCancel();
}
