/*
 * Publishes an upload status text to a MediaUploadViewModel through updateUploadStatus. It then
 * fills an AnalyticsTracker with the token, the start time and the same text, and passes it to
 * FlagHelpers. There is no suspension point, so the whole body runs in one call and no label field
 * is kept.
 */
package app.avatar2;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.events.ParamChain;
import app.strings.StringTable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LongParamChain;

public final class UploadNoticeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $token;
    public final long $startTime;
    public final MediaUploadViewModel this$0;

    public UploadNoticeTask(MediaUploadViewModel mediaUploadViewModel, String token, long startTime, Continuation<? super UploadNoticeTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mediaUploadViewModel;
        this.$token = token;
        this.$startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadNoticeTask(this.this$0, this.$token, this.$startTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadNoticeTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sentinel is read but never compared, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure given at start; otherwise the body runs through.
        ResultKt.throwOnFailure(obj);
        this.this$0.updateUploadStatus(StringTable.decodeString("ytpseh gpsyh jemp"), null);
        final AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("mrjscytpsehckeppiv}cviw"));
        // The token's key is the value ParamChain.putThenKey returns after it is given the tracker
        // and further keys, so the token is added after whatever that call adds.
        tracker.putParam(
                ParamChain.putThenKey("4", tracker, StringTable.decodeString("wxexyw"), "x}ti"),
                this.$token
        );
        final String valueKey = StringTable.decodeString("wm~i");
        // Same pattern for the start time through LongParamChain. The text added here matches the
        // one given to updateUploadStatus above.
        tracker.putParam(
                LongParamChain.putThenKey(this.$startTime, tracker, valueKey, "qwk"),
                StringTable.decodeString("ytpseh gpsyh jemp")
        );
        // Applied last, once all params are set.
        FlagHelpers.defaultFlags.applyFlag(tracker, false, 3);
        return Unit.INSTANCE;
    }
}
