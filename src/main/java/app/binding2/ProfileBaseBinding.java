package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

/**
 * Abstract base shared by three row layouts. Each layout has its own constructor, which maps its
 * views and included bindings onto the same generic fields. What a field holds therefore depends
 * on which constructor ran: for example, titleView is a label in one layout, a name in another and
 * a plain text view in the third. Each constructor passes 3 to ViewDataBinding as the count of
 * observed local fields.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final Object itemView;
    public final View contentView;
    public final View avatarView;
    public final TextView titleView;
    /**
     * Set only by the third constructor; it is null otherwise.
     */
    public Object framePlaceHolder;

    public Object giftPlaceHolder;

    public final Object avatarWidget;
    public final Object labelWidget;

    /**
     * Set only by the first two constructors.
     */
    public Object statusWidget;

    public Object userInfo;

    public ProfileBaseBinding(Object component, View view, ConstraintLayout container, 
        AvatarImageView avatar, app.databinding2.BaseMicBinding mic, app.databinding2.LiveMicSeatBinding mask,
        AnimEffectView wave, TextView label) {
        super(view, 3, component);
        this.contentView = container;
        this.avatarView = avatar;
        this.avatarWidget = mic;
        this.labelWidget = mask;
        this.itemView = wave;
        this.titleView = label;
        // Reading mic.imageView requires mic to be non-null, and the next line requires the same
        // of mask.
        ImageView micImageView = mic.imageView;
        this.statusWidget = mask.animationView;
    }

    public ProfileBaseBinding(Object component, View view, app.databinding2.AbstractCountBinding badgeBinding, app.databinding2.AbstractAvatarBinding contentBinding, TextView nameTextView, TextView messageTextView, TextView timeTextView, app.databinding2.AbstractViewBinding unreadBinding) {
        super(view, 3, component);
        this.avatarWidget = badgeBinding;
        this.labelWidget = contentBinding;
        this.titleView = nameTextView;
        this.contentView = messageTextView;
        this.avatarView = timeTextView;
        this.itemView = unreadBinding;
        // contentBinding and unreadBinding must be non-null, since fields of both are read here.
        // statusWidget becomes the unread binding's view.
        ImageView contentAvatarView = contentBinding.avatarView;
        this.statusWidget = unreadBinding.view;
    }

    public ProfileBaseBinding(Object component, View view, TextView textView, 
        CouponImageBinding imageBinding, TextView orderTextView, TextView timeTextView, 
        CouponBinding couponBinding, CouponTextBinding textBinding) {
        super(view, 3, component);
        this.titleView = textView;
        this.itemView = imageBinding;
        this.contentView = orderTextView;
        this.avatarView = timeTextView;
        // The third layout is the only one that fills the two placeholder fields, using the coupon
        // and coupon text bindings.
        this.framePlaceHolder = couponBinding;
        this.giftPlaceHolder = textBinding;
        ImageView iconView = imageBinding.iconView;
        // Here avatarWidget and labelWidget hold the inner text views of those bindings, not the
        // bindings themselves as in the other constructors.
        this.avatarWidget = couponBinding.textView;
        this.labelWidget = textBinding.textView;
    }
}
