/*
 * Builds a centered confirm dialog from a title, a message, a color and callbacks. Bits of flags
 * override or enable the other arguments before any view is touched. Each text view is filled or
 * hidden by a null check, and the confirm button dismisses the dialog and then runs onConfirm. The
 * cancel button is wired only when bit 0x20 is set. The dialog is returned whether or not it was
 * shown.
 */
package app.ui.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.coupon2.UnitSupplier;
import app.dialog3.ActionClickListener3;

import app.activity.AppResources;

import common.DialogFactory;

import app.fragment.DeviceUtils;

import com.syradex.lib.images.LayoutInflaters;

import app.ui5.FullBleedDialog;

/**
 * 显示确认对话框，可选显示取消按钮
 *
 * @param context       上下文
 * @param title         对话框标题
 * @param message       对话框消息
 * @param onConfirm     点击确定按钮的回调方法
 * @param textColor     确定按钮的文字颜色
 * @param gravity       消息的对齐方式
 * @param onCancel      点击取消按钮的回调方法
 */
public final class ConfirmDialogs {

    public static FullBleedDialog showConfirmDialog(Context context, String title, String message,
                                                    kotlin.jvm.functions.Function0 onConfirm, int textColor, Integer gravity, kotlin.jvm.functions.Function0 onCancel, int flags) {

        // Each bit is tested on its own. For example, flags 0x60 keeps textColor, shows the cancel
        // button and makes the dialog cancelable, while flags 0 leaves all three off.
        if ((flags & 0x10) != 0) {
            // A zero color means the confirm text keeps the layout's color, because the check
            // below then skips setTextColor.
            textColor = 0;
        }
        boolean showCancelButton = false;
        if ((flags & 0x20) != 0) {
            showCancelButton = true;
        }

        boolean cancelable = false;

        if ((flags & 0x40) != 0) {
            cancelable = true;
        }

        if ((flags & 0x80) != 0) {
            gravity = null;
        }

        if ((flags & 0x100) != 0) {
            onCancel = UnitSupplier.INSTANCE;
        }

        // Without bit 0x200 the confirm label stays null, and the button gets no text from this
        // method.
        String confirmString = null;

        if ((flags & 0x200) != 0) {
            confirmString = AppResources.getStringById(R.string.s_y);
        }

        View rootView = LayoutInflaters.from(context)
                .inflate(R.layout.og4, null);

        // 构建一个对话框
        FullBleedDialog dialog = DialogFactory.showCenterDialog(context, rootView, false, false,
                false, false, false, false, 0f, 508);

        TextView tvTitle = rootView.findViewById(R.id.i1o);

        TextView tvMessage = rootView.findViewById(R.id.ijy);

        TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
        TextView cancelButton = rootView.findViewById(R.id.tvCancel);

        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (message != null) {
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        if (textColor != 0) {
            tvConfirm.setTextColor(textColor);
        }

        if (gravity != null) {
            tvMessage.setGravity(gravity);
        }

        // 设置确认按钮
        tvConfirm.setText(confirmString);

        //listener
        View confirmButton = tvConfirm;
        confirmButton.setOnClickListener(new DismissClickListener(dialog, onConfirm, 0));

        if (showCancelButton) {
            cancelButton.setOnClickListener(new ActionClickListener3(dialog, onCancel));
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        // One flag governs both back-key cancel and cancel by outside touch.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        // When isActivityFinishing reports true, show() is skipped but the unshown dialog is still
        // returned.
        if (!DeviceUtils.isActivityFinishing(context)) {
            dialog.show();
        }
        return dialog;
    }

}
