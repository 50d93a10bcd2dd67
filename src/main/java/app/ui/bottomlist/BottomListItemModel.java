/*
 * A binding adapter for bottom-list rows: it inflates one layout and binds each row's action. It
 * also sets a flag telling whether the row is the last in the list.
 */
package app.ui.bottomlist;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui5.BaseBindingAdapter;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.dialog.BottomListAction;

import java.util.List;

public final class BottomListItemModel extends BaseBindingAdapter {
    public BottomListItemModel(LifecycleOwner viewModelStoreOwner) {
        super(viewModelStoreOwner);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.phj;
    }

    @Override
    public void bindItem(Object obj, ViewDataBinding viewDataBinding) {
        viewDataBinding.setVariable(10, (BottomListAction) obj);
        int i = this.position;
        // With a null list the size counts as 0, so the flag compares the position with -1.
        List<? extends BottomListAction> list = this.items;
        // Marks whether this is the last item of the list
        viewDataBinding.setVariable(12, i == (list != null ? list.size() : 0) - 1);
    }
}
