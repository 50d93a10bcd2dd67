/*
 * Rotates the crop image by a fixed 90 degrees about the center of the image view's vq rectangle
 * on each tap. The turn is post-applied to the view's matrix nc. The new angle is then read back
 * from that matrix and passed to the view's listener when one is set, and the image is finally
 * refit to the crop bounds.
 */
package app.crop.ui;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$g;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

public final class RotateClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public RotateClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UCropActivity activity = this.activity;
        GestureCropImageView imageView = activity.vq;
        float angle = 90;
        RectF cropRect = imageView.vq;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        if (angle != 0.0F) {
            Matrix matrix = imageView.nc;
            matrix.postRotate(angle, centerX, centerY);
            imageView.setImageMatrix(matrix);
            TransformImageView.g listener = imageView.pw;
            if (listener != null) {
                // The angle is atan2 of matrix entries 1 and 0, negated and scaled by 180/pi;
                // after a 90 degree turn from zero, entry 1 is -1 and entry 0 is 0, so atan2 gives
                // -pi/2 and the reported angle is 90.
                float[] values = imageView.kg;
                matrix.getValues(values);
                double skew = values[1];
                matrix.getValues(values);
                // report the resulting matrix angle in degrees
                float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                ((UCropActivity$g) listener).u(currentAngle);
            }
        }
        // The refit runs after the rotation so that the rotated image is fitted back to the crop
        // bounds.
        activity.vq.setImageToWrapCropBounds(true);
    }
}
