/*
 * Binds setting rows that show an option name, its current value and a marker visible only for
 * options that can be changed.
 */
package app.feed;

import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.SettingOption;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;

public final class SettingOptionAdapter extends BaseBinderAdapter {
   public SettingOptionAdapter() {
      super(R.layout.plk, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      SettingOption option = (SettingOption) item;
      if (holder != null && option != null) {
         holder.setText(R.id.o6y, option.getOptionName());
         holder.setVisible(R.id.lj4, option.getCanChange());
         TextView valueView = (TextView) holder.getView(R.id.o76);
         valueView.setText(option.getValue());
         // Clears every compound drawable on the value text so none lingers on a recycled row.
         valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }
   }
}
