/*
 * Holds the home screen's views and five included child bindings as final fields, and its
 * constructor copies several inner views out of those children so callers can reach them directly.
 * The root goes to kg_2 with a local field count of 5.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeScreenBindingBase extends kg_2 {
    public static final int NO_ID = 0;

    /**
     * dividerView, listView and emptyTextView come straight from the constructor; the other fields
     * in this group are read out of child bindings.
     */
    public final View dividerView;
    public final ImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView captionText;
    public final TextView tertiaryText;
    public final TextView emptyTextView;
    public final RecyclerView listView;

    public final DataBindingBase toolbarBinding;
    public final ImageView avatarView;
    public final ImageBinding2 nameBinding;
    public final ItemImageBinding statsBinding;
    public final ImageView badgeView;
    public final LinearPanelBinding headerBinding;
    public final LabelBinding5 footerBinding;

    public HomeScreenBindingBase(Object bindingComponent, View root, DataBindingBase toolbarBinding, ImageView avatarView, ImageBinding2 nameBinding, ItemImageBinding statsBinding, ImageView badgeView, RecyclerView listView, LinearPanelBinding headerBinding, LabelBinding5 footerBinding, TextView emptyTextView, View dividerView) {
        super(root, 5, bindingComponent);
        this.toolbarBinding = toolbarBinding;
        this.avatarView = avatarView;
        this.nameBinding = nameBinding;
        this.statsBinding = statsBinding;
        this.badgeView = badgeView;
        this.listView = listView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.emptyTextView = emptyTextView;
        this.dividerView = dividerView;
        // Every child binding is dereferenced from here on, so a null child throws
        // NullPointerException and the object is not built.
        ImageView nameImage = nameBinding.imageView;
        this.iconView = statsBinding.imageView;
        LinearLayout rowLayout = headerBinding.rootLayout;
        this.primaryText = headerBinding.titleView;
        this.secondaryText = headerBinding.subtitleView;
        // tertiaryText sits two levels down, under the header's includedPanel.
        this.tertiaryText = headerBinding.includedPanel.textView;
        this.captionText = footerBinding.textView;
    }
}
