/*
 * List adapter binding that inflates R.layout.pci for each item and hands the item to the binding
 * as variable 10.
 */
package app.logexport;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui5.BaseBindingAdapter;

import com.syradex.lite.vibe.app.R;

public final class LayoutItemBinder extends BaseBindingAdapter {
    @Override
    public final int getLayoutResId() { return R.layout.pci; }

    @Override
    public final void bindItem(Object data, ViewDataBinding binding) {
        // An item that is not a ContextHolder throws ClassCastException here.
        binding.setVariable(10, (ContextHolder) data);
    }

    public LayoutItemBinder(LifecycleOwner lifecycleOwner) { super(lifecycleOwner); }
}
