/*
 * Binding adapter that renders Info items with the pls layout, passing each item, the adapter and
 * its position to the row binding.
 */
package app.vibe.model;

import androidx.databinding.ViewDataBinding;

import app.model4.Info;
import app.ui5.BaseBindingAdapter;

import com.syradex.lite.vibe.app.R;

public final class PlaylistLayoutModel extends BaseBindingAdapter {
    public int layoutIndex;

    public PlaylistLayoutModel() {
        super(null);
    }

    @Override // app.ui5.BaseBindingAdapter
    public final void bindItem(Object obj, ViewDataBinding binding) {
        // Items that are not Info fail here with ClassCastException.
        Info info = (Info) obj;
        binding.m3(10, info);
        binding.m3(1, this);
        binding.m3(22, this.position);
    }

    @Override // app.ui5.BaseBindingAdapter
    public final int getLayoutResId() {
        return R.layout.pls;
    }
}
