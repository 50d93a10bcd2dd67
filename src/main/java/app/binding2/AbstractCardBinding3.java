/*
 * Abstract binding for a card layout: a ConstraintLayout root, an included SvgaLayoutBinding and
 * two TextViews, driven by a MatchWallFragment.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import app.live.ui2.MatchWallFragment;

public abstract class AbstractCardBinding3 extends kg_2 {

    public final ConstraintLayout layoutRoot;

    public final SvgaLayoutBinding detailBinding;

    public final TextView middleView;

    public final TextView titleView;

    /**
     * Written by the subclass's setItem and read at the start of each fg pass. It stays null until
     * an item is set.
     */
    public MatchWallFragment item;

    public AbstractCardBinding3(Object _bindingComponent, View _root,
                                ConstraintLayout layoutRoot,
                                SvgaLayoutBinding detailBinding, TextView middleView,
                                TextView subtitleView, TextView titleView) {
        // Declares two local fields, matching ids 0 and 1 that HeaderBinding10.hv handles: the
        // item's tabIndex and the included detailBinding.
        super(_root, 2, _bindingComponent);
        this.layoutRoot = layoutRoot;
        this.detailBinding = detailBinding;
        this.middleView = middleView;
        this.titleView = titleView;
    }

    public abstract void setItem(MatchWallFragment item);
}
