/*
 * Supplies layout pg3 for gift rows and binds each one through data binding, setting variable 1 to
 * this adapter and variable 10 to the item.
 */
package app.feed;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

import app.ui5.BaseBindingAdapter;

public final class UserGiftBinding extends BaseBindingAdapter {
   public UserGiftBinding() {
      super(null);
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.pg3;
   }

   @Override
   public final void bindItem(Object item, ViewDataBinding binding) {
      UserGiftItem giftItem = (UserGiftItem) item;
      binding.setVariable(1, this);
      binding.setVariable(10, giftItem);
   }
}
