/*
 * Coroutine body that syncs the user session for the current uid. It takes the UserSessionStore
 * from the page's databaseLazy and calls its suspending syncSession with UserRepository.getUid().
 * Label 0 starts the call. If the call suspends, the coroutine resumes later with label 1, checks
 * the result and completes with Unit.
 */
package app.account.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import session.UserSessionStore;

import app.user.UserRepository;

public final class ProductListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * State-machine position: 0 before syncSession is called, 1 once it has been called and may
     * have suspended.
     */
    public int label;
    public final AccountPage this$0;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProductListLoader(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProductListLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ProductListLoader(AccountPage accountPage, Continuation<? super ProductListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = accountPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            UserSessionStore userSessionStore = (UserSessionStore) this.this$0.databaseLazy.getValue();
            String uid = UserRepository.getUid();
            // The label is set before the call so that a resumption enters the else branch instead
            // of calling syncSession a second time.
            this.label = 1;
            // COROUTINE_SUSPENDED means syncSession will resume this continuation later, so the
            // marker is passed up to the caller. Any other return value falls through to finish at
            // once.
            if (userSessionStore.syncSession(uid, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Any label other than 0 or 1 cannot come from this state machine, so it throws an
            // IllegalStateException whose message is built by the loop below.
            if (state != 1) {
                // Shift each printable ASCII character back by 37 within the 94-character range
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                throw new IllegalStateException(new String(chars));
            }
            // Resumption path (label 1): a failure from syncSession is rethrown here, otherwise
            // the body completes.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
