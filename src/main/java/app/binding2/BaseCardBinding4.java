/*
 * Holds a card's root layout, two text views and two included image bindings, and lifts the footer
 * include's imageView into a field. The 2 passed to the superclass matches the two includes, which
 * ExtendedCardBinding2's hv numbers as localFieldId 0 and 1.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseCardBinding4 extends androidx.databinding.kg_2     {

    public static final int VARIABLE_COUNT;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final BaseImageViewBinding headerModel;
    public final ImageViewBinding5 footerModel;
    public final ImageView footerImage;

    static {
        VARIABLE_COUNT = 0;
    }

    public BaseCardBinding4(
        Object bs
        , View view
        , BaseImageViewBinding anchorItem
        , ConstraintLayout anchorContainer
        , ImageViewBinding5 anchorItem2
        , TextView anchorLabel
        , TextView anchorLabel2 ) {
        super(view, 2, bs);
        this.headerModel = anchorItem;
        this.rootLayout = anchorContainer;

        this.footerModel = anchorItem2;
        this.titleView = anchorLabel;
        this.subtitleView = anchorLabel2;

        // Both anchorItem and anchorItem2 are dereferenced here, so neither may be null.
        ImageView headerImage = anchorItem.imageView;
        this.footerImage = anchorItem2.imageView;
    }
}
