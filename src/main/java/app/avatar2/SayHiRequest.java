/*
 * Coroutine body that sends a greeting to one peer for a LiveStatusViewModel and turns the outcome
 * into an errorMessage update plus a reported event. It shares the view model's isRefreshing flag
 * as a single-flight guard. The flag is set before the AccountApi call and cleared once the
 * response or a caught exception has been handled. State 0 checks the guard and issues
 * sendGreeting, possibly suspending. State 1 resumes with the response.
 */
package app.avatar2;

import androidx.lifecycle.zM;
import app.api3.AccountApi;
import com.syradex.lite.vibe.app.lib_commons.model.SayHiData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import app.net5.GsonFactory;
import report.ErrorLogHelper;
import app.response.ApiResponse;
import scene.EventScene;
import text.StringDecoder;
import app.user.UserRepository;
import app.guide.GreetingMessages;

public final class SayHiRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Peer that receives the greeting. It is also passed to GreetingMessages when the request
     * succeeds.
     */
    public final String $peerId;
    public int label;
    public final LiveStatusViewModel this$0;

    public SayHiRequest(LiveStatusViewModel liveStatusViewModel, String str, Continuation<? super SayHiRequest> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = liveStatusViewModel;
        this.$peerId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, with its own label.
        return (Continuation<Unit>) (Continuation) new SayHiRequest(this.this$0, this.$peerId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SayHiRequest) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        String str = this.$peerId;
        int index = 0;
        LiveStatusViewModel liveStatusViewModel = this.this$0;
        done: {
            Exception exception;
            failed: {
                if (i != 0) {
                    // An invalid state throws IllegalStateException. The message is rebuilt from a
                    // fixed string by moving characters from 33 to 127 back four places within a
                    // 94-character window.
                    if (i != 1) {
                        char[] chars = new char[47];
                        for (; index < 47; index++) {
                            int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            chars[index] = (char) charAt;
                        }
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    try {
                        // Resumed with the request result. A failed result goes to the exception
                        // path, which also clears isRefreshing.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        // Only one greeting request may run at a time
                        if (liveStatusViewModel.isRefreshing) {
                            // Returns without clearing the flag, because this call never set it.
                            return Unit.INSTANCE;
                        }
                        liveStatusViewModel.isRefreshing = true;
                        AccountApi accountApi = GsonFactory.getInstance(AccountApi.class, true, true);
                        String fromHome = EventScene.FromHome.getName();
                        UserRepository.INSTANCE.getClass();
                        UserInfo userInfo = UserRepository.getUserInfo2();
                        // Purchase flag sent with the greeting. It is 0 only when user info exists
                        // and neverPurchase is true, and 1 otherwise, including when there is no
                        // user info. For example, a user who never purchased gives 1 ^ 1 = 0.
                        int i2 = (userInfo != null && userInfo.neverPurchase() ? 1 : 0) ^ 1;
                        // Label 1 is stored before the call so a suspension resumes in the
                        // response branch.
                        this.label = 1;
                        obj = accountApi.sendGreeting(fromHome, str, i2, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                ApiResponse apiResponse2;
                boolean success;
                try {
                    apiResponse2 = (ApiResponse) obj;
                    String userId = liveStatusViewModel.userId;
                    int status = apiResponse2.getStatus();
                    // Reported before the success check, so each response, successful or not,
                    // produces one event with the server status and message.
                    LiveStatusViewModel.reportEvent(liveStatusViewModel, userId, new Integer(status), apiResponse2.getMsg());
                    success = apiResponse2.isSuccess();
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
                zM<String> mutableLiveData = liveStatusViewModel.errorMessage;
                try {
                    // On success, the greeting text from the response data is handed to
                    // GreetingMessages, or a zero-length string when there is none. A fixed string
                    // rebuilt with the four-place shift is then posted to errorMessage through i5.
                    if (success) {
                        String content = ((SayHiData) apiResponse2.getData()).getContent();
                        if (content == null) {
                            char[] chars = new char[0];
                            content = new String(chars);
                        }
                        GreetingMessages.sendGreetingMessage(str, content, EventScene.FromHome);
                        char[] chars = new char[7];
                        for (int index2 = 0; index2 < 7; index2++) {
                            int charAt = "wyggiww".charAt(index2);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            chars[index2] = (char) charAt;
                        }
                        mutableLiveData.i5(new String(chars));
                        break done;
                    }
                    // Statuses 0 and 4061 are recognized failure codes, each logged and mapped to
                    // its own fixed message. Any other status is logged as an error with the
                    // server message and mapped to a shared message.
                    if (apiResponse2.getStatus() == 0) {
                        Logger logger = Logger.INSTANCE;
                        Logger.info(StringDecoder.decode("YwivMrjsZQ"), StringDecoder.decode("wirhKviixmrk lew wirh"));
                        mutableLiveData.i5(StringDecoder.decode("lewcwirh"));
                        break done;
                    }
                    if (apiResponse2.getStatus() == 4061) {
                        Logger logger = Logger.INSTANCE;
                        Logger.info(StringDecoder.decode("YwivMrjsZQ"), StringDecoder.decode("wirhKviixmrk pmqmx"));
                        mutableLiveData.i5(StringDecoder.decode("pmqmx"));
                        break done;
                    }
                    Logger logger = Logger.INSTANCE;
                    Logger.error(StringDecoder.decode("YwivMrjsZQ"), StringDecoder.decode("wirhKviixmrk jemp>") + apiResponse2.getMsg());
                    mutableLiveData.i5(StringDecoder.decode("rix{svocivv"));
                    break done;
                } catch (Exception e) {
                    exception = e;
                }
            }
            // A caught exception posts the same shared message as an unrecognized status, and
            // reports status -100 with the exception's message.
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("YwivMrjsZQ");
            ErrorLogHelper.logException("wirhKviixmrk i|gitxmsr> ", new StringBuilder(), exception, tag);
            liveStatusViewModel.errorMessage.i5(StringDecoder.decode("rix{svocivv"));
            LiveStatusViewModel.reportEvent(liveStatusViewModel, liveStatusViewModel.userId, new Integer(-100), exception.getMessage());
        }
        // Reached after success, after each status branch and after the exception path, so the
        // guard is released for the next greeting.
        liveStatusViewModel.isRefreshing = false;
        return Unit.INSTANCE;
    }
}
