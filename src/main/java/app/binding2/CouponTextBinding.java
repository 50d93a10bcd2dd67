/*
 * Abstract base binding for one TextView, with CouponInfo and CouponItem fields that subclass
 * setters fill. The root, 0 and the component object are forwarded to the kg_2 constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.coupon3.CouponItem;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public abstract class CouponTextBinding extends kg_2 {

  // views
  public final TextView textView;
  // variables
  public CouponInfo coupon;
  public CouponItem couponItem;

  public CouponTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
  public abstract void setCoupon(CouponInfo coupon);
  public abstract void setCouponItem(CouponItem couponItem);
}
