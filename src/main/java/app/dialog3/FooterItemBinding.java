package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.permission.PermissionRequester;
import app.prefs.PrefsAccess;
import app.ui5.FullBleedDialog;

/**
 * Confirm tap of PermissionDialogs.showPermissionRequestDialog: asks for the given permissions, as
 * PermissionClickListener does for its fixed pair, then always closes the dialog. The title is the
 * rationale shown before asking; without one the permissions are asked for directly.
 */
public final class FooterItemBinding implements View.OnClickListener {
    public final Activity activity;
    public final String[] permissions;
    public final String title;
    public final View view;
    public final int requestCode;
    public final int settingsRequestCode;
    public final Dialog dialog;

    public FooterItemBinding(Activity activity, String[] permissions, String title, View view, int requestCode, int settingsRequestCode, FullBleedDialog dialog) {
        this.activity = activity;
        this.permissions = permissions;
        this.title = title;
        this.view = view;
        this.requestCode = requestCode;
        this.settingsRequestCode = settingsRequestCode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        boolean rationale = false;
        for (String permission : permissions) {
            if (PermissionDialogs.shouldShowRationale(activity, permission)) {
                rationale = true;
                break;
            }
        }
        // With no rationale to show for any of them, a set prefs flag means the user was asked
        // before, so the settings screen opens instead of a request.
        if (!rationale && PrefsAccess.readFlagB()) {
            PermissionDialogs.openAppSettings(activity, settingsRequestCode);
        } else if (title != null) {
            PermissionRequester.request(activity, title, requestCode, permissions);
        } else {
            PermissionRequester.request(activity, permissions, requestCode);
        }
        dialog.dismiss();
    }
}
