/*
 * Logs an upload failure and publishes an UploadStatus to the given LiveData, with false and a
 * failure message. It never suspends. create copies only the LiveData, so each run builds a fresh
 * status object.
 */
package app.guide;

import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import text.StringObfuscationHelper;
import logging.Logger;

public final class UploadFailureNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same status LiveData that UploadFileJob passes in.
     */
    public final MutableLiveData<UploadStatus> $statusData;

    public UploadFailureNotifier(MutableLiveData<UploadStatus> mutableLiveData, Continuation<? super UploadFailureNotifier> completion) {
        super(2, (Continuation) completion);
        this.$statusData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UploadFailureNotifier(this.$statusData, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadFailureNotifier) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Logger.INSTANCE.d(StringObfuscationHelper.decodeString("YtpsehYxmp"), StringObfuscationHelper.decodeString("ytpseh jemp"));
        // The last two status fields are left null on failure.
        UploadStatus status = new UploadStatus(false, StringObfuscationHelper.decodeString("ytpseh jemp"), null, null);
        // setValue must be called on the main thread, which is why UploadFileJob runs this
        // notifier through withContext on the main dispatcher.
        this.$statusData.setValue(status);
        return Unit.INSTANCE;
    }
}
