/*
 * An abstract binding for a list layout made of four included child bindings plus a RecyclerView,
 * two TextViews and an ImageView. The constructor also lifts one view out of each child into a
 * shortcut field. A static inflate helper works from the guide_list layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public static final int sCount = 0;
    public final ViewBase actionBinding;
    public final IconBinding4 headerBinding;
    public final LabelBinding7 footerBinding;
    public final TextSimpleBase badgeBinding;
    public final RecyclerView itemList;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView headerIcon;
    public final TextView footerTitle;
    public final TextView footerSubtitle;

    public ListItemBinding2(Object obj, View root, ImageView iconView, IconBinding4 headerBinding, RecyclerView itemList, TextView titleView, LabelBinding7 footerBinding, TextSimpleBase badgeBinding, TextView subtitleView, ViewBase actionBinding) {
        // Passes the root, a count of 4 and the component object on to ViewDataBinding.
        super(root, 4, obj);
        this.iconView = iconView;
        this.headerBinding = headerBinding;
        this.itemList = itemList;
        this.titleView = titleView;
        this.footerBinding = footerBinding;
        this.badgeBinding = badgeBinding;
        this.subtitleView = subtitleView;
        this.actionBinding = actionBinding;
        // Each shortcut reads a view from a child binding, so all four children must be non-null.
        // The header gives headerIcon, the footer gives footerTitle, the badge gives
        // footerSubtitle, and the action child's rootView becomes divider.
        this.headerIcon = headerBinding.iconView;
        this.footerTitle = footerBinding.labelView;
        this.footerSubtitle = badgeBinding.textView;
        this.divider = actionBinding.rootView;
    }

    /** Inflates this binding's layout and binds it. */
    public static ListItemBinding2 inflate(android.view.LayoutInflater inflater) {
        return (ListItemBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.guide_list, null, false, null);
    }
}
