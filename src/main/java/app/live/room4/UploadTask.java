/*
 * Coroutine state machine that sends the file tag to the server URL through ApiService and then
 * dispatches the outcome. state records the resume point: 1 after the upload call, 2 after
 * FileUploadCoroutine, 3 after UploadResultHandler, 4 after UploadErrorHandler. A successful
 * response runs FileUploadCoroutine with the response, file name and tag. An unsuccessful response
 * or any exception runs a handler that posts a failed CoverUpload.
 */
package app.live.room4;

import logging.Logger;
import app.api3.ApiService;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;

import app.utils.Cs;
import app.utils.Q5;
import app.utils.gK;

public final class UploadTask extends quN.g2 implements qFu.pw_2 {
    public final String fileName;
    public final String fileTag;
    /**
     * 0 on a fresh instance; it is set before each suspending call so that a resumed invokeSuspend
     * knows which step finished.
     */
    public int state;
    public final String serverUrl;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadTask) (Object)
                create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public UploadTask(String str, String str2, String str3, kotlin.coroutines.Continuation<? super UploadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.serverUrl = str;
        this.fileTag = str2;
        this.fileName = str3;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        final String str = fileTag;
        final String str2 = fileName;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadTask(serverUrl, str, str2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        String str = fileTag;
        // States 1 to 3 are handled inside the try below, and state 4 returns at once. Any other
        // value throws IllegalStateException with a fixed message.
        switch (i) {
            case 0:
                qp5.mi.u(obj);
                break;
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                qp5.mi.u(obj);
                return kotlin.Unit.INSTANCE;
            default:
                // Shift each printable ASCII character back within the 94-character range
                char[] message = new char[47];
                for (int j = 0; j < 47; j++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    message[j] = (char) c;
                }
                throw new IllegalStateException(new String(message));
        }
        try {
            if (i == 0) {
                final ApiService apiService = GsonFactory.getInstance(ApiService.class, true, true);
                final String str2 = serverUrl;
                // state is set before the call, so that if uploadFile suspends and later resumes
                // this continuation, execution enters the i == 1 branch with obj holding the
                // response.
                state = 1;
                obj = apiService.uploadFile(str2, str, this);
                // COROUTINE_SUSPENDED means the result arrives later, so control returns to the
                // caller until resumption.
                if (obj == obj2) {
                    return obj2;
                }
            } else if (i == 1) {
                qp5.mi.u(obj);
            } else {
                // Resumed after one of the result handlers finished
                qp5.mi.u(obj);
                return kotlin.Unit.INSTANCE;
            }

            // A result that is not an ApiResponse throws ClassCastException, which the catch below
            // turns into an error event.
            final ApiResponse apiResponse = (ApiResponse) obj;
            Logger.INSTANCE.info(ReviewConfig.decodeString("qwq1psk"), ReviewConfig.decodeString("etm viwypx ") + apiResponse);

            if (true == apiResponse.isSuccess()) {
                final String str3 = fileName;
                // State 2 leads, on resume, to the early return in the else branch. Either way
                // this path ends with Unit.
                state = 2;
                Object withContext = gK.eI(Q5.fg, new FileUploadCoroutine(apiResponse, str3, str, null), this);
                if (withContext == obj2) {
                    return obj2;
                }
                return kotlin.Unit.INSTANCE;
            }

            // Reached only when isSuccess is false; the response goes to UploadResultHandler keyed
            // by the file tag.
            state = 3;
            if (gK.eI(qRN.jP.u, new UploadResultHandler(str, apiResponse, null), this) == obj2) {
                return obj2;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Exception ex) {
            // Exceptions from the upload, the cast, logging or the success dispatch all land here.
            // State 4 routes any later resume to the early return in the switch.
            state = 4;
            if (gK.eI(qRN.jP.u, new UploadErrorHandler(str, ex, null), this) == obj2) {
                return obj2;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
