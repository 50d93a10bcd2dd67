/*
 * Abstract gift binding exposing an ImageView and a mutable gift field, registered with one local
 * field; subclasses supply the callback and gift setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import app.chat.GiftEvents;

public abstract class GiftImageBinding2 extends kg_2 {
   public final ImageView icon;
   public GiftInfo gift;

   public GiftImageBinding2(Object bindingComponent, View rootView, ImageView icon) {
      super(rootView, 1, bindingComponent);
      this.icon = icon;
   }

   public abstract void setCallback(GiftEvents.BindingListener callback);

   public abstract void setGift(GiftInfo gift);
}
