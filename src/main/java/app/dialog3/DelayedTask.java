/*
 * Calls CouponDialogHelper.showAvailableCoupon with a null fragment and false, suspends until that
 * call completes, then returns Unit. label is 0 before the call and 1 on resumption; any other
 * value throws IllegalStateException.
 */
package app.dialog3;

public final class DelayedTask extends quN.g2 implements qFu.pw_2 {
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // create ignores the value and builds a new instance through the two-argument constructor
        // with arity 2.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedTask) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int i = 0;
        if (state != 0) {
            if (state != 1) {
                char[] cs = new char[47];
                // Decode the obfuscated text.
                for (; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                throw new IllegalStateException(s);
            }
            qp5.mi.u(result);
        } else {
            qp5.mi.u(result);
            CouponDialogHelper helper = CouponDialogHelper.INSTANCE;
            // label is set to 1 before the call, so a resumption skips straight to returning Unit.
            this.label = 1;
            if (helper.showAvailableCoupon(null, false, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public DelayedTask() {
        super(0);
        // Not meant to be used; always fails.
        throw null;
    }

    /**
     * This is the constructor create uses; it passes arity 2 and the caller's completion.
     */
    public DelayedTask(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
