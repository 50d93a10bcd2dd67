package app.live.room4;

import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.response.ApiResponse;
import cover.CoverUpload;
import eventbus.EventBus;
import app.utils.Cs;

/**
 * Reports a server response that was not a success. It posts a CoverUpload for the tag with an
 * unsuccessful status.
 */
public final class UploadResultHandler extends quN.g2 implements qFu.pw_2 {
    public final String fileTag;
    public final ApiResponse<CheckUpload> response;

    public UploadResultHandler(String str, ApiResponse<CheckUpload> apiResponse, qxy.al_2<? super UploadResultHandler> continuation) {
        super(2, (qxy.al_2) continuation);
        fileTag = str;
        response = apiResponse;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadResultHandler) (Object)
                create((Cs) coroutineScope, (qxy.al_2) continuation))
                .invokeSuspend(qp5.nN.u);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // The fresh instance keeps the tag and response, so each invocation posts the same event.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new UploadResultHandler(fileTag, response, (qxy.al_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        // Unlike UploadErrorHandler, the server message is passed on without a null substitute.
        final String str = response.getMsg();
        final UploadStatus uploadStatus = new UploadStatus(false, str, null, null, 12, null);
        final String str4 = fileTag;
        EventBus.post(new CoverUpload(str4, uploadStatus));
        return qp5.nN.u;
    }
}
