/*
 * Serves two screens through one click handler, chosen by the action code given at construction.
 * Code 0 casts the target to a profile form binding and opens an image dialog for its preview
 * image. Any other code treats the context as the camera activity and the target as its dialog,
 * then closes the dialog and notifies the global selection listener.
 */
package app.logexport;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import app.binding2.ProfileFormBinding;

public final class CameraCancelClickListener implements View.OnClickListener {
    public final Context context;
    public final Object target;
    public final int action;

    public CameraCancelClickListener(Context context, Object target, int action) {
        this.context = context;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        Object target = this.target;
        Context context = this.context;
        switch (action) {
            case 0:
                ProfileFormBinding binding = (ProfileFormBinding) target;
                Handler handler = ImageDialogs.mainHandler;
                ImageDialogs.showImageDialog(context, binding.previewImage);
                return;

            default:
                PictureCustomCameraActivity theCamera = (PictureCustomCameraActivity) context;
                Dialog dialog = (oWL.aK) target;
                int cancelDelay = PictureCustomCameraActivity.wz;
                o36.g2 listener = PictureSelectionConfig.listener;
                // The selection listener is a static that may be unset, so each of its two uses is
                // null-checked.
                if (listener != null) {
                    listener.aK();
                }

                // Order is fixed: the listener's first callback and Le() run before the dialog is
                // closed, onCancel comes after it, and Le() runs a second time at the end.
                theCamera.Le();
                if (!theCamera.isFinishing()) {
                    dialog.dismiss();
                }

                o36.g2 cancelListener = PictureSelectionConfig.listener;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }

                theCamera.Le();
        }

    }
}
