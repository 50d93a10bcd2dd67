/*
 * Receives String values through al and reacts by kind: kind 0 treats the value as a message for
 * the profile edit screen, closing its loading dialog and showing a toast; any other kind treats
 * it as an error for the live wall fragment, stopping its refresh indicator and logging it.
 */
package app.account;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.view.ProfileEditActivity;

import logging.Logger;
import app.activity.ToastUtils;

import app.banner2.LiveWallFragment2;

import app.strings.StringTable;

public final class ObserverDispatch implements androidx.lifecycle.uZ {
    public final int kind;
    public final Object target;

    public ObserverDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void al(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ProfileEditActivity activity = (ProfileEditActivity) target;
                    String message = (String) value;
                    // Dismisses only when the dialog is showing, so a value that arrives after it
                    // closed still just shows the toast.
                    if (activity.getLoadingDialog().isShowing()) {
                        activity.getLoadingDialog().dismiss();
                    }
                    ToastUtils.show(message);
                    return;
                }
            default:
                {
                    LiveWallFragment2 fragment = (LiveWallFragment2) target;
                    String error = (String) value;
                    SwipeRefreshLayout layout = fragment.refreshLayout;
                    // A null refreshLayout skips only the spinner reset; the error is still
                    // logged.
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                    // A null error is appended as the text null by string concatenation.
                    Logger.log(StringTable.decode("|lw1PmziJvekqirx"), StringTable.decode("hu1xef ivvsv ") + error);
                    return;
                }
        }
    }
}
