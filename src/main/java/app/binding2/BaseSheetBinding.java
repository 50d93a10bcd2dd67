/*
 * Abstract holder for a sheet layout with an icon, a RecyclerView, a title and three nested
 * include bindings. The constructor stores them and lifts the icon image out of the thumbnail
 * binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSheetBinding extends kg_2 {

    public static final int NO_FLAGS;

    public final ImageView mIcon;
    public final RecyclerView mRecycler;
    public final TextView mTitle;
    public final ContentBindingBase2 mHeader;
    public final ThumbnailImageBinding2 mContentInclude;
    public final TitleTextBinding3 mFooter;

    static {
        NO_FLAGS = 0;
    }

    public BaseSheetBinding(Object bindingComponent, View root, ContentBindingBase2 itemBinding, ThumbnailImageBinding2 thumbBinding, RecyclerView recyclerView, TextView title, TitleTextBinding3 footerBinding) {
        // Passes 3 to the kg_2 constructor. thumbBinding and footerBinding are dereferenced below,
        // so neither may be null.
        super(root, 3, bindingComponent);
        this.mHeader = itemBinding;
        this.mContentInclude = thumbBinding;
        this.mRecycler = recyclerView;
        this.mTitle = title;
        this.mFooter = footerBinding;
        mIcon = thumbBinding.imageView;
        TextView mFooterTitle = footerBinding.textView;
    }

}
