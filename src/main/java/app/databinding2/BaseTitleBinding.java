/*
 * Abstract base for a binding that holds a ResultDialogFragment, two included label layouts and
 * two plain TextViews; subclasses implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog5.ResultDialogFragment;

public abstract class BaseTitleBinding extends ViewDataBinding {
    public static final int ALL_INDEX = 0;
    /** 绑定的视图模型 */
    public ResultDialogFragment viewModel;

    public final LabelItemBase headerLayout;
    public final TextView titleView;
    public final LabelBase contentLayout;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView statusView;

    public BaseTitleBinding(Object bindingComponent, View root, LabelItemBase root2, TextView root3, LabelBase root4, TextView root5) {
        super(root, 2, bindingComponent);
        this.headerLayout = root2;
        this.titleView = root3;
        this.contentLayout = root4;
        this.subtitleView = root5;
        
        // countView and statusView are the label views of the header and content layouts, not
        // separate views. A change made through either name shows through the other.
        this.countView = root2.label;
        this.statusView = root4.label;
    }
    
    public abstract void setViewModel(ResultDialogFragment viewModel);
}
