/*
 * Abstract binding for a row whose root ConstraintLayout wraps one ContentBinding2 include. It
 * exposes three text views taken from that include: its primary text, its secondary text and the
 * text view of its nested includedCard.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding3 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView iconView;
    public final ContentBinding2 headerBinding;
    public HeaderRowBinding3(Object component, View root, ConstraintLayout rootLayout, ContentBinding2 headerBinding) {
        super(root, 1, component);
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        // headerBinding and its includedCard are both read here, so neither may be null.
        this.titleView = headerBinding.primaryText;
        this.subtitleView = headerBinding.secondaryText;
        this.iconView = headerBinding.includedCard.textView;
    }
    public static final int ROOT_ID = 0;
}
