/*
 * Abstract binding holding three included bindings (holder, image and Lottie) and three
 * ShapeableImageViews as public final fields; a subclass such as ShapeCardBindingImpl resolves and
 * casts them and passes them through this constructor.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding2 extends androidx.databinding.kg_2 {
    public ShapeImageBinding2(final Object bindingComponent, final View root, final BaseDataBindingHolder holderBinding, final BaseImageBinding imageBinding, final BaseLottieBinding lottieBinding, final ShapeableImageView firstImage, final ShapeableImageView secondImage, final ShapeableImageView thirdImage) {
        // The 3 here matches the three local field ids, 0 to 2, that ShapeCardBindingImpl.hv
        // handles.
        super(root, 3, bindingComponent);
        this.holderBinding = holderBinding;
        this.imageBinding = imageBinding;
        this.lottieBinding = lottieBinding;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
    public final BaseDataBindingHolder holderBinding;
    public final BaseImageBinding imageBinding;
    public final BaseLottieBinding lottieBinding;
    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;
    public final ShapeableImageView thirdImage;

    public static final int sDefaultId = 0x0;
}
