/*
 * Loads the coupon summary for a CouponViewModel as a resumable coroutine body. The first run
 * builds a streaming request and runs FirstValueFetchB over the resulting flow on the IO
 * dispatcher. label records that it is waiting, so a resumed call goes straight to reading the
 * result. On success, each of the unused, used and expired coupon lists is mapped to CouponInfo
 * for the matching view model field. On a NetException failure it logs the error, and other
 * failures are dropped.
 */
package app.bag2;

import logging.Logger;

import app.coupon.Coupon;
import app.coupon.EmptyReply;
import app.coupon.CouponSummary;
import app.coupon.StreamingService;

import app.coupon4.CouponMapper;
import app.coupon4.ReasonedResult;
import app.coupon4.FirstValueFetchB;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;

import app.strings.ReviewConfig;

import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;

import androidx.lifecycle.zM;

import app.collections.CollectionUtils2;

import com.syradex.lib.wire.publish.NetException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.net3.CallOptions;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.Unit;

import app.model5.CachedMessage;
import okio.ByteString;

public final class CouponLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the request is sent, 1 while waiting on the fetch; invokeSuspend
     * rejects any other value.
     */
    public int label;
    public final CouponViewModel viewModel;

    /**
     * The arity passed to super is 2, matching Function2's scope and continuation arguments.
     */
    public CouponLoader(CouponViewModel viewModel, Continuation<? super CouponLoader> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CouponLoader(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Calling it as a Function2 creates a new instance for the given continuation and runs it
        // at once with Unit as the initial result.
        return ((CouponLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                // The shared ReasonedResult from CouponMapper.lazyInstance supplies both the
                // service (its value) and the source id (its reason).
                ReasonedResult source = (ReasonedResult) CouponMapper.lazyInstance.getValue();
                // This is set before the call that can suspend, so a resumed continuation enters
                // case 1 instead of rebuilding the request.
                this.label = 1;
                StreamingService service = source.value;
                // The request body is empty, and the last streamMetrics argument is an empty
                // string built from a zero-length array.
                EmptyReply request = new EmptyReply(ByteString.EMPTY);
                int sourceId = source.reason;
                CallOptions position = CallOptions.MIDDLE;
                char[] emptyChars = new char[0];
                Flow<CachedMessage<CouponSummary>> flow = service.streamMetrics(request, sourceId, null, null, position,
                        new String(emptyChars));
                // If the IO work suspends, COROUTINE_SUSPENDED goes back to the caller and the
                // result arrives later through case 1.
                $result = CoroutineLauncher.withContext(Dispatchers.IO, new FirstValueFetchB(flow, null), this);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // A failure delivered on resume is rethrown here and never reaches the Result2
                // cast below.
                ResultKt.throwOnFailure($result);
                break;
            // Any other label means the body was resumed while not waiting; it fails with an
            // IllegalStateException whose text is built by the shifting loop.
            default: {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // Each code in 33..127 moves down four, wrapping inside the range: 33
                        // gives -4, Java's % keeps the sign, so 94 is added to reach 90, and 90 +
                        // 33 = 123. Spaces and other codes pass through unchanged.
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String s = new String(chars);
                throw new IllegalStateException(s);
            }
        }
        // Both paths arrive here with the value FirstValueFetchB produced, which is expected to be
        // a Result2.
        Result2 outcome = (Result2) $result;

        if (outcome instanceof Success) {
            CouponSummary summary = (CouponSummary) ((Success) outcome).value;
            Logger.INSTANCE.d(ReviewConfig.decodeString("Q}FekGsytsrZmi{Qship"),
                    ReviewConfig.decodeString("kixYwivGsytsrMrFek srWyggiww ") + summary);
            CouponViewModel vm = this.viewModel;

            zM availList = vm.availableCoupons;
            // The three lists are handled alike; sizeOf only sets the initial capacity of each
            // mapped list, and coupon order is kept.
            Iterable<Coupon> unusedCoupons = (Iterable) summary.getUnused_coupon_detail_list();
            int unusedSize = CollectionUtils2.sizeOf(unusedCoupons);
            ArrayList availInfos = new ArrayList<>(unusedSize);
            for (Coupon coupon : unusedCoupons) {
                availInfos.add(CouponMapper.toCouponInfo(coupon));
            }
            availList.i5(availInfos);

            zM usedList = vm.usedCoupons;
            Iterable<Coupon> usedCoupons = (Iterable) summary.getUsed_detail_list();
            int usedSize = CollectionUtils2.sizeOf(usedCoupons);
            ArrayList usedInfos = new ArrayList<>(usedSize);
            for (Coupon coupon : usedCoupons) {
                usedInfos.add(CouponMapper.toCouponInfo(coupon));
            }
            usedList.i5(usedInfos);

            zM expiredList = vm.expiredCoupons;
            Iterable<Coupon> expiredCoupons = (Iterable) summary.getExpire_detail_list();
            int expiredSize = CollectionUtils2.sizeOf(expiredCoupons);
            ArrayList expiredInfos = new ArrayList<>(expiredSize);
            for (Coupon coupon : expiredCoupons) {
                expiredInfos.add(CouponMapper.toCouponInfo(coupon));
            }
            expiredList.i5(expiredInfos);
        }

        // 失败处理（NetException）
        if (outcome instanceof Failure) {
            // Only NetException errors are logged; any other Failure, or a Result2 that is neither
            // Success nor Failure, ends the coroutine without touching the view model.
            Throwable e = ((Failure) outcome).error;

            if (e instanceof NetException) {
                NetException netException = (NetException) e;
                Logger.error(
                        ReviewConfig.decodeString("Q}FekGsytsrZmi{Qship"),
                        ReviewConfig.decodeString("kixYwivGsytsrMrFek ivvsv>") + netException
                );
            }
        }
        return Unit.INSTANCE;
    }
}
