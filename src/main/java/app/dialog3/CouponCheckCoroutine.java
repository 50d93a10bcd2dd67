/*
 * Fetches the coupon detail list from a streaming service and picks the first coupon with positive
 * valid seconds. If one exists, CouponCheckInner runs on the main dispatcher to show a dialog for
 * it; after any successful fetch, showAvailableCoupon also runs. The body is a state machine
 * driven by label, and result and pendingResult carry values across its three suspension points.
 * The optional callback is resumed with false when no valid coupon is found or the fetch fails;
 * otherwise it is handed to CouponCheckInner.
 */
package app.dialog3;

import app.coupon.Coupon;
import app.coupon.CouponDetailList;
import app.coupon.EmptyMessage;
import app.coupon.StreamingService;
import app.couponload.CouponListFetch;
import app.coupon4.CouponMapper;
import app.coupon4.ReasonedResult;
import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.Flow;

public final class CouponCheckCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Keeps the fetch result across the suspension at label 2, so it is still available after
     * CouponCheckInner returns.
     */
    public Result2 pendingResult;
    /**
     * Resume point: 0 is a fresh start, 1 follows the fetch, 2 follows the main-thread dialog step
     * and 3 follows showAvailableCoupon. Any other value throws.
     */
    public int label;
    /**
     * Slot reused across suspensions: it holds the fragment while at label 2 and the fetch result
     * while at label 3.
     */
    public Object result;
    /**
     * May be null; then the failure and no-coupon paths resume nothing.
     */
    public final kotlin.coroutines.Continuation<Boolean> callback;
    public final androidx.fragment.app.FragmentActivity fragment;

    public CouponCheckCoroutine(kotlin.coroutines.Continuation<? super Boolean> callback, androidx.fragment.app.FragmentActivity fragment, kotlin.coroutines.Continuation<? super CouponCheckCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.callback = (kotlin.coroutines.Continuation<Boolean>) callback;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CouponCheckCoroutine(this.callback, this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh copy through create and runs it from label 0, passing Unit as the
        // resume value.
        return ((CouponCheckCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int i = 0;
        kotlin.coroutines.Continuation<Boolean> callback = this.callback;
        Result2 pendingResult;
        l1:
        {
            l2:
            {
                androidx.fragment.app.FragmentActivity frag;
                l3:
                {
                    Object value;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                // Label 3 means showAvailableCoupon has finished. The fetch result
                                // saved in result is restored, and control jumps straight to the
                                // Failure checks.
                                if (state == 3) {
                                    pendingResult = (Result2) this.result;
                                    qp5.mi.u(result);
                                    break l2;
                                }
                                // Any label outside 0 to 3 is an invalid resume and ends in
                                // IllegalStateException.
                                char[] cs = new char[47];
                                // Decode the obfuscated text.
                                for (; i < 47; i++) {
                                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        charAt -= 37;
                                        int shifted = charAt % 94;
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
                            // Label 2 restores the fetch result and fragment that were saved
                            // before the switch to the main dispatcher, then continues to
                            // showAvailableCoupon.
                            pendingResult = this.pendingResult;
                            frag = (androidx.fragment.app.FragmentActivity) this.result;
                            qp5.mi.u(result);
                            break l3;
                        }
                        // Label 1 means the fetch completed after suspending, so its result
                        // arrives as the resume value.
                        qp5.mi.u(result);
                        value = result;
                    } else {
                        qp5.mi.u(result);
                        // Service and reason come from a lazily created shared ReasonedResult.
                        // label is set to 1 before the request, so a suspended fetch resumes at
                        // the result-handling step.
                        ReasonedResult reasoned = (ReasonedResult) CouponMapper.lazyInstance.getValue();
                        this.label = 1;
                        StreamingService service = reasoned.value;
                        EmptyMessage message = new EmptyMessage(0);
                        int reason = reasoned.reason;
                        CallOptions options = CallOptions.MIDDLE;
                        char[] cs2 = new char[0];
                        Flow<CachedMessage<CouponDetailList>> flow = service.streamEvents(message, reason, null, null, options, new String(cs2));
                        // The flow is wrapped in CouponListFetch and passed to qOz.gK.eI. A
                        // COROUTINE_SUSPENDED return means the result arrives later through label
                        // 1.
                        value = qOz.gK.eI(app.utils.Q5.aK_4, new CouponListFetch(flow, null), this);
                        if (value == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    pendingResult = (Result2) value;
                    // Anything other than Success skips both dialog steps and goes straight to the
                    // Failure checks.
                    if (!(pendingResult instanceof Success)) {
                        break l1;
                    }
                    Iterator iterator = ((Iterable) ((CouponDetailList) ((Success) pendingResult).value).getCouponDetailList()).iterator();
                    Object candidate;
                    // Linear search for the first coupon whose valid seconds are above zero; for
                    // example, seconds 0, -1, 30, 60 pick the one with 30. An empty list, or one
                    // with no positive values, leaves candidate null.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((Coupon) candidate).getValidSeconds() <= 0);
                    Coupon firstValid = (Coupon) candidate;
                    CouponInfo info;
                    if (firstValid != null) {
                        info = CouponMapper.toCouponInfo(firstValid);
                    } else {
                        info = null;
                    }
                    frag = fragment;
                    // Before switching to the main dispatcher, the fragment and the fetch result
                    // are saved, because this coroutine may resume later at label 2.
                    if (info != null) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = app.utils.Q5.u;
                        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = qRN.jP.u;
                        CouponCheckInner inner = new CouponCheckInner(frag, callback, info, null);
                        this.result = frag;
                        this.pendingResult = pendingResult;
                        this.label = 2;
                        if (qOz.gK.eI(mainDispatcher, inner, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } else if (callback != null) {
                        callback.resumeWith(Boolean.FALSE);
                    }
                }
                // Reached for every Success, with or without a coupon. label 3 and the saved
                // result let the Failure checks run after resumption.
                CouponDialogHelper helper = CouponDialogHelper.INSTANCE;
                this.result = pendingResult;
                this.pendingResult = null;
                this.label = 3;
                if (helper.showAvailableCoupon(frag, true, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        }
        // Together the two checks resume the callback with false once for any Failure, whether or
        // not its error is a CancellationException. A Success resumes nothing here.
        boolean z = pendingResult instanceof Failure;
        if (z && !(((Failure) pendingResult).error instanceof CancellationException) && callback != null) {
            callback.resumeWith(Boolean.FALSE);
        }
        if (z) {
            Throwable error = ((Failure) pendingResult).error;
            if (error instanceof CancellationException) {
                CancellationException e = (CancellationException) error;
                if (callback != null) {
                    callback.resumeWith(Boolean.FALSE);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
