/*
 * Abstract base for a bag row whose one view shows a selected state. It holds that view and the
 * bound BagPropertyItem, and leaves setCallback and setItem to SelectableViewBinding.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import app.coupon3.BagItem;

public abstract class SelectableItemBinding extends androidx.databinding.kg_2 {

    public final View selectView;

    public BagPropertyItem item;

    public SelectableItemBinding(
            Object bindingComponent,
            View view,
            View selectView
    ) {
        // One local field slot, slot 0, is reserved; the subclass passes the item to qh there.
        super(view, 1, bindingComponent);

        this.selectView = selectView;

    }

    public abstract void setCallback(BagItem callback);

    public abstract void setItem(BagPropertyItem item);
}
