/*
 * Adapter for reward items using the plt layout, which binds the adapter itself and each
 * SignInReward into data binding variables 1 and 10.
 */
package app.signin2;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInReward;

import app.ui5.BaseBindingAdapter;

public final class SignInRewardBinder extends BaseBindingAdapter {
    public final int placeholderRes;

    public SignInRewardBinder() {
        super(null);
        this.placeholderRes = R.mipmap.px4;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.plt;
    }

    @Override
    public final void bindItem(Object obj, ViewDataBinding binding) {
        SignInReward reward = (SignInReward) obj;
        // These ids must match the binding ids generated for the layout, and passing this lets the
        // layout read placeholderRes.
        binding.setVariable(1, this);
        binding.setVariable(10, reward);
    }
}
