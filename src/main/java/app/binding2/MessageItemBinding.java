/*
 * Holds the views of a message row and the AvatarDialogFragment it shows, and leaves bindMessage
 * to a subclass. The constructor stores four included holders, the avatar and the title. It then
 * lifts the caption label, the icon avatar and the count label out of their holders, so a null
 * holder throws here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

import app.missedcall2.AvatarDialogFragment;

import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

public abstract class MessageItemBinding extends ViewDataBinding {

    public final TextView captionView;

    public final TextView countView;

    public final RoundImageView iconView;

    public final ItemMetaBinding captionHolder;

    public final RoundImageView avatarView;

    public final RoundImageBinding iconHolder;

    public final BindingBase lottieHolder;

    public final TextView titleView;

    public final ItemMetaBase countHolder;

    public AvatarDialogFragment message;

    public MessageItemBinding(Object _bindingComponent, View _root,
        ItemMetaBinding captionHolder, RoundImageView avatarView, RoundImageBinding iconHolder,
        BindingBase lottieHolder, TextView titleView, ItemMetaBase countHolder) {
        // The 4 is the count of observed local fields, one per included holder, matching the four
        // cases handled by ActionSheetBinding's hv.
        super(_root, 4, _bindingComponent);
        this.captionHolder = captionHolder;
        this.avatarView = avatarView;
        this.iconHolder = iconHolder;
        this.lottieHolder = lottieHolder;
        this.titleView = titleView;
        this.countHolder = countHolder;
        this.captionView = this.captionHolder.labelView;
        this.iconView = this.iconHolder.avatarView;
        LottieAnimationView lottieView = this.lottieHolder.animationView;
        this.countView = this.countHolder.labelView;
    }

    public abstract void bindMessage(AvatarDialogFragment message);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
