/*
 * Holds syncCoupon's state across suspension: code, retry and owner are saved before the request
 * and read back on resume.
 */
package app.dialog3;

public final class SyncContinuation extends quN.bD {
    public String code;
    public boolean retry;
    public Object result;
    public int label;
    public CouponSyncManager owner;
    public final CouponSyncManager manager;

    public SyncContinuation(CouponSyncManager manager, kotlin.coroutines.Continuation<? super SyncContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells syncCoupon this is a resumption, so it clears the bit and
        // reuses this object.
        this.label |= Integer.MIN_VALUE;
        CouponSyncManager owner = this.manager;
        return owner.syncCoupon(null, null, this, false);
    }
}
