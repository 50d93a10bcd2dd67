/*
 * Data-binding adapter for PrivateRoomThemeInfo items on the pl_ layout. Each bind puts the
 * adapter itself into binding variable 1 and the item into variable 10, so the layout can reach
 * both the item and this adapter.
 */
package app.home.gamelist;

import app.ui5.BaseBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;


public final class PrivateRoomThemeItem extends BaseBindingAdapter {
    public PrivateRoomThemeItem() {
        super(null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.pl_;
    }

    @Override
    public final void bindItem(Object item, ViewDataBinding binding) {
        PrivateRoomThemeInfo privateRoomThemeInfo = (PrivateRoomThemeInfo) item;
        binding.setVariable(1, this);
        binding.setVariable(10, privateRoomThemeInfo);
    }
}
