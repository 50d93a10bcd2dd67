/*
 * On tap, asks for two permissions, whose names come from StringTable, or opens app settings, and
 * then always closes the dialog. When either permission would show a rationale, the request is
 * made directly. Otherwise a stored flag chooses between the settings screen, opened with mode,
 * and the same request.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.syradex.lite.vibe.app.R;
import app.ui5.FullBleedDialog;
import kotlin.Lazy;
import app.permission.PermissionRequester;
import app.prefs.PrefsAccess;
import app.strings.StringTable;

public final class PermissionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final View view;
    public final int requestCode;
    public final int mode;
    public final Dialog dialog;

    public PermissionClickListener(Activity activity, View view, int requestCode, int mode, FullBleedDialog fullBleedDialog) {
        this.activity = activity;
        this.view = view;
        this.requestCode = requestCode;
        this.mode = mode;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View view) {
        String decodeString = StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE");
        Activity activity = this.activity;
        // A rationale for either name is enough to request both at once, with the stored request
        // code.
        if (PermissionDialogs.shouldShowRationale(activity, decodeString) || PermissionDialogs.shouldShowRationale(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))) {
            PermissionRequester.request(activity, this.view.getContext().getString(R.string.szx), this.requestCode, new String[]{StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"), StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")});
        } else {
            Lazy prefs = PrefsAccess.holder;
            // With the flag set, app settings open with this listener's mode; with it clear, the
            // same two-name request is made as above.
            if (PrefsAccess.readFlagB()) {
                PermissionDialogs.openAppSettings(activity, this.mode);
            } else {
                PermissionRequester.request(activity, this.view.getContext().getString(R.string.szx), this.requestCode, new String[]{StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"), StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")});
            }
        }
        // Runs on every branch, after the request is made or the settings screen is opened.
        this.dialog.dismiss();
    }
}
