/*
 * Abstract gift binding with a TextView and a gift field that GiftCoinsBinding reads in fg; it
 * registers one local field and leaves both setters abstract.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import app.chat.GiftEvents;

public abstract class GiftTextBinding extends kg_2 {
   public final TextView text;
   public GiftInfo gift;

   public GiftTextBinding(Object bindingComponent, View rootView, TextView text) {
      super(rootView, 1, bindingComponent);
      this.text = text;
   }

   public abstract void setCallback(GiftEvents.BindingListener callback);

   public abstract void setGift(GiftInfo gift);
}
