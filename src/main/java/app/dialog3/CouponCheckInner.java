package app.dialog3;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

/**
 * Single-step coroutine body that never suspends. It passes the fragment, callback and coupon
 * unchanged to showLoseEggCouponDialog.
 */
public final class CouponCheckInner extends quN.g2 implements qFu.pw_2 {
    public final androidx.fragment.app.mi fragment;
    public final qxy.al_2<Boolean> callback;
    public final CouponInfo coupon;

    public CouponCheckInner(androidx.fragment.app.mi fragment, qxy.al_2<? super Boolean> callback, CouponInfo coupon, qxy.al_2<? super CouponCheckInner> completion) {
        super(2, (qxy.al_2) completion);
        this.fragment = fragment;
        this.callback = (qxy.al_2<Boolean>) callback;
        this.coupon = coupon;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object value, qxy.al_2<?> completion) {
        // Each run gets a fresh instance carrying the same fragment, callback and coupon.
        qxy.al_2<Boolean> callback = this.callback;
        CouponInfo coupon = this.coupon;
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new CouponCheckInner(this.fragment, callback, coupon, (qxy.al_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CouponCheckInner) (Object) create((app.utils.Cs) scope, (qxy.al_2) completion)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qAu.g coroutineSuspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(result);
        CouponInfo info = this.coupon;
        CouponDialogHelper.showLoseEggCouponDialog(this.fragment, this.callback, info);
        return qp5.nN.u;
    }
}
