/*
 * Chooses the item layout for a bag list from the type string given at construction, and binds
 * each BagPropertyItem, together with the adapter itself, into the generated binding.
 * getLayoutResId first narrows type by hashCode, then rebuilds the expected name from a fixed
 * character string and confirms it with N1_2.fg, so a hash collision alone cannot pick a layout. A
 * specific layout comes back only when both tests pass; a null or unmatched type falls back to
 * R.layout.pfb.
 */
package app.coupon3;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

import app.ui5.BaseBindingAdapter;

public final class BagItem extends BaseBindingAdapter {
   public final String type;

   public BagItem(String type) {
      super(null);
      this.type = type;
   }

   @Override
   public final void bindItem(Object item, ViewDataBinding binding) {
      // The cast throws ClassCastException if the list holds anything other than a
      // BagPropertyItem. Variable 1 gets the adapter and variable 10 gets the item.
      BagPropertyItem propertyItem = (BagPropertyItem) item;
      binding.setVariable(1, this);
      binding.setVariable(10, propertyItem);
   }

   @Override
   public final int getLayoutResId() {
      String type = this.type;
      if (type != null) {
         int hashCode = type.hashCode();
         int i = 0;
         // Each branch decodes the expected type name before comparing it.
         if (hashCode != -1329087034) {
            if (hashCode != -726666409) {
               if (hashCode == 582971289) {
                  char[] cs = new char[12];
                  for (; i < 12; i++) {
                     int charAt = "irxv}cferriv".charAt(i);
                     // Characters from 33 to 127 are remapped through DB.hW, and a negative result
                     // is raised by 94 before 33 is added back. Spaces and other characters
                     // outside that range are copied unchanged.
                     if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        charAt = shifted + 33;
                     }
                     cs[i] = (char) charAt;
                  }
                  // A matching hash is not enough: if N1_2.fg rejects the rebuilt name, control
                  // falls through to the pfb default.
                  if (N1_2.fg(cs, type)) {
                     return R.layout.pfe;
                  }
               }
            } else {
               char[] cs = new char[13];
               for (; i < 13; i++) {
                  int charAt = "tvsjmpicjveqi".charAt(i);
                  if (charAt <= 127 && charAt >= 33) {
                     int shifted = DB.hW(charAt, 33, 4, 94);
                     if (shifted < 0) {
                        shifted += 94;
                     }
                     charAt = shifted + 33;
                  }
                  cs[i] = (char) charAt;
               }
               if (N1_2.fg(cs, type)) {
                  return R.layout.pfh;
               }
            }
         } else {
            char[] cs = new char[10];
            for (; i < 10; i++) {
               int charAt = "glexcjveqi".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[i] = (char) charAt;
            }
            if (N1_2.fg(cs, type)) {
               return R.layout.pfd;
            }
         }
      }

      // Reached for a null type, for an unknown hash, and for a hash whose name check failed.
      return R.layout.pfb;
   }
}
