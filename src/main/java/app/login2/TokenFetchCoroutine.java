/*
 * Coroutine body that, for a user with a uid, calls LiveApi.endLive with the uid, the app package
 * name and the given appKey. It logs the response and stores false in PrefsStore under a fixed
 * key. It runs as a label state machine: state 0 starts the call and may suspend, state 1 resumes
 * with the response, and any other label throws. Failures during the call or the store are logged,
 * not rethrown.
 */
package app.login2;

import app.strings.ReviewConfig;
import app.core3.AppApplication;
import app.net5.GsonFactory;
import app.live.api.LiveApi;
import app.user.UserRepository;
import app.response.ApiResponse;
import app.fragment.PrefsStore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TokenFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String appKey;
    /**
     * Keeps the uid across the suspension so the resumed pass can log it.
     */
    public String token;
    /**
     * 0 means not yet started and 1 means suspended inside endLive.
     */
    public int label;

    public TokenFetchCoroutine(String appKey, Continuation continuation) {
        super(2, continuation);
        this.appKey = appKey;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TokenFetchCoroutine(this.appKey, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((TokenFetchCoroutine) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String uid;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Any label other than 0 or 1 is an invalid resume and throws IllegalStateException.
        if (i != 0) {
            if (i != 1) {
                // Shifts each printable character of the encoded message back into place
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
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
                throw new IllegalStateException(new String(chars));
            }
        } else {
            // A fresh start rethrows an incoming failure outside the try, but on resume the
            // failure is checked inside the try, so a failed endLive is only logged.
            ResultKt.throwOnFailure(value);
        }
        try {
            if (i != 0) {
                uid = this.token;
                ResultKt.throwOnFailure(value);
            } else {
                UserRepository.INSTANCE.getClass();
                uid = UserRepository.getUid();
                // Without a uid nothing is sent, and Unit is returned at once.
                if (TextUtils.isEmpty(uid)) {
                    return Unit.INSTANCE;
                }
                Context context = AppApplication.instance;
                if (context == null) {
                    context = null;
                }
                String pkgName = context.getPackageName();
                LiveApi Api = GsonFactory.getInstance(LiveApi.class, true, true);
                String arg = new String(new char[0]);
                // The uid and the label are saved before the call, so a later resume continues at
                // state 1 with the same uid.
                this.token = uid;
                this.label = 1;
                value = Api.endLive(arg, uid, pkgName, this.appKey, this);
                // COROUTINE_SUSPENDED means endLive will resume this body later; otherwise value
                // already holds the response and flows on to logging.
                if (value == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            Log.i(ReviewConfig.decodeString("hu1pmzi"), ReviewConfig.decodeString("qemr wxst pmzi ") + uid + ReviewConfig.decodeString("0viwypxA") + ((ApiResponse) value));
            Boolean pushBool = Boolean.FALSE;
            PrefsStore.instance.getClass();
            // False is stored after any response arrives; the response content is not checked
            // first.
            PrefsStore.put(pushBool, ReviewConfig.decodeString("oi}cwxevxcpmzi"));
        } catch (Exception e) {
            // Any exception from the call, the logging or the store is logged under the same tag,
            // and the body still returns Unit.
            Log.e(ReviewConfig.decodeString("hu1pmzi"), ReviewConfig.decodeString("hu1pmzi qemr wxst pmzi ivvsv ") + e);
        }
        return Unit.INSTANCE;
    }
}
