/*
 * Adapter for coupon rows that always inflates R.layout.pf9. It binds each CouponInfo as variable
 * 10 and the adapter itself as variable 1, so highlighted and the two callbacks are exposed to the
 * layout.
 */
package app.coupon3;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import app.ui5.BaseBindingAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CouponItem extends BaseBindingAdapter {
   public final boolean highlighted;
   /**
    * Neither callback is set by the constructor, so both stay null until they are assigned after
    * construction.
    */
   public Function1<? super CouponInfo, Unit> onItemClick;
   public Function0<Unit> onAction;

   public CouponItem(boolean highlighted) {
      super(null);
      this.highlighted = highlighted;
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.pf9;
   }

   @Override
   public final void bindItem(Object item, ViewDataBinding binding) {
      CouponInfo info = (CouponInfo) item;
      binding.setVariable(1, this);
      binding.setVariable(10, info);
   }
}
