/*
 * Binds each TakeMic item into layout plz by setting two data-binding variables: id 1 to this
 * binder and id 10 to the item.
 */
package app.live.binding;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.TakeMic;

import app.ui5.BaseBindingAdapter;

public final class TakeMicBinder extends BaseBindingAdapter {
    public TakeMicBinder() {
        super(null);
    }

    @Override

    public final int getLayoutResId() {
        return R.layout.plz;
    }

    @Override

    public final void bindItem(Object obj, ViewDataBinding binding) {
        // Items of any other type throw ClassCastException here.
        TakeMic takeMic = (TakeMic) obj;
        binding.setVariable(1, this);
        binding.setVariable(10, takeMic);
    }
}
