/*
 * Binds each list item into layout pll through data binding. Variable 22 receives the item's
 * position plus one, so the first row gets 1 and the tenth gets 10. Variable 10 receives the item
 * cast to IncomeBeansInfo.
 */
package app.live.binding;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

import app.live.model2.IncomeBeansInfo;
import app.live.model2.UserProfile6;
import app.ui5.BaseBindingAdapter;

public final class UserBinder extends BaseBindingAdapter<UserProfile6> {
    public UserBinder() {
        super(null);
    }

    @Override

    public final int getLayoutResId() {
        return R.layout.pll;
    }

    @Override

    public final void bindItem(UserProfile6 obj, ViewDataBinding binding) {
        // An item that is not an IncomeBeansInfo throws ClassCastException here, before any
        // variable is set.
        IncomeBeansInfo incomeBeansInfo = (IncomeBeansInfo) obj;
        // rank shown to the user starts at 1
        binding.setVariable(22, position + 1);
        binding.setVariable(10, incomeBeansInfo);
    }
}
