/*
 * Fetches user action info for a trigger from the remote API, waits two seconds, then runs
 * UserInviteSender with that info on the main dispatcher. It is a resumable coroutine body: label
 * records where to continue, and the L$ fields carry locals across each suspension. Control runs
 * through the fetch (label 1), the delay (label 2) and the main-thread invite (label 3). A result
 * that is not Success ends the run right after the fetch, with no delay and no invite.
 */
package app.guide;

import android.content.Context;

import app.muser.UserActionInfo;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import coroutinecore.Delays;
import coroutinecore.DispatcherRegistry;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import maindispatch.MainDispatcherHolder;
import app.lazy.pkgift.PkGalvoVioLazy;
import app.lazy.pkgift.RemoteApi;
import app.playback.Result2;
import app.playback.Success;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DelayedInviteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Result2 L$1;
    public UserActionInfo L$2;
    /**
     * Resume point: 0 before the fetch, 1 after it, 2 after the delay, 3 after the main-thread
     * step.
     */
    public int label;
    /**
     * Holds the context across the delay, then the fetch result during the final step. L$1 and L$2
     * hold the result and action info only across the delay.
     */
    public Object L$0;
    public final String $trigger;
    public final Context $context;

    public DelayedInviteTask(Context context, String trigger, Continuation continuation) {
        super(2, continuation);
        this.$trigger = trigger;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String trigger = this.$trigger;
        return (Continuation) new DelayedInviteTask(this.$context, trigger, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedInviteTask) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        UserActionInfo actionInfo;
        Result2 result;
        Context context;
        delayed:
        {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Resume after the main-thread step. throwOnFailure rethrows any exception
                        // the invite raised; otherwise the run ends.
                        if (label == 3) {
                            Result2 finished = (Result2) this.L$0;
                            ResultKt.throwOnFailure($result);
                            return Unit.INSTANCE;
                        }
                        // Any other label is an impossible resume state. It throws
                        // IllegalStateException with a message built by shifting each printable
                        // character of the literal.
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
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    // Resume after the delay: restore the locals saved before it, then jump
                    // straight to the invite step.
                    actionInfo = this.L$2;
                    result = this.L$1;
                    context = (Context) this.L$0;
                    ResultKt.throwOnFailure($result);
                    break delayed;
                }
                ResultKt.throwOnFailure($result);
            } else {
                ResultKt.throwOnFailure($result);
                RemoteApi remoteApi = PkGalvoVioLazy.getInstance();
                this.label = 1;
                // Label is set before the call so that, if the fetch suspends, the next
                // invokeSuspend lands in the label 1 branch with the fetch result in $result.
                $result = remoteApi.fetchPlatform(this.$trigger, this);
                if ($result == suspended) {
                    return suspended;
                }
            }
            result = (Result2) $result;
            // A failure or any other non-Success result ends the task quietly with Unit.
            if (!(result instanceof Success)) {
                return Unit.INSTANCE;
            }
            actionInfo = (UserActionInfo) ((Success) result).value;
            context = this.$context;
            // Locals are copied into fields before suspending, because Java locals do not survive
            // the return of COROUTINE_SUSPENDED.
            this.L$0 = context;
            this.L$1 = result;
            this.L$2 = actionInfo;
            this.label = 2;
            if (Delays.delay(2000L, this) == suspended) {
                return suspended;
            }
        }
        CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        UserInviteSender sender = new UserInviteSender(actionInfo, context, null);
        // Only the result is kept across the last suspension. Clearing the other fields drops the
        // references to the context and the action info.
        this.L$0 = result;
        this.L$1 = null;
        this.L$2 = null;
        this.label = 3;
        // Runs UserInviteSender on the main dispatcher and waits for it to finish before this task
        // completes.
        if (BuildersKt.withContext(mainDispatcher, sender, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
