/*
 * Abstract binding for a list item that holds a frame container, an icon and a title plus five
 * included parts, and reserves 5 observed slots in the base class. Setting its two variables, a
 * LiveMicFragment and a HolderViewModel, is left to concrete subclasses through the abstract
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bag3.HolderViewModel;
import app.live.ui3.LiveMicFragment;

public abstract class ListItemBinding5 extends ViewDataBinding {

    public ListItemBinding5(Object _bindingComponent, View _root, BackgroundViewHeader headerView, ImageInfo footerView, FrameLayout containerLayout, StatusInfo contentInfo, ImageView iconView, ListViewFooter bottomInfo, TextView titleView, ImageInfo2 extraInfo) {
        super(_root, 5, _bindingComponent);
        this.header = headerView;
        this.footer = footerView;
        this.container = containerLayout;
        this.content = contentInfo;
        this.iconView = iconView;
        this.listFooter = bottomInfo;
        this.titleView = titleView;
        this.listHeader = extraInfo;
        // innerRoot and rvList are lifted out of the included parts, so contentInfo and bottomInfo
        // must be non-null; extraInfo is dereferenced as well.
        this.innerRoot = contentInfo.innerRoot;
        this.rvList = bottomInfo.rvList;
        TextView label = extraInfo.tvLabel;
    }
    public static final int CONTAINER_INDEX;
    static {
        CONTAINER_INDEX = 0;
    }
    /**
     * Unlike the final view fields, these two are mutable and start out null.
     */
    public LiveMicFragment viewModel;
    public HolderViewModel adapterModel;
    public final BackgroundViewHeader header;
    public final ImageInfo footer;
    public final FrameLayout container;
    public final StatusInfo content;
    public final ImageView iconView;
    public final ListViewFooter listFooter;
    public final TextView titleView;
    public final ImageInfo2 listHeader;
    public final ImageView innerRoot;
    public final RecyclerView rvList;
    public abstract void setViewModel(LiveMicFragment viewModel);
    public abstract void setAdapterModel(HolderViewModel adapterModel);
}
