/*
 * Coroutine body that runs AccountSwitchActivity.switchAccount for one UserInfo, as launched by
 * LoginCallback. It follows the Kotlin suspend-lambda state machine: label 0 is the first run,
 * label 1 is the resumption after switchAccount suspended, and any other label is rejected. create
 * makes a fresh copy for each start, and invoke starts that copy at once with Unit.
 */
package app.account;

import app.account.view.AccountSwitchActivity;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SwitchAccountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AccountSwitchActivity this$0;
    public final UserInfo userInfo;

    public SwitchAccountLambda(final AccountSwitchActivity accountRepository, final UserInfo userInfo, final Continuation<? super SwitchAccountLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = accountRepository;
        this.userInfo = userInfo;
    }

    @Override
    public final Continuation<Unit> create(final Object result, final Continuation<?> continuation) {
        // The new instance begins at label 0, so each start runs from the beginning, apart from
        // this one.
        return (Continuation<Unit>) (Continuation) new SwitchAccountLambda(this.this$0, this.userInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SwitchAccountLambda) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any label other than 0 or 1 throws IllegalStateException with a message built by the
        // loop below.
        if (this.label != 0) {
            if (this.label != 1) {
                // decode the shifted string
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int hW = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (hW < 0) {
                            hW += 94;
                        }
                        charAt = hW + 33;
                    }
                    cs[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(cs));
            }
            // On resumption, throwOnFailure rethrows if switchAccount completed with an exception;
            // otherwise the body finishes with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // label must be set before the call. If switchAccount suspends, the resumption
            // re-enters here and takes the label 1 branch instead of calling switchAccount again.
            this.label = 1;
            if (AccountSwitchActivity.switchAccount(this.this$0, this.userInfo, this) == suspended) {
                // Returning the suspended marker gives control back until switchAccount resumes
                // this continuation.
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
