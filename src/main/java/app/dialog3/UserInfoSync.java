/*
 * Coroutine body that sends an account-update form and applies the reply. invokeSuspend runs as a
 * state machine driven by label: state 0 builds the form and calls updateAccount with this object
 * as the continuation, and state 1 resumes with the ApiResponse. On success it saves the returned
 * UserInfo, writes false under a per-user preference key and dismisses the dialog. On a failed
 * response or any exception it shows a toast and leaves the dialog open.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.lib_commons.model.UserData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import okhttp3.FormBody;

import app.api3.LoginAccountApi;
import app.net5.ApiProvider;
import app.fragment.PrefsStore;
import app.response.ApiResponse;
import app.ui5.FullBleedDialog;
import app.user.UserRepository;
import app.activity.ToastUtils;

public final class UserInfoSync extends quN.g2 implements qFu.pw_2 {
    /**
     * 0 before the request and 1 after it has been issued; any other value is rejected.
     */
    public int label;
    /**
     * The form is built only on the first run, so fields added to the builder before then are what
     * gets sent.
     */
    public final FormBody.Builder builder;
    public final FullBleedDialog dialog;

    public UserInfoSync(FormBody.Builder builder, FullBleedDialog dialog, kotlin.coroutines.Continuation<? super UserInfoSync> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserInfoSync(builder, dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoSync) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // An unknown label throws IllegalStateException outside the try block, so it is not
            // turned into a toast.
            if (label != 1) {
                // Decode the obfuscated error text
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
                throw new IllegalStateException(new String(chars));
            }
        } else {
            // In state 0 the resume value goes to qp5.mi.u here, outside the try; in state 1 that
            // call is made inside the try, so anything it throws there is caught and shown.
            qp5.mi.u(obj);
        }
        try {
            if (label != 0) {
                qp5.mi.u(obj);
            } else {
                LoginAccountApi loginAccountApi = ApiProvider.getInstance(LoginAccountApi.class, true, true);
                FormBody build = builder.build();
                // Set before the call so that a suspended request resumes on the state 1 path
                // instead of resending the form.
                this.label = 1;
                obj = loginAccountApi.updateAccount(build, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                UserInfo userInfo = ((UserData) apiResponse.getData()).getUserInfo();
                // A success without UserInfo skips only saveSession; the preference write and the
                // dismissal still happen.
                if (userInfo != null) {
                    UserRepository.INSTANCE.getClass();
                    UserRepository.saveSession(userInfo);
                }
                StringBuilder sb = new StringBuilder();
                // Decode the obfuscated preference key prefix
                char[] chars = new char[33];
                for (int i2 = 0; i2 < 33; i2++) {
                    int c = "oi}cerglsvcwls{cmrxvshygichmepskc".charAt(i2);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i2] = (char) c;
                }
                sb.append(new String(chars));
                // The key is the decoded prefix followed by the uid, so the flag is stored per
                // user; getUid is called after saveSession has run.
                sb.append(UserRepository.getUid());
                PrefsStore.putBoolean(sb.toString(), false);
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            }
            // A failed response shows the server's message and returns Unit without dismissing the
            // dialog.
            ToastUtils.show(apiResponse.getMsg());
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception with a null message still shows a toast, with empty text.
            if (message == null) {
                message = "";
            }
            ToastUtils.show(message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
