/*
 * Multi-type adapter for the follow list, in which each FollowItemInfo's getType value is both the
 * view type and the selector for layout and bindings. getItemViewType reads the type,
 * getItemLayout maps it to a layout, and bindItem fills the binding variables that layout uses.
 */
package app.follow3;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

import java.util.List;

import app.ui5.BindingAdapter;

import app.activity.AppResources;

import app.collections.ListJoiner;

public final class FollowListAdapter extends BindingAdapter {
   public final int placeholderImage;

   public FollowListAdapter() {
      super(null);
      placeholderImage = R.mipmap.pvd;
   }

   @Override
   public final void bindItem(int viewType, Object item, ViewDataBinding binding) {
      FollowItemInfo info = (FollowItemInfo) item;
      // The item is cast before the type is checked. Types 0 and 2 bind the adapter, the type and
      // the user info. Type 4 binds only the text of R.string.naf to variable 10. Other types bind
      // nothing.
      if (viewType != 0 && viewType != 2) {
         if (viewType == 4) {
            binding.setVariable(10, AppResources.getStringById(R.string.naf));
         }
      } else {
         binding.setVariable(1, this);
         binding.setVariable(11, info.getType());
         binding.setVariable(10, info.getUserInfo());
      }

   }

   @Override
   public final int getItemViewType(int position) {
      List<? extends FollowItemInfo> items = this.items;
      if (items != null) {
         FollowItemInfo info = (FollowItemInfo) ListJoiner.getOrNull(position, items);
         if (info != null) {
            return info.getType();
         }
      }

      // A null list, or a position for which getOrNull yields null, counts as type 0.
      return 0;
   }

   @Override
   public final int getItemLayout(int viewType) {
      // Type 1 maps to pgg, 4 to pcb and 5 to pcr. Type 0, type 2 and any other type get pcx, so
      // type 2 shares type 0's layout.
      int layout = R.layout.pcx;
      if (viewType != 0) {
         if (viewType != 1) {
            if (viewType != 4) {
               if (viewType == 5) {
                  layout = R.layout.pcr;
               }
            } else {
               layout = R.layout.pcb;
            }
         } else {
            layout = R.layout.pgg;
         }
      }

      return layout;
   }
}
