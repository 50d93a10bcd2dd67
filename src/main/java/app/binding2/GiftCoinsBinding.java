/*
 * Shows a GiftInfo's coin count in a TextView. setGift and a field 0 change on the gift set bit 1,
 * jY sets bit 4, and fg takes the flags and, if either bit is set, writes the count text and its
 * visibility.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import app.databinding.TextAdapters;
import app.chat.GiftEvents;

public final class GiftCoinsBinding extends GiftTextBinding {
   public long dirtyFlags;

   public GiftCoinsBinding(Object bindingComponent, View rootView, TextView text) {
      super(bindingComponent, rootView, text);
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void fg() {
      long flags;
      // Copying and clearing in one locked step keeps bits set during the view writes for the next
      // pass.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      GiftInfo currentGift = this.gift;
      // Bit 1 is the gift variable, bit 4 a full invalidation
      long giftChanged = flags & 5L;
      int coins = 0;
      boolean showCoins;
      String coinsText;
      // After jY, 4 & 5 = 4 so values are computed; a null gift keeps coins at 0 and gives the
      // text "0", shown.
      if(giftChanged != 0L) {
         boolean freeLuckyGift;
         if(currentGift != null) {
            coins = currentGift.getDisplayCoins();
            freeLuckyGift = currentGift.isFreeLuckyGift();
         } else {
            freeLuckyGift = false;
         }

         coinsText = String.valueOf(coins);
         showCoins = !freeLuckyGift;
      } else {
         showCoins = false;
         coinsText = null;
      }

      if(giftChanged != 0L) {
         TextAdapters.NameAdapter.setText(this.text, coinsText);
         BindingAdapters.VisibilityAdapter.setVisible(this.text, showCoins);
      }
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object sender) {
      boolean changed = false;
      if(localFieldId == 0) {
         GiftInfo changedGift = (GiftInfo)sender;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            changed = true;
         }

         return changed;
      } else {
         return false;
      }
   }

   @Override
   public final void jY() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      boolean handled = true;
      if(10 == variableId) {
         this.setGift((GiftInfo)value);
      } else if(1 == variableId) {
         GiftEvents.BindingListener callback = (GiftEvents.BindingListener)value;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setCallback(GiftEvents.BindingListener callback) {}

   @Override
   public final void setGift(GiftInfo gift) {
      this.qh(0, gift);
      this.gift = gift;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(10);
      this.pw();
   }
}
