/*
 * Coroutine body that fetches the top three avatar URLs from UserApi.getAvatarTopThree. It loads
 * them, with the user's current avatar URL from the SettingsViewModel, into four image views of an
 * AvatarFragment. It resumes as a state machine keyed by label: 0 sends the request and 1 handles
 * the response after suspending. Each exception is printed and swallowed, so a network or parsing
 * failure ends the task with Unit and stops loading at that point.
 */
package app.profile;

import android.widget.ImageView;

import app.api3.UserApi;
import app.avatar2.SettingsViewModel;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import app.strings.ReviewConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ThumbnailLoadTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImageView firstAvatarView;
    public final AvatarFragment fragment;
    public int label;
    public final ImageView secondAvatarView;
    public final ImageView thirdAvatarView;
    /**
     * The current-avatar view gets the user's own URL; the other three get entries 0, 1 and 2 of
     * the response array, in that order.
     */
    public final ImageView currentAvatarView;

    /**
     * Argument order is current, first, second, third; create passes them back in the same order,
     * so each view keeps its slot on every launch.
     */
    public ThumbnailLoadTask(AvatarFragment avatarFragment, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Continuation<? super ThumbnailLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = avatarFragment;
        this.currentAvatarView = imageView;
        this.firstAvatarView = imageView2;
        this.secondAvatarView = imageView3;
        this.thirdAvatarView = imageView4;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new ThumbnailLoadTask(this.fragment, this.currentAvatarView, this.firstAvatarView, this.secondAvatarView, this.thirdAvatarView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbnailLoadTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AvatarFragment avatarFragment = this.fragment;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Any label other than 0 or 1 throws IllegalStateException with a fixed message.
            if (i != 1) {
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    // Printable characters are rotated back within the 94-character ASCII range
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
            // On resume, a failed request result is rethrown by throwOnFailure and caught here,
            // ending the task without touching the views.
            try {
                kotlin.ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                UserApi userApi = (UserApi) GsonFactory.getInstance(UserApi.class, true, true);
                // label is set to 1 before the call, so a later resume takes the state-1 path; a
                // call that completes without suspending falls straight through to the response
                // handling.
                this.label = 1;
                obj = userApi.getAvatarTopThree(ServiceLocator.getFormBody(), this);
                if (obj == obj2) {
                    return obj2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return kotlin.Unit.INSTANCE;
            }
        }
        try {
            ApiResponse apiResponse = (ApiResponse) obj;
            // A response that is not a success loads nothing, not even the current avatar.
            if (apiResponse.isSuccess()) {
                // The data is read as a JsonObject whose array must hold at least three entries.
                // Fewer cause IndexOutOfBoundsException, which is caught below after the current
                // avatar and any earlier entries have already loaded.
                JsonArray asJsonArray = ((JsonObject) apiResponse.getData()).getAsJsonArray(ReviewConfig.decodeString("xstcxlvii"));
                SettingsViewModel avatarModel = avatarFragment.avatarModel;
                if (avatarModel == null) {
                    avatarModel = null;
                }
                String value = (String) avatarModel.avatarUrlLive.getValue();
                // A null current URL is replaced by a fixed string before loading.
                if (value == null) {
                    value = ReviewConfig.decodeString("");
                }
                AvatarFragment.loadAvatar(avatarFragment, this.currentAvatarView, value);
                AvatarFragment.loadAvatar(avatarFragment, this.firstAvatarView, asJsonArray.get(0).getAsString());
                AvatarFragment.loadAvatar(avatarFragment, this.secondAvatarView, asJsonArray.get(1).getAsString());
                AvatarFragment.loadAvatar(avatarFragment, this.thirdAvatarView, asJsonArray.get(2).getAsString());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
