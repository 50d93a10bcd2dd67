/*
 * Abstract binding that holds a header layout's avatar, divider and title views plus two included
 * parts, a HeaderRow and an ExpandedFooter, and reserves 2 observed slots in the base class.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding3 extends ViewDataBinding {

    public ItemHeaderBinding3(Object _bindingComponent, View _root, HeaderRow headerInfo, ImageView avatarView, View dividerView, ExpandedFooter footerInfo, TextView titleView) {
        super(_root, 2, _bindingComponent);
        this.headerInfo = headerInfo;
        this.avatarView = avatarView;
        this.dividerView = dividerView;
        this.footerInfo = footerInfo;
        this.titleView = titleView;
        // subtitle and separator are copied out of the included parts for direct access, so
        // headerInfo and footerInfo must not be null here.
        this.subtitle = headerInfo.subtitle;
        this.separator = footerInfo.separator;
    }
    public static final int HEADER_INDEX;
    static {
        HEADER_INDEX = 0;
    }
    public final HeaderRow headerInfo;
    public final ImageView avatarView;
    public final View dividerView;
    public final ExpandedFooter footerInfo;
    public final TextView titleView;
    public final TextView subtitle;
    public final View separator;
}
