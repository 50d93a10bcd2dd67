/*
 * Holds the views of a missed-call row and the MissedCallFragment it shows, and leaves binding
 * that user to a subclass through bindUser. The constructor stores five included holders and four
 * plain views. It then copies the text view of statusHolder into badgeView and the label of
 * nameHolder into statusView, so both holders must be non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.missedcall2.MissedCallFragment;

import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

public abstract class ContactItemBinding extends ViewDataBinding {

    public final TextView badgeView;

    public final TextView statusView;

    public final ItemBinding headerHolder;

    public final RoundImageView avatarView;

    public final ImageView statusIcon;

    public final HeaderBase nameHolder;

    public final TextBinding4 badgeHolder;

    public final HeaderBinding9 timeHolder;

    public final TextView nameView;

    public final TextView timeView;

    public final PriceTextBase statusHolder;

    public MissedCallFragment user;

    public ContactItemBinding(Object _bindingComponent, View _root,
        ItemBinding headerHolder, RoundImageView avatarView, ImageView statusIcon,
        PriceTextBase statusHolder, HeaderBase nameHolder, TextView nameView,
        TextBinding4 badgeHolder, HeaderBinding9 timeHolder, TextView timeView) {
        // The 5 is the count of observed local fields, one per included holder that a subclass
        // watches.
        super(_root, 5, _bindingComponent);
        this.headerHolder = headerHolder;
        this.avatarView = avatarView;
        this.statusIcon = statusIcon;
        this.statusHolder = statusHolder;
        this.nameHolder = nameHolder;
        this.nameView = nameView;
        this.badgeHolder = badgeHolder;
        this.timeHolder = timeHolder;
        this.timeView = timeView;
        this.badgeView = this.statusHolder.textView;
        this.statusView = this.nameHolder.labelView;
        TextView badgeText = this.badgeHolder.textView;
        TextView timeText = this.timeHolder.labelView;
    }

    public abstract void bindUser(MissedCallFragment user);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /** Inflates this binding's layout and binds it. */
    public static ContactItemBinding inflate(android.view.LayoutInflater inflater) {
        // The result is cast to ContactItemBinding, so a binding of another type for
        // R.layout.missed_call would throw ClassCastException.
        return (ContactItemBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.missed_call, null, false, null);
    }
}
