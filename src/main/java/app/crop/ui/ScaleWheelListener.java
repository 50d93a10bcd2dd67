/*
 * Turns scrolling on the scale wheel into zoom about the center of vq. Each delta changes the
 * scale by delta/15000 of the range between the minimum and maximum scale. Positive deltas zoom in
 * through i5 with an absolute target scale. Other deltas go through jY with a ratio to the current
 * scale, and only if the target stays at or above the minimum.
 */
package app.crop.ui;

import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ScaleWheelListener implements HorizontalProgressWheelView.g {
    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void aK() {
        this.activity.vq.fR();
    }

    @Override
    public final void fg(float delta) {
        UCropActivity activity = this.activity;
        if (delta > 0.0F) {
            GestureCropImageView imageView = activity.vq;
            float currentScale = imageView.getCurrentScale();
            // With min 1, max 10, current 2 and delta 1500, the target is 9/15000*1500 + 2 = 2.9.
            float targetScale = (activity.vq.getMaxScale() - activity.vq.getMinScale()) / 15000.0F * delta + currentScale;
            RectF cropRect = imageView.vq;
            imageView.i5(targetScale, cropRect.centerX(), cropRect.centerY());
        } else {
            GestureCropImageView imageView = activity.vq;
            float currentScale = imageView.getCurrentScale();
            float targetScale = (activity.vq.getMaxScale() - activity.vq.getMinScale()) / 15000.0F * delta + currentScale;
            RectF cropRect = imageView.vq;
            float centerX = cropRect.centerX();
            float centerY = cropRect.centerY();
            // never zoom out below the minimum scale
            if (targetScale >= imageView.getMinScale()) {
                // jY takes a factor instead of a target, so a target of 1.8 from a current scale
                // of 2 passes 0.9.
                imageView.jY(targetScale / imageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public final void u() {
        // Like the rotate wheel, this refits only here, not after each scale step.
        this.activity.vq.setImageToWrapCropBounds(true);
    }
}
