/*
 * Binding adapter that renders Slot items with the ply layout, passing each item, the adapter and
 * its position to the row binding.
 */
package app.vibe.model;

import androidx.databinding.ViewDataBinding;

import app.model4.Slot;
import app.ui5.BaseBindingAdapter;

import com.syradex.lite.vibe.app.R;

public final class VibeLayoutModel extends BaseBindingAdapter {
    /**
     * Set to true in the constructor and never changed, so isEnabled reports true for every
     * instance.
     */
    public final boolean enabled;

    public VibeLayoutModel() {
        super(null);
        this.enabled = true;
    }

    @Override // app.ui5.BaseBindingAdapter
    public final void bindItem(Object obj, ViewDataBinding binding) {
        Slot slot = (Slot) obj;
        binding.m3(10, slot);
        binding.m3(1, this);
        binding.m3(22, this.position);
    }

    @Override // app.ui5.BaseBindingAdapter
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.ui5.BaseBindingAdapter
    public final int getLayoutResId() {
        return R.layout.ply;
    }
}
