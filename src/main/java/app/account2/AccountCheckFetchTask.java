/*
 * Coroutine body that calls UserApi.deleteUser for the uid taken from a CheckUsedAccountResponse
 * and returns whatever that call produces. It is a two-state machine: label 0 starts the call and
 * may suspend, and label 1 resumes with the call's result. AccountCheckHandler passes it to
 * qOz.gK.eI and casts the result to ApiResponse.
 */
package app.account2;

import app.api3.UserApi;

import com.syradex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountCheckFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the uid. It is captured at construction and copied into each new instance that
     * create builds.
     */
    public final CheckUsedAccountResponse $response;
    /**
     * Resume point: 0 before the request is sent, 1 once deleteUser has been called.
     */
    public int label;
    /**
     * Owning AccountLogin; only its serviceLazy is read here, to obtain the UserApi.
     */
    public final AccountLogin this$0;

    public AccountCheckFetchTask(AccountLogin accountLogin, CheckUsedAccountResponse checkUsedAccountResponse, Continuation<? super AccountCheckFetchTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = accountLogin;
        this.$response = checkUsedAccountResponse;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AccountCheckFetchTask(this.this$0, this.$response, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AccountCheckFetchTask) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // First entry: a failure passed in is rethrown before the request starts.
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            UserApi userApi = (UserApi) this.this$0.serviceLazy.getValue();
            String uid = this.$response.getUid();
            // The second deleteUser argument is built at runtime: each character from 33 to 127 of
            // the fixed string is rotated within a 94-code range, and any other character is
            // copied as is.
            char[] chars = new char[9];
            for (int i2 = 0; i2 < 9; i2++) {
                int code = "tivqerirx".charAt(i2);
                chars[i2] = (char) ((code > 127 || code < 33) ? code : ((code - 37) % 94 + 94) % 94 + 33);
            }
            // label is set before the call, so that if deleteUser suspends, the next invokeSuspend
            // goes to the else branch.
            this.label = 1;
            result = userApi.deleteUser(uid, new String(chars), this);
            // COROUTINE_SUSPENDED is passed straight up; the real result arrives later as the
            // argument of invokeSuspend.
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Only labels 0 and 1 exist, so any other value throws IllegalStateException with a
            // message built the same way.
            if (i != 1) {
                char[] chars2 = new char[47];
                for (int i3 = 0; i3 < 47; i3++) {
                    int code2 = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i3);
                    chars2[i3] = (char) ((code2 > 127 || code2 < 33) ? code2 : ((code2 - 37) % 94 + 94) % 94 + 33);
                }
                throw new IllegalStateException(new String(chars2));
            }
            // Resumed after suspension: a failed result is rethrown; otherwise it falls through
            // and is returned unchanged.
            ResultKt.throwOnFailure(result);
        }
        return result;
    }
}
