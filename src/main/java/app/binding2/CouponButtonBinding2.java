package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.coupon3.CouponItem;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

/**
 * Holds the coupon button's TextView and observes no local fields. Subclasses set the coupon and
 * the coupon callback.
 */
public abstract class CouponButtonBinding2 extends kg_2 {

    public final TextView textView;
    public CouponInfo mCoupon;
    public CouponItem mCouponCallback;

    public CouponButtonBinding2(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setCoupon(CouponInfo coupon);

    public abstract void setCouponCallback(CouponItem couponCallback);
}
