/*
 * Coroutine that runs AccountCheckFetchTask and then clears the login UI and reports the outcome.
 * A Throwable from the fetch is caught and wrapped in a qp5.kg_2.aK, so both paths reach the same
 * cleanup: AccountLogin.loggingIn is cleared and both dialogs are dismissed. On failure it shows
 * either a code-based notice for a NetException or a generic toast. Otherwise it shows a
 * confirmation toast and invokes $onComplete.
 */
package app.account2;

import android.app.Dialog;

import app.activity.AppResources;
import app.activity.ToastUtils;
import app.ui6.DialogHelper;

import com.syradex.lib.nettier.okhttp.NetException;
import com.syradex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse;

import app.response.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountCheckHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckUsedAccountResponse $response;
    /**
     * Dialog dismissed together with $waitingDialog once the fetch has finished, whatever the
     * outcome.
     */
    public final Dialog $this_apply;
    public final Dialog $waitingDialog;
    /**
     * Invoked only on the non-failure path, after the confirmation toast.
     */
    public final Function0<Unit> $onComplete;
    private Object L$0;
    public int label;
    public final AccountLogin this$0;

    public AccountCheckHandler(AccountLogin this$0, Dialog this_apply, Dialog waitingDialog, CheckUsedAccountResponse response, Function0<Unit> onComplete, Continuation<? super AccountCheckHandler> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = this$0;
        this.$this_apply = this_apply;
        this.$waitingDialog = waitingDialog;
        this.$response = response;
        this.$onComplete = onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AccountCheckHandler accountCheckHandler = new AccountCheckHandler(this.this$0, this.$this_apply, this.$waitingDialog, this.$response, this.$onComplete, (Continuation) completion);
        // The scope passed to create is kept in L$0 so the first step can read it.
        accountCheckHandler.L$0 = value;
        return (Continuation<Unit>) (Continuation) accountCheckHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AccountCheckHandler) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object apiResponse;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        AccountLogin accountLogin = this.this$0;
        // Only labels 0 and 1 are valid; any other value throws IllegalStateException with a
        // message built at runtime from a fixed string.
        if (i != 0) {
            if (i != 1) {
                char[] chars = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    chars[i2] = (char) ((code > 127 || code < 33) ? code : ((code - 37) % 94 + 94) % 94 + 33);
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        }
        // The try covers both starting the fetch and resuming it, so a Throwable from either step
        // becomes a wrapped value instead of escaping before cleanup.
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(result);
            } else {
                CheckUsedAccountResponse checkUsedAccountResponse = this.$response;
                // label is set before the call so a resume after suspension skips the launch and
                // only checks the result.
                this.label = 1;
                result = qOz.gK.eI(app.utils.Q5.fg, new AccountCheckFetchTask(accountLogin, checkUsedAccountResponse, null), this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            apiResponse = (ApiResponse) result;
        } catch (Throwable throwable) {
            // Any Throwable becomes an aK holding it. The code below tells the two outcomes apart
            // by that type.
            apiResponse = new qp5.kg_2.aK(throwable);
        }
        // Cleanup runs on both success and failure: loggingIn is reset and both dialogs are closed
        // before any message appears.
        accountLogin.loggingIn = false;
        this.$this_apply.dismiss();
        this.$waitingDialog.dismiss();
        Throwable failure = qp5.kg_2.u(apiResponse);
        // When u yields a Throwable, a NetException is passed to DialogHelper with its code and
        // message, and any other Throwable shows a generic toast.
        if (failure != null) {
            if (failure instanceof NetException) {
                DialogHelper.checkAndNotify(((NetException) failure).getCode(), failure.getMessage());
            } else {
                ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
            }
        }
        // Any value that is not an aK is treated as an ApiResponse. A confirmation toast is shown
        // and $onComplete runs only on this path.
        if (!(apiResponse instanceof qp5.kg_2.aK)) {
            ApiResponse response = (ApiResponse) apiResponse;
            ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.sav));
            this.$onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
