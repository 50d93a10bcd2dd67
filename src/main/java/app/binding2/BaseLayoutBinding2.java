/*
 * Holds the views of one layout and its five nested child bindings, all set once by the
 * constructor and kept in final public fields. Five more fields are not passed in but read out of
 * the child bindings, so callers can reach an inner image or text view without going through its
 * holder. The superclass constructor receives the root view, the count 5 and the caller's object.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayoutBinding2 extends androidx.databinding.kg_2 {

    public final ConstraintLayout mainLayout;

    public final ImageBaseHolderBinding includedHeader;

    public final ImageRowHolderBinding includedBody;

    public final LabelHolderBinding includedFooter;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextBaseBinding4 includedLabel;

    public final TextView captionView;

    public final CaptionTextBinding5 includedValue;

    public final TextView footerView;

    public final View dividerView;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView badgeView;

    public final TextView labelView;

    public final TextView valueView;

    public BaseLayoutBinding2(Object param,
                              View root, ConstraintLayout mainLayout,
                              ImageBaseHolderBinding includedHeader,
                              ImageRowHolderBinding includedBody,
                              LabelHolderBinding includedFooter, TextView titleView,
                              TextView subtitleView,
                              TextBaseBinding4 includedLabel, TextView captionView,
                              CaptionTextBinding5 includedValue,
                              TextView footerView,
                              View dividerView) {
        super(root, 5, param);
        this.mainLayout = mainLayout;
        this.includedHeader = includedHeader;
        this.includedBody = includedBody;
        this.includedFooter = includedFooter;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.includedLabel = includedLabel;
        this.captionView = captionView;
        this.includedValue = includedValue;
        this.footerView = footerView;
        this.dividerView = dividerView;
        // These five fields are copied from the children once, here, and are not read again later.
        // Each child binding must be non-null, or this constructor throws NullPointerException.
        this.leadingIcon = includedHeader.imageView;
        this.trailingIcon = includedBody.imageView;
        this.badgeView = includedFooter.textView;
        this.labelView = includedLabel.textView;
        this.valueView = includedValue.textView;
    }

}
