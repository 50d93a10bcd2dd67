/*
 * Coroutine body that reports a failed upload. It turns a caught exception into a failed
 * UploadStatus and posts it as a CoverUpload event for the file tag. create copies the tag and
 * exception into a fresh instance bound to the given continuation. invoke runs that copy's
 * invokeSuspend once with Unit.
 */
package app.live.room4;

import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import cover.CoverUpload;
import eventbus.EventBus;
import app.utils.Cs;

public final class UploadErrorHandler extends quN.g2 implements qFu.pw_2 {
    public final Exception exception;
    public final String fileTag;

    public UploadErrorHandler(String str, Exception exc, kotlin.coroutines.Continuation<? super UploadErrorHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        fileTag = str;
        exception = exc;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadErrorHandler) (Object)
                create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadErrorHandler(fileTag, exception, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        String message = exception.getMessage();
        // A null exception message becomes an empty string, so UploadStatus always gets a non-null
        // message from this handler.
        if (message == null) {
            message = "";
        }

        // false marks the upload as failed; the last two fields stay null.
        final UploadStatus uploadStatus = new UploadStatus(false, message, null, null);
        final String str = fileTag;
        EventBus.post(new CoverUpload(str, uploadStatus));
        // The body never suspends, so it completes with Unit on its first and only call.
        return kotlin.Unit.INSTANCE;
    }
}
