/*
 * Handles a tap on an aspect-ratio option in the crop screen. The option's first child holds the
 * ratio in nc, which is set as the image view's target aspect ratio before the image is refit to
 * the crop bounds. Tapping the option that is already selected flips its ratio first, and tapping
 * any other option moves the selection to it.
 */
package app.crop.ui;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

public final class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View ratioView) {
        CropImageView imageView = this.activity.vq;
        AspectRatioTextView ratioText = (AspectRatioTextView) ((ViewGroup) ratioView).getChildAt(0);
        // tapping the already selected ratio swaps its x and y
        if (ratioView.isSelected()) {
            // A zero ratio is not swapped, though al() still runs; for example, nu 16 and pw 9
            // become nu 9 and pw 16, so nc becomes 0.5625.
            if (ratioText.nc != 0.0F) {
                float swapRatio = ratioText.nu;
                ratioText.nu = ratioText.pw;
                ratioText.pw = swapRatio;
                ratioText.nc = ratioText.nu / ratioText.pw;
            }
            ratioText.al();
        }

        imageView.setTargetAspectRatio(ratioText.nc);
        this.activity.vq.setImageToWrapCropBounds(true);
        if (!ratioView.isSelected()) {
            // This only runs for a view that was not already selected; every option in yd is
            // deselected except the tapped view.
            for (Object item : this.activity.yd) {
                View arView = (ViewGroup) item;
                arView.setSelected(arView == ratioView);
            }
        }
    }
}
