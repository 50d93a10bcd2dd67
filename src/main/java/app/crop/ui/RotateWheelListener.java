/*
 * Turns scrolling on the rotate wheel into image rotation. Each scroll delta in fg becomes an
 * angle that is post-applied to the matrix about the center of vq, and the resulting matrix angle
 * is reported to the view's listener. aK forwards to the image view's fR, and u refits the image
 * to the crop bounds.
 */
package app.crop.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$g;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotateWheelListener implements HorizontalProgressWheelView.g {
    public final UCropActivity activity;

    public RotateWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void aK() {
        this.activity.vq.fR();
    }

    @Override
    public final void fg(float delta) {
        GestureCropImageView imageView = this.activity.vq;
        // 42 units of wheel scroll per degree
        float angle = delta / 42.0F;
        RectF cropRect = imageView.vq;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // A zero delta gives angle 0 and skips the matrix update; a delta of -21 turns the image
        // by -0.5 degrees.
        if (angle != 0.0F) {
            Matrix matrix = imageView.nc;
            matrix.postRotate(angle, centerX, centerY);
            imageView.setImageMatrix(matrix);
            TransformImageView.g listener = imageView.pw;
            if (listener != null) {
                float[] values = imageView.kg;
                // The angle read back is atan2 of entries 1 and 0, negated and converted to
                // degrees, so it tracks the total rotation rather than this step's delta.
                matrix.getValues(values);
                double skew = values[1];
                matrix.getValues(values);
                // report the resulting matrix angle in degrees
                float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                ((UCropActivity$g) listener).u(currentAngle);
            }
        }
    }

    @Override
    public final void u() {
        // fg never refits, so during scrolling the image can leave the crop bounds until this call
        // fits it back.
        this.activity.vq.setImageToWrapCropBounds(true);
    }
}
