/*
 * Handles two kinds of click, selected by the action code. Code 0 shows a confirmation dialog
 * whose title and message are decoded through ReviewConfig when the click happens, wrapping the
 * form's image view in a ContentBindingBase. Any other code closes the camera activity's dialog,
 * opens the app settings screen and sets the activity's xs_2 flag.
 */
package app.logexport;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.PictureCustomCameraActivity;

import app.binding2.ProfileFormBinding;

import app.strings.ReviewConfig;

import app.ui.dialog3.ConfirmDialogs;

import app.share.util2.ShareUtils;

public final class CameraClickListener implements View.OnClickListener {
    public final Context context;
    public final Object target;
    public final int action;

    public CameraClickListener(Context context, Object target, int action) {
        this.action = action;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                Context context = this.context;
                ImageView image = ((ProfileFormBinding) this.target).container$delegate;
                // The 0, null, null and 1008 arguments are passed to ConfirmDialogs.show as they
                // stand.
                ConfirmDialogs.show(context, ReviewConfig.decodeString("Riih xs viwxevx"),
                        ReviewConfig.decodeString("Evi }sy wyvi xs wix WievglIrefip erh i|mxC"),
                        new ContentBindingBase(image), 0, null, null, 1008);
                return;

            default:
                PictureCustomCameraActivity theCamera = (PictureCustomCameraActivity) this.context;
                Dialog dialog = (oWL.aK) this.target;
                int cancelDelay = PictureCustomCameraActivity.wz;
                if (!theCamera.isFinishing()) {
                    dialog.dismiss();
                }

                // The dialog is closed first, and xs_2 is set only after the settings screen has
                // been requested.
                ShareUtils.openAppSettings(theCamera);
                theCamera.xs_2 = true;
        }

    }
}
