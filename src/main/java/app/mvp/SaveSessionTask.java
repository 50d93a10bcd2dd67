/*
 * Coroutine state machine that requests an SMS code and reports the outcome to the owning
 * SmsVerifyController. invoke builds a fresh copy through create and runs invokeSuspend on it.
 * With label 0 it starts the request and sets label to 1 before the suspending call, so a resumed
 * run with label 1 picks up at the response. A successful ApiResponse starts the controller's
 * countdown. An unsuccessful one shows its message and sets pendingResend. Any exception is
 * logged, shown as a toast with a default text, and also sets pendingResend.
 */
package app.mvp;

import app.account2.CountdownDefaults;
import app.account2.CountdownTimer;
import logging.Logger;
import app.api3.LoginAccountApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

public final class SaveSessionTask extends quN.g2 implements pw_2 {
    /**
     * State-machine position: 0 before the request is sent, 1 once it has been issued and the
     * result is awaited.
     */
    public int label;
    public final String token;
    public final String userId;
    public final String phone;
    public final SmsVerifyController this$;
    public final String countryCode;
    public final String extra;

    public SaveSessionTask(String str, String str2, String str3, String str4, String str5, SmsVerifyController smsVerifyController, kotlin.coroutines.Continuation<? super SaveSessionTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.userId = str;
        this.token = str2;
        this.phone = str3;
        this.countryCode = str4;
        this.extra = str5;
        this.this$ = smsVerifyController;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        SaveSessionTask saveSessionTask = new SaveSessionTask(userId, token, phone, countryCode, extra, this.this$, (kotlin.coroutines.Continuation) continuation);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) saveSessionTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSessionTask) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        SmsVerifyController controller = this.this$;
        done:
        {
            Exception failure;
            failed:
            {
                // Label 1 means the coroutine is resuming after the suspended request; any other
                // non-zero label throws IllegalStateException.
                if (label != 0) {
                    if (label != 1) {
                        // shift printable ASCII characters back by 4 within the 33..126 range
                        char[] chars = new char[47];
                        for (int i = 0; i < 47; i++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    try {
                        // mi.u is applied to the resumed value; anything it throws goes to the
                        // shared failure handling below.
                        mi.u(obj);
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                } else {
                    mi.u(obj);
                    try {
                        LoginAccountApi api = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                        // Set before the call so that, if the call suspends, the resumed run
                        // enters the label 1 branch instead of sending again.
                        this.label = 1;
                        // 31 sets the low five bits, which under Kotlin's default-argument
                        // convention picks the default for each of the five parameters passed here
                        // as null; this task is the continuation.
                        obj = LoginAccountApi.DefaultImpls.sendSmsCodeWithDefaults(api, null, null, null, null, this, 31);
                        // When the call suspends, the marker is returned, and invokeSuspend is
                        // later called again with the response as obj.
                        if (obj == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                }
                try {
                    // Reached either right away, when the call returned without suspending, or
                    // after a resumed run with label 1.
                    ApiResponse apiResponse = (ApiResponse) obj;
                    if (apiResponse.isSuccess()) {
                        CountdownTimer countdownTimer = CountdownDefaults.DEFAULT_TIMER;
                        String str = SmsVerifyController.logTag;
                        controller.startCountdown();
                        break done;
                    }
                    String error = apiResponse.getMsg();
                    apiResponse.getStatus();
                    SmsVerifyController.showErrorToast(controller, error);
                    // pendingResend is set true here and on the exception path, but not on
                    // success.
                    controller.pendingResend = true;
                    break done;
                } catch (Exception e) {
                    failure = e;
                }
            }
            Logger instance = Logger.INSTANCE;
            // Every caught exception ends up here; String.valueOf turns a null message into the
            // text "null".
            Logger.error(ReviewConfig.decodeString("gshiTviwirxiv"), String.valueOf(failure.getMessage()));
            SmsVerifyController.showErrorToast(controller, ReviewConfig.decodeString(""));
            controller.pendingResend = true;
        }
        return Unit.INSTANCE;
    }
}
