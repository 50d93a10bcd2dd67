/*
 * Coroutine body that reports an unsuccessful server response. It wraps the response message in a
 * failed UploadStatus and posts it as a CoverUpload event keyed by the file tag. create copies the
 * tag and response into a new instance bound to the given continuation, and invoke runs that
 * copy's invokeSuspend with Unit.
 */
package app.live.room4;

import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.response.ApiResponse;
import cover.CoverUpload;
import eventbus.EventBus;
import app.utils.Cs;

public final class UploadResultHandler extends quN.g2 implements qFu.pw_2 {
    public final String fileTag;
    public final ApiResponse<CheckUpload> response;

    public UploadResultHandler(String str, ApiResponse<CheckUpload> apiResponse, kotlin.coroutines.Continuation<? super UploadResultHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        fileTag = str;
        response = apiResponse;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadResultHandler) (Object)
                create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadResultHandler(fileTag, response, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        // Unlike UploadErrorHandler, the message is passed on as is, so a null msg from the server
        // reaches UploadStatus unchanged.
        final String str = response.getMsg();
        // false marks the upload as failed, with the two remaining fields left null.
        final UploadStatus uploadStatus = new UploadStatus(false, str, null, null);
        final String str4 = fileTag;
        EventBus.post(new CoverUpload(str4, uploadStatus));
        // Nothing here suspends, so Unit is returned directly.
        return kotlin.Unit.INSTANCE;
    }
}
