package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.model.ItemList;

/**
 * The binding of the footer layout that ItemListBinding includes: an icon bound to the item list
 * that the including binding hands on with setItemList.
 */
public abstract class ItemFooterBinding2 extends kg_2 {
    public final ImageView iconView;
    public ItemList itemList;

    public ItemFooterBinding2(Object bindingComponent, View root, ImageView iconView) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
    }

    public abstract void setItemList(ItemList itemList);
}
