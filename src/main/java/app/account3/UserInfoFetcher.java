/*
 * Runs as a Kotlin coroutine state machine that sends formBuilder's form through
 * LoginAccountApi.setPhone and reports the outcome to the AccountViewModel. label records where to
 * resume: 0 sends the request, 1 unwraps its result, and 2 follows the closing 500 ms delay. Every
 * path that returns normally first sets either the user info or an error message, then waits 500
 * ms and sets loading to FALSE. create makes a fresh instance for each launch, and invoke starts
 * it at label 0.
 */
package app.account3;

import androidx.lifecycle.zM;

import logging.Logger;
import app.api3.LoginAccountApi;
import app.net5.GsonFactory;
import app.resources.ResourceHolder;
import app.response.ApiResponse;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.UserData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import okhttp3.FormBody;

// Submits the account form and publishes the resulting user info to the view model.
public final class UserInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * label starts at 0. It is set before each suspension point so the next invokeSuspend call
     * enters the matching branch.
     */
    public int label;
    public final FormBody.Builder formBuilder;
    public final AccountViewModel viewModel;

    public UserInfoFetcher(FormBody.Builder builder, AccountViewModel accountViewModel, Continuation<? super UserInfoFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.formBuilder = builder;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps label and the captured form and view model separate
        // between launches.
        return (Continuation<Unit>) (Continuation) new UserInfoFetcher(formBuilder, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        AccountViewModel accountViewModel = this.viewModel;
        if (i == 0) {
            // Rethrows if the coroutine was started with a failed result.
            ResultKt.throwOnFailure(obj);
            try {
                LoginAccountApi loginAccountApi = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                FormBody build = formBuilder.build();
                // Set before calling setPhone, so a suspended call resumes in the branch that
                // unwraps the response. If setPhone returns at once, obj already holds the
                // response and control falls through to the handling below.
                this.label = 1;
                obj = loginAccountApi.setPhone(build, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                // A failure while building or sending the form is shown with its message, or with
                // string ss2 when the exception has none.
                Throwable th = e;
                th.printStackTrace();
                zM<String> errorLiveData = accountViewModel.errorMessage;
                String message = th.getMessage();
                if (message == null) {
                    message = ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.ss2);
                }
                errorLiveData.jY(message);
                // Set before the delay so that resuming skips straight to clearing loading.
                this.label = 2;
                if (DelayKt.delay(500L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                accountViewModel.loading.jY(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        } else if (i == 1) {
            try {
                // On resume, an exception from setPhone is rethrown here and handled the same way
                // as a send failure.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
                zM<String> errorLiveData = accountViewModel.errorMessage;
                String message = e.getMessage();
                if (message == null) {
                    message = ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.ss2);
                }
                errorLiveData.jY(message);
                this.label = 2;
                if (DelayKt.delay(500L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                accountViewModel.loading.jY(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        } else if (i == 2) {
            ResultKt.throwOnFailure(obj);
            // Reached after the 500 ms delay suspended; it finishes the same way as the
            // non-suspending paths.
            accountViewModel.loading.jY(Boolean.FALSE);
            return Unit.INSTANCE;
        } else {
            // Shifts each printable ASCII character back by 37, wrapping within the printable range.
            char[] chars = new char[47];
            // The class never sets label above 2, so any other value ends in an
            // IllegalStateException whose message is built from the fixed 47-character text.
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        try {
            // A non-ApiResponse result, or data that is not UserData, throws here and is reported
            // through the catch below.
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                UserInfo userInfo = ((UserData) apiResponse.getData()).getUserInfo();
                // Success needs both isSuccess and a non-null userInfo. Only then is the user
                // published, saved as the session and loggedIn set. A success without userInfo is
                // shown as an error, using the server's msg or falling back to ss2.
                if (userInfo != null) {
                    accountViewModel.userInfoData.jY(userInfo);
                    UserRepository.saveSession(userInfo);
                    accountViewModel.loggedIn.jY(Boolean.TRUE);
                } else {
                    zM<String> errorLiveData2 = accountViewModel.errorMessage;
                    String msg = apiResponse.getMsg();
                    if (msg == null) {
                        msg = ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.ss2);
                    }
                    errorLiveData2.jY(msg);
                }
            } else {
                zM<String> errorLiveData3 = accountViewModel.errorMessage;
                String msg2 = apiResponse.getMsg();
                if (msg2 == null) {
                    msg2 = ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.ss2);
                }
                errorLiveData3.jY(msg2);
            }
            // The response is logged under logTag only when no exception was raised earlier in the
            // try block.
            Logger.LoggerInstance.debug(accountViewModel.logTag, apiResponse.toString());
        } catch (Exception th2) {
            th2.printStackTrace();
            zM<String> errorLiveData4 = accountViewModel.errorMessage;
            String message2 = th2.getMessage();
            if (message2 == null) {
                message2 = ResourceHolder.getStringById(com.syradex.lite.vibe.app.R.string.ss2);
            }
            errorLiveData4.jY(message2);
        }
        // All three outcomes of handling the response meet here: label 2, a 500 ms delay, then
        // loading is set to FALSE.
        this.label = 2;
        if (DelayKt.delay(500L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        accountViewModel.loading.jY(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
