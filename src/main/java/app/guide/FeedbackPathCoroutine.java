/*
 * Coroutine body that asks UserApi for the mid-feedback path and applies the reply to app-wide
 * state. The reviewer flag goes to ReviewConfig.setFeatureFlag, a non-null proxy token is written
 * to the user PrefsStore, and a non-null path replaces OcrActivity.pathPrefix. It follows the
 * suspend state machine: state 0 issues the request, state 1 resumes with its result, and both
 * then reach the same reply handling. Any Exception from the request, its resumption or the reply
 * handling ends in one error log, and the body then completes with Unit.
 */
package app.guide;

import com.syradex.lite.vibe.app.lib_commons.model.MidFeedBackPath;

import app.account.view.OcrActivity;
import logging.Logger;
import app.api3.UserApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import app.storage.PrefsStore;
import app.strings.ReviewConfig;
import app.user.UserRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import logging.ErrorLog;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedbackPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the request and 1 while it is suspended; any
     * other value reaches the default branch.
     */
    public int state;


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; each call returns a fresh instance in state 0 bound to
        // the given completion.
        return (Continuation<Unit>) (Continuation) new FeedbackPathCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs it straight from state 0, with Unit as the first
        // result.
        return ((FeedbackPathCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        // Any break to this label skips the reply handling and goes to the error log at the end,
        // with error already set.
        failed: {
            Object response;
            switch(this.state) {
                case 0:
                    ResultKt.throwOnFailure(result);

                    try {
                        UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                        // The state is set before the call, so if the call suspends, resumption
                        // enters case 1 and does not repeat the request.
                        this.state = 1;
                        response = api.getMidFeedbackPath(ServiceLocator.getFormBody(), this);
                        // The request suspended; its outcome arrives later as the argument of
                        // invokeSuspend in state 1.
                        if (response == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // The call returned without suspending, so response already holds the reply.
                    break;
                case 1:
                    try {
                        // A failed request arrives as a failure result; rethrowing it sends it
                        // down the same error path as a synchronous exception.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    response = result;
                    break;
                default: {
                    // the message is stored shifted within the printable ASCII range
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        // Only characters 33 to 127 are shifted, and they wrap back into the
                        // 94-character range that starts at 33; all other characters pass through
                        // unchanged.
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    throw new IllegalStateException(new String(chars));
                }
            }

            try {
                ApiResponse apiResponse = (ApiResponse) response;
                // Data is read before the success check but used only in the success branch; if
                // data is null there, the exception is caught below and logged.
                MidFeedBackPath data = (MidFeedBackPath) apiResponse.getData();
                if (apiResponse.isSuccess()) {
                    Logger.INSTANCE.info(ReviewConfig.decodeString("JiihFegoLipt"), ReviewConfig.decodeString("uyiv}QmhJiihfegoTexl wyggiww") + apiResponse);

                    ReviewConfig.setFeatureFlag(data.isReviewer());
                    String cProxyToken = data.getCProxyToken();
                    // A null token leaves any value stored earlier untouched.
                    if (cProxyToken != null) {
                        PrefsStore prefs = UserRepository.INSTANCE.getStore().store();
                        // the key is stored shifted within the printable ASCII range
                        char[] keyChars = new char[12];
                        for (int i = 0; i < 12; i++) {
                            int c = "oi}cl9cxsoir".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            keyChars[i] = (char) c;
                        }
                        prefs.put(new String(keyChars), cProxyToken);
                    }

                    String path = data.getPath();
                    // A null path keeps the current prefix. The field is static, so every reader
                    // of OcrActivity.pathPrefix sees the new value.
                    if (path != null) {
                        OcrActivity.pathPrefix = path;
                    }
                    return Unit.INSTANCE;
                }
                // A reply that is not a success is only logged; the flag, token and path stay
                // unchanged.
                Logger.INSTANCE.info(ReviewConfig.decodeString("JiihFegoLipt"), ReviewConfig.decodeString("uyiv}QmhJiihfegoTexl wyggiww rsx>") + apiResponse);
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }

        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("JiihFegoLipt");
        // All three catch points end here, and the exception is handed to ErrorLog along with the
        // tag.
        ErrorLog.log("uyiv}QmhJiihfegoTexl ivvsv ", new StringBuilder(), error, tag);
        return Unit.INSTANCE;
    }

    public FeedbackPathCoroutine() {
        super(0);
        // not meant to be called; always throws
        throw null;
    }

    public FeedbackPathCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

}
