/*
 * Calls CouponDialogHelper.showLoseEggCouponDialog with the activity, callback and coupon it was
 * built with, then completes with Unit. It has no suspension point. CouponCheckCoroutine runs it
 * through the main dispatcher, so the dialog call happens there.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class CouponCheckInner extends quN.g2 implements qFu.pw_2 {
    public final androidx.fragment.app.FragmentActivity fragment;
    /**
     * Handed on unchanged to the dialog helper. It can be null, because CouponCheckCoroutine
     * passes its own optional callback through.
     */
    public final kotlin.coroutines.Continuation<Boolean> callback;
    public final CouponInfo coupon;

    public CouponCheckInner(androidx.fragment.app.FragmentActivity fragment, kotlin.coroutines.Continuation<? super Boolean> callback, CouponInfo coupon, kotlin.coroutines.Continuation<? super CouponCheckInner> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
        this.callback = (kotlin.coroutines.Continuation<Boolean>) callback;
        this.coupon = coupon;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // create copies all three captured values into a new instance, so each run works on its
        // own object.
        kotlin.coroutines.Continuation<Boolean> callback = this.callback;
        CouponInfo coupon = this.coupon;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CouponCheckInner(this.fragment, callback, coupon, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CouponCheckInner) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through qp5.mi.u before any work, as in the other coroutine bodies
        // here.
        qp5.mi.u(result);
        CouponInfo info = this.coupon;
        CouponDialogHelper.showLoseEggCouponDialog(this.fragment, this.callback, info);
        return kotlin.Unit.INSTANCE;
    }
}
