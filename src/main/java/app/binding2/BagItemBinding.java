/*
 * Abstract base for a bag row binding: it keeps the bound BagPropertyItem in the public item field
 * and leaves setCallback and setItem to subclasses such as WearingBinding.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import app.coupon3.BagItem;

public abstract class BagItemBinding extends androidx.databinding.kg_2 {

    public BagPropertyItem item;

    public BagItemBinding(
            View view,
            int localFieldCount,
            Object bindingComponent
    ) {
        // Unlike its sibling bases, it takes the view first and lets the caller choose the local
        // field count; WearingBinding passes 1.
        super(view, localFieldCount, bindingComponent);

    }

    public abstract void setCallback(BagItem callback);

    public abstract void setItem(BagPropertyItem item);
}
