/*
 * Coroutine that requests user info from UserApi and copies its inReal value into the caller's
 * UserInfo, the saved session and ContentViewModel.vipState. On a failed response the message, or
 * an empty string, goes to titleData instead; any exception just prints its stack trace. The
 * request argument is built from a fixed string by the same four-place character shift used for
 * the error message.
 */
package app.avatar2;

import androidx.lifecycle.zM;
import app.api3.UserApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import app.response.ApiResponse;
import app.user.UserRepository;
import kotlinx.coroutines.CoroutineScope;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Changed in place on success and then saved, so the caller's object changes too.
     */
    public final UserInfo userInfo;
    public final ContentViewModel viewModel;

    public UserInfoUpdater(UserInfo userInfo, ContentViewModel viewModel, Continuation<? super UserInfoUpdater> completion) {
        super(2, (Continuation) completion);
        this.userInfo = userInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserInfoUpdater(this.userInfo, this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((UserInfoUpdater) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 runs the request, label 1 resumes after it, and any other value throws
        // IllegalStateException.
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (label != 1) {
            // Resumed in an unknown state
            char[] _tmp2 = new char[47];
            int _tmp2_idx = 0;
            while (_tmp2_idx < 47) {
                String _tmp2_str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                int _tmp2_ch = _tmp2_str.charAt(_tmp2_idx);
                if (_tmp2_ch <= 127 && _tmp2_ch >= 33) {
                    int _tmp2_mod = (_tmp2_ch - 37) % 94;
                    if (_tmp2_mod < 0) {
                        _tmp2_mod += 94;
                    }
                    _tmp2_ch = _tmp2_mod + 33;
                }
                _tmp2[_tmp2_idx] = (char) _tmp2_ch;
                _tmp2_idx++;
            }
            throw new IllegalStateException(new String(_tmp2));
        }
        try {
            switch (label) {
                case 0:
                    UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                    char[] _tmp = new char[7];
                    int _tmp_idx = 0;
                    while (_tmp_idx < 7) {
                        // Seven characters, each shifted back four places within the 94-code range
                        // and wrapped; an input code of 37 would give 0 + 33 = 33.
                        String _tmp_str = "mrcviep";
                        int _tmp_ch = _tmp_str.charAt(_tmp_idx);
                        if (_tmp_ch <= 127 && _tmp_ch >= 33) {
                            int _tmp_mod = (_tmp_ch - 37) % 94;
                            if (_tmp_mod < 0) {
                                _tmp_mod += 94;
                            }
                            _tmp_ch = _tmp_mod + 33;
                        }
                        _tmp[_tmp_idx] = (char) _tmp_ch;
                        _tmp_idx++;
                    }
                    // Set just before the call, after the argument is built, so a resume enters
                    // case 1 without rebuilding it.
                    this.label = 1;
                    obj = api.getUserInfo(new String(_tmp), this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // A failure delivered on resume is rethrown inside the try and ends in
                    // printStackTrace.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            ApiResponse response = (ApiResponse) obj;
            // Read before the success check, but only dereferenced in the success branch.
            UserInfo data = (UserInfo) response.getData();
            if (response.isSuccess()) {
                // Order matters: inReal is copied into userInfo before saveSession, so the saved
                // session holds the new value, and vipState gets the same value from the response.
                this.userInfo.setInReal(data.getInReal());
                UserRepository.saveSession(this.userInfo);
                this.viewModel.vipState.i5(data.getInReal());
            } else {
                zM<String> titleData = this.viewModel.titleData;
                String msg = response.getMsg();
                // A missing message is replaced by an empty string before it reaches titleData.
                if (msg == null) {
                    char[] _tmp3 = new char[0];
                    msg = new String(_tmp3);
                }
                titleData.i5(msg);
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
