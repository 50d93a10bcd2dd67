/*
 * Shows a dialog bound to a BaseResourceModel and turns type codes into toasts. showDialog takes
 * the given dialog or builds a loading dialog and sets its cancelability and dismiss listener. It
 * then registers a DialogToggle as observer of the model's statusEvent. showIfAllowed and showNow
 * reach showDialog through showDialogWithFlags, which reads a bit mask, and both then register
 * DismissCallback on errorEvent. checkAndNotify is separate: it maps a type string to a fixed
 * toast, to silence or to the given message.
 */
package app.ui6;

import app.strings.ReviewConfig;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.N1_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.dialog3.DetailFooterBinding;

import logging.Logger;
import app.activity.AppResources;
import app.activity.ToastUtils;

import text.StringUtils;

import app.event2.BaseResourceModel;

import app.fragment.DeviceUtils;

import unnamed.Utils;

/**
 * Helper functions for showing and managing dialogs.
 */
public final class DialogHelper {

    /**
     * Does nothing when context is null. A null dialog is replaced by one from
     * Utils.showLoadingDialog$default, and the statusEvent observer is registered for
     * lifecycleOwner, so later status events reach the toggle that wraps this dialog.
     */
    public static final void showDialog(BaseResourceModel model, LifecycleOwner lifecycleOwner, Context context, boolean cancelable, Dialog dialog) {

        if (context != null) {

            Dialog dlg = dialog != null ? dialog : Utils.showLoadingDialog$default(context, false, 62);

            Logger.Companion.d(ReviewConfig.decodeString("{mxlPsehmrk"), ReviewConfig.decodeString("psehmrkHmepskA") + dlg);
            dlg.setCancelable(cancelable);
            dlg.setOnDismissListener(new DetailFooterBinding(model, 2));

            DialogToggle toggle = new DialogToggle(dlg);
            model.statusEvent.observe(lifecycleOwner, toggle);
        }
    }

    /**
     * Shows the dialog only for a FragmentActivity context that DeviceUtils.isInvalid does not
     * reject, using flags 2, so it is cancelable and keeps the given dialog; the error observer is
     * registered even when nothing is shown.
     */
    public static final void showIfAllowed(BaseResourceModel model, Context context, Dialog dialog) {

        if ((context instanceof FragmentActivity) && !DeviceUtils.isInvalid(context)) {

            showDialogWithFlags(model, (FragmentActivity) context, dialog, 2);
        }

        dismissCallback(model);
    }

    /**
     * Flags 6 set both bits, so the dialog is cancelable and is always built inside showDialog.
     */
    public static final void showNow(BaseResourceModel model, FragmentActivity activity) {

        showDialogWithFlags(model, activity, null, 6);

        dismissCallback(model);
    }

    /**
     * Registers the shared DismissCallback observer on errorEvent with a null owner rather than a
     * lifecycle owner.
     */
    public static final void dismissCallback(BaseResourceModel model) {

        DismissCallback callback = DismissCallback.INSTANCE;
        model.errorEvent.observe(null, callback);
    }

    /**
     * Bit 2 of i makes the dialog cancelable and bit 4 drops the given dialog so showDialog builds
     * one; e.g. i = 6 gives cancelable true and dialog null, i = 2 gives cancelable true and keeps
     * the dialog. The activity serves as both lifecycle owner and context.
     */
    public static void showDialogWithFlags(BaseResourceModel model, FragmentActivity activity, Dialog dialog, int i) {

        showDialog(model, activity, activity, (i & 2) != 0, (i & 4) != 0 ? null : dialog);
    }

    /**
     * The switch on hashCode only picks a candidate code; N1_2.fg then compares typeStr with it,
     * so a hash match that fails the comparison falls through to the message toast. Two codes show
     * the R.string.ss2 toast, two return silently, and any other type shows alertMessage when it
     * is neither null nor blank.
     */
    public static final void checkAndNotify(String typeStr, String alertMessage) {

        int hashCode = typeStr.hashCode();
        int i = 0;

        // Each branch decodes an obfuscated literal before comparing it with typeStr
        if (hashCode != 51508) {

            switch (hashCode) {

                case 54118329: {

                    // Each character from 33 to 127 is shifted down by 37 and wrapped modulo 94
                    // into 33..126, and others are copied unchanged; e.g. 40 becomes 3 + 33 = 36,
                    // and 34 gives -3, then 91, then 124.
                    char[] cs = new char[5];
                    for (; i < 5; i++) {
                        int charAt = "=4444".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    if (N1_2.fg(cs, typeStr)) {
                        return;
                    }
                    break;
                }
                case 54118330: {

                    char[] cs = new char[5];
                    for (; i < 5; i++) {
                        int charAt = "=4445".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    if (N1_2.fg(cs, typeStr)) {
                        ToastUtils.showShortToast(AppResources.getStringById(R.string.ss2));
                        return;
                    }
                    break;
                }
                case 54118331: {

                    char[] cs = new char[5];
                    for (; i < 5; i++) {
                        int charAt = "=4446".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    if (N1_2.fg(cs, typeStr)) {
                        return;
                    }
                    break;
                }
                default:

                    break;
            }
        } else {

            char[] cs = new char[3];
            for (; i < 3; i++) {
                int charAt = "844".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            if (N1_2.fg(cs, typeStr)) {

                ToastUtils.showShortToast(AppResources.getStringById(R.string.ss2));
                return;
            }
        }

        // A null message ends here; a blank one is skipped by the isBlank check below.
        if (alertMessage == null) return;

        if (!StringUtils.isBlank(alertMessage)) {
            ToastUtils.showShortToast(alertMessage);
        }
    }
}
