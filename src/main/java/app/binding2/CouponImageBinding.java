/*
 * Abstract base binding holding one ImageView and a CouponItem field. Subclasses implement the
 * coupon and item setters, and the constructor passes the root, 0 and the component object to
 * kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.coupon3.CouponItem;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public abstract class CouponImageBinding extends kg_2 {

  // views
  public final ImageView iconView;
  // variables
  public CouponItem couponItem;

  public CouponImageBinding(Object _bindingComponent, View _root, ImageView iconView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
  }
  public abstract void setCoupon(CouponInfo coupon);
  public abstract void setCouponItem(CouponItem couponItem);
}
