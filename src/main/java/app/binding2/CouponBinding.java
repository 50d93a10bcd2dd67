/*
 * Abstract coupon binding base that holds one TextView and a public CouponItem callback field. The
 * coupon and callback setters are left to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;
import app.coupon3.CouponItem;

public abstract class CouponBinding extends androidx.databinding.kg_2 {

    public final TextView textView;

    public CouponItem couponCallback;

    public CouponBinding(
            Object bindingComponent,
            View view,
            TextView textView
    ) {
        // Passes 0 as the local field count, so this base watches no observable fields itself.
        super(view, 0, bindingComponent);
        this.textView = textView;

    }

    public abstract void setCoupon(CouponInfo coupon);

    public abstract void setCouponCallback(CouponItem callback);
}
