/*
 * Holds references for an item row that can be built from three different layouts, one per
 * constructor: a text and image row, a mic seat with avatar and effects, or a seat with a Lottie
 * animation. Most fields are typed Object or View so that each constructor can store whatever kind
 * of view or included binding its layout provides in the same slot. Every constructor assigns all
 * nine final fields. The non-final extraBinding and infoView each stay null under the one
 * constructor that does not set them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public final ViewDataBinding includedLayout;
    public final TextView durationView;
    public final View coverImage;
    public final ImageView badgeView;
    public final View actionView;
    /**
     * Declared as Object because the constructors store either a TextRowBinding or a
     * ConstraintLayout here.
     */
    public final Object playButton;
    public final Object subtitleView;
    public final Object titleView;
    public Object extraBinding;
    public Object infoView;
    public Object itemData;
    public final TextView nameView;
    public Object itemState;
    public AbstractItemBinding(Object component,
                               View root, TextRowBinding textRowBinding, ImageView imageView, ImageRowBinding imageRowBinding, ImageView imageView1, ImageView imageView2, ImageLayoutBinding imageLayoutBinding, TextView textView) {
        super(root, 4, component);
        playButton = textRowBinding;
        badgeView = imageView;
        includedLayout = imageRowBinding;
        coverImage = imageView1;
        titleView = imageView2;
        extraBinding = imageLayoutBinding;
        durationView = textView;
        // The nested fields read below require textRowBinding, imageRowBinding and
        // imageLayoutBinding, including its includedBinding, to be non-null, or the constructor
        // throws a NullPointerException.
        nameView = textRowBinding.textView;
        subtitleView = imageRowBinding.imageView;
        actionView = imageLayoutBinding.imageView;
        infoView = imageLayoutBinding.container;
        TextView labelText = imageLayoutBinding.includedBinding.textView;

    }

    public AbstractItemBinding(Object component, View root, ConstraintLayout constraintLayout, AvatarImageView avatarImageView,
                               LiveMicUserBinding liveMicUserBinding, MicAvatarBinding micAvatarBinding, AnimEffectView animEffectView,
                               MicEffectBinding micEffectBinding, TextView textView, TextView textView1 ) {
        super(root, 4, component);
        playButton = constraintLayout;
        coverImage = avatarImageView;
        titleView = liveMicUserBinding;
        subtitleView = micAvatarBinding;
        actionView = animEffectView;
        includedLayout = micEffectBinding;
        durationView = textView;
        nameView = textView1;
        // badgeView and infoView come from inside the included bindings, so liveMicUserBinding and
        // micAvatarBinding must be non-null; micEffectBinding is dereferenced as well.
        badgeView = liveMicUserBinding.imageView;
        infoView = micAvatarBinding.avatarView;
        TextView labelText = micEffectBinding.textView;

    }

    public AbstractItemBinding(Object component, View root, ConstraintLayout constraintLayout, AvatarImageView avatarImageView,
                               SeatLottieBinding seatLottieBinding,
                               LottieAnimationView lottieAnimationView,
                               AnimEffectView animEffectView,
                               TextView textView,
                               SeatAvatarBinding seatAvatarBinding, SeatEffectBinding seatEffectBinding) {
        super(root, 4, component);
        playButton = constraintLayout;
        coverImage = avatarImageView;
        titleView = seatLottieBinding;
        subtitleView = lottieAnimationView;
        actionView = animEffectView;
        durationView = textView;
        includedLayout = seatAvatarBinding;
        extraBinding = seatEffectBinding;
        // In this layout nameView is read from the seat avatar binding rather than passed in, and
        // infoView is left null.
        badgeView = seatLottieBinding.imageView;
        nameView = seatAvatarBinding.textView;
        TextView labelText = seatEffectBinding.textView;

    }

}
