/*
 * Abstract holder for a card layout's views. Subclasses pass in the root view, the child views
 * they resolved and two nested include bindings, and the constructor stores them as final fields.
 * It also copies several views out of the nested header and animation bindings into fields of
 * their own, so callers can reach them without walking the nested bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseCardBinding extends kg_2 {

    /**
     * Set to 0 in the static block and not changed anywhere in this class.
     */
    public static final int NO_FLAGS;

    public final MainBindingBase mHeader;
    public final FrameLayout mContainer;
    public final AnimationViewBinding mItemInclude;

    public final ConstraintLayout mRoot;
    public final ImageView mImageStart;
    public final ImageView mImageEnd;
    public final LottieAnimationView mLottieMain;
    public final LottieAnimationView mLottieSecond;
    public final LottieAnimationView mLottieThird;

    public final ImageView mAvatarImage;
    public final ImageView mBadgeImage;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final View mDivider;

    public final LottieAnimationView mLottieIcon;

    public final ConstraintLayout mInfoRoot;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Passes 2 to the kg_2 constructor together with the root and the binding component.
     * itemBinding and animatoBinding are dereferenced below, so a null for either throws
     * NullPointerException during construction.
     */
    public BaseCardBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, MainBindingBase itemBinding, ImageView imageStart, ImageView imageEnd, FrameLayout container, LottieAnimationView lottieMain, AnimationViewBinding animatoBinding, LottieAnimationView lottieSecond, LottieAnimationView lottieThird) {
        super(root, 2, bindingComponent);
        this.mRoot = rootLayout;
        this.mHeader = itemBinding;
        this.mImageStart = imageStart;
        this.mImageEnd = imageEnd;
        this.mContainer = container;
        mLottieMain = lottieMain;
        this.mItemInclude = animatoBinding;
        mLottieSecond = lottieSecond;
        mLottieThird = lottieThird;
        // The fields from here on point at views owned by the nested bindings rather than at
        // separate views. For example, mTitleText is the text view inside
        // itemBinding.captionContent.
        this.mInfoRoot = itemBinding.rootLayout;
        ImageView thumbImage = itemBinding.photoContent.imageView;
        mAvatarImage = itemBinding.iconContent.imageView;
        mBadgeImage = itemBinding.artworkContent.imageView;
        mTitleText = itemBinding.captionContent.textView;
        mSubtitleText = itemBinding.titleText;
        mDivider = itemBinding.frameContent.frameView;
        mLottieIcon = animatoBinding.animationView;
    }

}
