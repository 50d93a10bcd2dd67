/*
 * Handles a tap on a coin product row. It reads the position tag that
 * CoinProductAdapter.onBindItem stored on the row root, saves it as the adapter's
 * selectedPosition, and then calls onItemSelected if one is set, so the callback can read the new
 * selection.
 */
package app.feed;

import android.view.View;

import app.binding2.SignInRewardBaseBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CoinProductClickListener implements View.OnClickListener {
   public final CoinProductAdapter adapter;
   public final SignInRewardBaseBinding holder;

   public CoinProductClickListener(SignInRewardBaseBinding holder, CoinProductAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View v) {
      int position = (Integer)this.holder.rootLayout.getTag();
      CoinProductAdapter adapter = this.adapter;
      adapter.selectedPosition = position;
      Function0<Unit> listener = adapter.onItemSelected;
      if(listener != null) {
         listener.invoke();
      }

   }
}
