package app.avatar2;

import app.api3.LoginAccountApi;
import app.net5.GsonFactory;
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
import logging.Logger;
import okhttp3.FormBody;

/**
 * Coroutine body of PublishViewModel.submitForm: sends the profile form to account/update. On
 * success the returned user is saved as the session and posted to liveData, which the edit
 * screens observe; a failed response or request goes to showError. loading ends either way.
 */
public final class UserInfoFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FormBody.Builder form;
    public final PublishViewModel viewModel;
    /** The form's fields as text, for the log line. */
    public final StringBuilder log;

    public UserInfoFetchJob(FormBody.Builder form, PublishViewModel viewModel, StringBuilder log, Continuation<? super UserInfoFetchJob> completion) {
        super(2, (Continuation) completion);
        this.form = form;
        this.viewModel = viewModel;
        this.log = log;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserInfoFetchJob(this.form, this.viewModel, this.log, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((UserInfoFetchJob) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            switch (this.label) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    Logger.info("UserInfoFetchJob", this.log.toString());
                    LoginAccountApi api = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                    // label must be 1 before the suspending call so that a resume does not send the
                    // form again.
                    this.label = 1;
                    obj = api.updateAccount(this.form.build(), this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException();
            }
            ApiResponse<UserData> response = (ApiResponse<UserData>) obj;
            UserData data = response.getData();
            UserInfo userInfo = data == null ? null : data.getUserInfo();
            if (response.isSuccess() && userInfo != null) {
                UserRepository.saveSession(userInfo);
                this.viewModel.liveData.i5(userInfo);
            } else {
                this.viewModel.showError(response.getMsg());
            }
        } catch (Exception e) {
            // showError falls back to its generic text for a null message.
            this.viewModel.showError(e.getMessage());
        }
        this.viewModel.loading.i5(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
