/*
 * An abstract binding for a layout built from three included child bindings and two TextViews. At
 * construction it copies the image, list and text views out of those children into shortcut
 * fields. ConfirmDialogBinding3 fills it from its mapped slots.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderBinding3 extends ViewDataBinding {
    public static final int sCount = 0;
    public final ImageOnlyBinding5 sectionBinding;
    public final RecyclerBinding3 listBinding;
    public final TextOnlyBase footerBinding;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView itemList;
    public final TextView actionView;

    public HeaderBinding3(Object obj, View root, ImageOnlyBinding5 sectionBinding, RecyclerBinding3 listBinding, TextView titleView, TextView subtitleView, TextOnlyBase footerBinding) {
        // Passes the root, a count of 3 and the component object on to ViewDataBinding.
        super(root, 3, obj);
        this.sectionBinding = sectionBinding;
        this.listBinding = listBinding;
        this.footerBinding = footerBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // All three children are dereferenced here, so none of them may be null when this
        // constructor runs.
        this.iconView = sectionBinding.imageView;
        this.itemList = listBinding.recyclerView;
        this.actionView = footerBinding.textView;
    }
}
