/*
 * Coroutine that loads the current user's tickets through the contact DAO and replaces the
 * contents of LiveTicketView.ticketQueue with them. It follows the SuspendLambda state machine. At
 * label 0 it starts dao.getTickets and returns COROUTINE_SUSPENDED if that call suspends. On
 * resumption at label 1, the result arrives as obj. A successful load clears and refills the
 * shared queue and logs the count. Any throwable from the query or the queue update is wrapped as
 * a Result.Failure and logged with its message, so load errors end the coroutine with Unit instead
 * of propagating.
 */
package app.live.ui5;

import logging.Logger;
import app.strings.StringTable;
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase;
import dao.ContactDao;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.user.UserRepository;

import java.util.List;

public final class LoadTicketsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope argument passed to create; it is read only on the label-0 path.
     */
    private Object L$0;
    /**
     * 0 before the query starts, and 1 while waiting for getTickets to resume this continuation.
     */
    public int label;

    public LoadTicketsCoroutine() {
        super(0);
        throw null;
    }

    public LoadTicketsCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance, so label always starts at 0 and L$0 carries that
        // call's scope.
        LoadTicketsCoroutine coroutine = new LoadTicketsCoroutine(2, continuation);
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        return ((LoadTicketsCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // an unknown state is thrown, not reported as a load failure
        if (i != 0) {
            if (i != 1) {
                char[] cs = new char[47];
                for (int j = 0; j < 47; j++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                throw new IllegalStateException(new String(cs));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        }
        Object failure;
        try {
            if (i != 0) {
                // On resume, a failed query arrives as a Result.Failure in obj. throwOnFailure
                // rethrows it inside the try, so it is logged like any other load error.
                ResultKt.throwOnFailure(obj);
            } else {
                ContactDao dao = DatingDataBase.DatabaseHolder.getInstance().contactDao();
                UserRepository.INSTANCE.getClass();
                String uid = UserRepository.getUid();
                // label is set before the call so that a later resume takes the label-1 path
                // instead of starting the query again.
                this.label = 1;
                Object obj2 = dao.getTickets(uid, this);
                if (obj2 == coroutineSingletons) {
                    return coroutineSingletons;
                }
                obj = obj2;
            }
            List list = (List) obj;
            // Replaced in place, so every holder of the static queue sees the new contents; an
            // empty result leaves the queue empty.
            LiveTicketView.ticketQueue.clear();
            LiveTicketView.ticketQueue.addAll(list);
            Logger logger = Logger.INSTANCE;
            Logger.info(StringTable.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"), StringTable.decodeString("psgep xmgoix ") + list.size());
            failure = Unit.INSTANCE;
        } catch (Throwable th) {
            failure = new Result.Failure(th);
        }
        // Only a caught throwable produces an error here; on success failure is Unit and nothing
        // more is logged.
        Throwable error = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
        if (error != null) {
            Logger logger2 = Logger.INSTANCE;
            Logger.error(StringTable.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"), StringTable.decodeString("xmgoix hexe pseh jemp ") + error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
