package app.live.room4;

import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import cover.CoverUpload;
import eventbus.EventBus;
import app.utils.Cs;

/**
 * Reports an upload that threw: posts a CoverUpload for the tag whose status is unsuccessful and
 * carries the exception text.
 */
public final class UploadErrorHandler extends quN.g2 implements qFu.pw_2 {
    public final Exception exception;
    public final String fileTag;

    public UploadErrorHandler(String str, Exception exc, qxy.al_2<? super UploadErrorHandler> continuation) {
        super(2, (qxy.al_2) continuation);
        fileTag = str;
        exception = exc;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadErrorHandler) (Object)
                create((Cs) coroutineScope, (qxy.al_2) continuation))
                .invokeSuspend(qp5.nN.u);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // The fresh instance keeps the tag and exception, so each invocation posts the same event.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new UploadErrorHandler(fileTag, exception, (qxy.al_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        String message = exception.getMessage();
        // getMessage may be null, so an empty message is sent instead of null.
        if (message == null) {
            message = "";
        }

        final UploadStatus uploadStatus = new UploadStatus(false, message, null, null, 12, null);
        final String str = fileTag;
        EventBus.post(new CoverUpload(str, uploadStatus));
        return qp5.nN.u;
    }
}
