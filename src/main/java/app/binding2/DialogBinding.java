/*
 * An abstract binding for a dialog layout with three included child bindings (TitleBinding,
 * FooterBinding, ActionBinding), a root ConstraintLayout, three TextViews and a RecyclerView. The
 * constructor also copies the header title and the close icon out of the children into shortcut
 * fields. Subclasses supply setSelectedItem for the CampaignDialog variable.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBinding extends ViewDataBinding {
    public static final int sCount = 0;
    public final ActionBinding actionBinding;
    public final ConstraintLayout rootLayout;
    public final TextView headerTitle;
    public final ImageView closeIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView itemList;
    public final TextView emptyView;
    public final TitleBinding headerBinding;
    public final FooterBinding footerBinding;
    /**
     * Null until a subclass stores a value through its setSelectedItem.
     */
    public CampaignModels.CampaignDialog selectedItem;

    public DialogBinding(Object obj, View root, TitleBinding headerBinding, ConstraintLayout rootLayout, FooterBinding footerBinding, ActionBinding actionBinding, TextView titleView, TextView subtitleView, RecyclerView itemList, TextView emptyView) {
        super(root, 4, obj);
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
        this.footerBinding = footerBinding;
        this.actionBinding = actionBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemList = itemList;
        this.emptyView = emptyView;
        // The constructor reads views from the child bindings, so the header, footer and action
        // bindings must all be non-null or construction fails with a NullPointerException.
        this.headerTitle = headerBinding.titleView;
        ImageView footerIcon = footerBinding.footerIcon;
        this.closeIcon = actionBinding.closeIcon;
    }

    /**
     * Implementations are expected to store the dialog in selectedItem; this class itself never
     * assigns that field.
     */
    public abstract void setSelectedItem(CampaignModels.CampaignDialog campaignDialog);
}
