/*
 * Builds three dialogs from inflated layouts and wires their buttons to the listener classes in
 * this package. Each method inflates a layout and passes the view to DialogBuilder, which places
 * it at the bottom or in the center. It then sets the cancel rules, fills in the text and attaches
 * the listeners. The dialog is returned to the caller. Confirm buttons use listeners that lock the
 * button for 600 ms after a click.
 */
package app.live.ui3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;

import common.DialogBuilder;
import app.ui.dialog3.DismissClickListener;
import app.fragment.AppUtils;
import kotlin.jvm.functions.Function0;
import app.ui5.FullBleedDialog;

public final class DialogFactory {

    /**
     * Bottom dialog with cancel and confirm buttons; only the confirm text comes from the text
     * argument. Cancel goes through ClickDispatcher mode 0, which dismisses and then runs
     * onPositive. Confirm goes through DismissThenInvokeListener, which dismisses and then runs
     * onConfirm.
     */
    public static final FullBleedDialog createSingleButtonDialog(Context context, String text, Function0 onConfirm, Function0 onPositive) {

        View dialogView = LayoutInflaters.from(context).inflate(R.layout.oly, null);
        FullBleedDialog dialog = DialogBuilder.showBottomDialog(context, dialogView, false, 28);
        // Outside taps cancel this dialog; both center dialogs below turn that off.
        dialog.setCanceledOnTouchOutside(true);
        View cancelView = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView confirmView = (TextView) dialogView.findViewById(R.id.tvConfirm);
        confirmView.setText(text);
        // Mode 0 makes ClickDispatcher cast its target to Dialog and its data to Function0.
        int clickType = 0;
        cancelView.setOnClickListener(new ClickDispatcher(clickType, dialog, onPositive));
        confirmView.setOnClickListener(new DismissThenInvokeListener(confirmView, dialog, onConfirm));
        return dialog;
    }

    /**
     * Centered dialog with a single confirm button; confirmCallback runs before the dialog is
     * dismissed.
     */
    public static final FullBleedDialog createMessageDialog(Context context, String title, String message, Function0 confirmCallback) {

        View dialogView = LayoutInflaters.from(context).inflate(R.layout.ojc, null);
        FullBleedDialog dialog = DialogBuilder.showCenterDialog(context, dialogView, false, false, false, false, false, false, 0.0F, 508);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor an outside tap closes the dialog; only the
        // confirm button does.
        dialog.setCancelable(false);
        TextView titleView = (TextView) dialogView.findViewById(R.id.i1o);
        TextView messageView = (TextView) dialogView.findViewById(R.id.ijy);
        TextView confirmView = (TextView) dialogView.findViewById(R.id.tvConfirm);
        titleView.setText(title);
        messageView.setText(message);
        // A null or empty title or message hides its view instead of leaving a blank line.
        AppUtils.setVisible(titleView, !TextUtils.isEmpty(title));
        AppUtils.setVisible(messageView, !TextUtils.isEmpty(message));
        confirmView.setOnClickListener(new CallbackThenDismissListener(confirmView, dialog, confirmCallback));
        return dialog;
    }

    /**
     * Centered dialog with two buttons. A null message or null button text keeps the text the
     * layout defines.
     */
    public static final FullBleedDialog createOptionsDialog(Context context, String message, String confirmText, String cancelText, Function0 confirmCallback, Function0 cancelCallback) {

        View dialogView = LayoutInflaters.from(context).inflate(R.layout.og3, null);
        FullBleedDialog dialog = DialogBuilder.showCenterDialog(context, dialogView, false, false, false, false, false, false, 0.0F, 508);
        dialog.setCanceledOnTouchOutside(false);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.fjb);
        TextView confirmView = (TextView) dialogView.findViewById(R.id.fus);
        TextView messageView = (TextView) dialogView.findViewById(R.id.ijy);

        if (message != null) {
            messageView.setText(message);
        }
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        int clickType = 1;
        cancelView.setOnClickListener(new DismissClickListener(dialog, cancelCallback, clickType));
        // Confirm dismisses first and then runs confirmCallback, locking the button for 600 ms.
        confirmView.setOnClickListener(new DismissThenCallbackListener(confirmView, dialog, confirmCallback));
        return dialog;
    }
}
