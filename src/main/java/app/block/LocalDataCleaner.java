/*
 * Coroutine that removes every row through the follow DAO's deleteAll, suspending at most once. A
 * failure delivered on resume, or thrown by deleteAll itself, is caught and logged with a tag and
 * never reaches the caller. The coroutine returns Unit unless it suspends.
 */
package app.block;

import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase;

import app.user2.FollowDao2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import text.DatingTextsManager;
import logging.ErrorLogs;

/**
 * Deletes all stored follow records, logging any failure.
 */
public final class LocalDataCleaner extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume label: 0 before the delete, 1 after it suspended.
     */
    public int state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // No captured values, so a copy needs only arity 2 and the continuation.
        return (Continuation) new LocalDataCleaner(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalDataCleaner) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        finish: {
            Exception error;
            if (state != 0) {
                if (state != 1) {
                    // Resumed in a state this coroutine never reaches.
                    char[] chars = new char[47];
                    // Printable characters 33..127 are shifted back by 37 and wrapped into 33..126
                    // to build the exception message.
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
                try {
                    // Resuming at state 1 only checks the delete's result; a failure goes to the
                    // logging below.
                    ResultKt.throwOnFailure(obj);
                    break finish;
                } catch (Exception e) {
                    error = e;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                // The DAO lookup sits outside the try, so a failure there propagates instead of
                // being logged.
                FollowDao2 followDao = DatingDataBase.DatabaseHolder.getInstance().followDao();
                try {
                    // Set before deleteAll so a resume skips straight to the result check rather
                    // than deleting again.
                    this.state = 1;
                    if (followDao.deleteAll(this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break finish;
                } catch (Exception e) {
                    error = e;
                }
            }
            String tag = DatingTextsManager.formatText("Jspps{MrjsVitswmxsv}");
            // Logs a fixed prefix together with the caught exception under the tag.
            ErrorLogs.log("gpiev hes ivvsv> ", new StringBuilder(), error, tag);
        }
        return Unit.INSTANCE;
    }

    // Not meant to be called.
    public LocalDataCleaner() {
        // Passing arity 0 then throwing null raises a NullPointerException, so instances come only
        // from the two-argument constructor.
        super(0);
        throw null;
    }

    public LocalDataCleaner(int arity, Continuation completion) {
        super(arity, completion);
    }
}
