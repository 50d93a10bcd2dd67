package app.avatar2;

import app.api3.LoginAccountApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.user.UserRepository;

import com.luck.picture.lib.entity.LocalMedia;
import com.syradex.lite.vibe.app.lib_commons.model.UploadAvatarModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that uploads a picked image as the new avatar: the image is encoded by
 * PublishViewModel.encodeImage (which reports an oversized image itself), sent to
 * account/update_avatar with the user's token, and the stored avatar's url goes to
 * successMessage. A failed response or request goes to showError.
 */
public final class AvatarUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PublishViewModel viewModel;
    public final LocalMedia media;

    public AvatarUploadCoroutine(PublishViewModel viewModel, LocalMedia media, Continuation<? super AvatarUploadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.media = media;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AvatarUploadCoroutine(this.viewModel, this.media, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AvatarUploadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            switch (this.label) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    String encoded = PublishViewModel.encodeImage(this.viewModel, this.media);
                    // No media, or an image too large with no smaller copy: nothing is sent.
                    if (encoded == null) {
                        return Unit.INSTANCE;
                    }
                    LoginAccountApi api = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                    String token = UserRepository.INSTANCE.getToken();
                    // label must be 1 before the suspending call so that a resume goes to case 1.
                    this.label = 1;
                    obj = LoginAccountApi.LoginAccountApiDefaults.updateAvatarDefault(api, token, encoded, this);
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
            ApiResponse<UploadAvatarModel> response = (ApiResponse<UploadAvatarModel>) obj;
            UploadAvatarModel data = response.getData();
            if (response.isSuccess() && data != null) {
                this.viewModel.successMessage.postValue(data.getAvatarUrl());
            } else {
                this.viewModel.showError(response.getMsg());
            }
        } catch (Exception e) {
            // showError falls back to its generic text for a null message.
            this.viewModel.showError(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
