/*
 * Data-binding adapter for Result2 items on the plc layout. Each bind puts only the item into
 * binding variable 10; this class sets no other variable.
 */
package app.home.gamelist;

import app.ui5.BaseBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

import app.live.model2.Result2;

public final class SimpleItemBinding extends BaseBindingAdapter {
    public SimpleItemBinding() {
        super(null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.plc;
    }

    @Override
    public final void bindItem(Object item, ViewDataBinding binding) {
        Result2 it = (Result2) item;
        binding.setVariable(10, it);
    }
}
