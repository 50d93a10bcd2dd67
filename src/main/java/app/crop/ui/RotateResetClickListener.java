/*
 * Undoes the current rotation on tap by rotating the image by the negative of its current angle
 * about the center of vq. The matrix then ends at about zero degrees. The resulting angle is read
 * back and reported to the view's listener when one is set, and the image is refit to the crop
 * bounds.
 */
package app.crop.ui;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$g;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

public final class RotateResetClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public RotateResetClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UCropActivity activity = this.activity;
        GestureCropImageView imageView = activity.vq;
        // For example, a current angle of 30 gives a turn of -30, and -45 gives 45.
        float angle = -imageView.getCurrentAngle();
        RectF cropRect = imageView.vq;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // At zero degrees, the matrix and the listener are left untouched, but the refit below
        // still runs.
        if (angle != 0.0F) {
            Matrix matrix = imageView.nc;
            matrix.postRotate(angle, centerX, centerY);
            imageView.setImageMatrix(matrix);
            TransformImageView.g listener = imageView.pw;
            if (listener != null) {
                float[] values = imageView.kg;
                // The reported angle is computed from matrix entries 1 and 0, in the same way as
                // the other rotate handlers; after a full reset it comes out at about 0.
                matrix.getValues(values);
                double skew = values[1];
                matrix.getValues(values);
                // report the resulting matrix angle in degrees
                float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                ((UCropActivity$g) listener).u(currentAngle);
            }
        }
        activity.vq.setImageToWrapCropBounds(true);
    }
}
