/*
 * Runs a coroutine that queries the StringKeyDao held by MessageRepository with the current user
 * id from UserRepository and returns the rows as a new ArrayList. The uid is read once, kept in
 * key across the suspending query, and logged at info level with the row count. An Exception from
 * the uid lookup, the query or the copy is swallowed, and an empty ArrayList is returned instead,
 * so FetchListTask gets a list rather than an exception.
 */
package app.chat4;

import app.strings.ReviewConfig;
import app.user.UserRepository;
import app.user2.StringKeyDao;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchSessionsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the query, 1 after queryStringsByKey has suspended.
     */
    public int label;
    /**
     * Holds the uid across the suspension, because local variables do not survive a resume; it is
     * read back for the log line.
     */
    public String key;

    public FetchSessionsTask() {
        super(0);
        throw null;
    }

    public FetchSessionsTask(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new FetchSessionsTask(2, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSessionsTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        ArrayList accounts;
        failed: {
            String uid;
            if (label != 0) {
                if (label != 1) {
                    // Rotate the printable ASCII characters of the encoded message.
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    String s = new String(cs);
                    // A label other than 0 or 1 is an IllegalStateException and is not caught.
                    throw new IllegalStateException(s);
                }
                // Resumed after the query: the uid comes back from the field, and $result holds
                // the rows or a failure.
                uid = this.key;
                try {
                    // A failed query jumps past the copy and returns the empty fallback list.
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    break failed;
                }
            } else {
                ResultKt.throwOnFailure($result);
                try {
                    uid = UserRepository.getUid();
                    StringKeyDao stringKeyDao = (StringKeyDao) MessageRepository.databaseLazy.getValue();
                    // key and label are both stored before the call, so the resume path has the
                    // uid and takes the label-1 branch.
                    this.key = uid;
                    this.label = 1;
                    Object queryStringsByKey = stringKeyDao.queryStringsByKey(uid, this);
                    if (queryStringsByKey == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    $result = queryStringsByKey;
                } catch (Exception e) {
                    break failed;
                }
            }
            try {
                Collection collection = (Collection) $result;
                // Copies the rows into a new ArrayList; a null result would throw
                // NullPointerException here, which also leads to the empty fallback.
                accounts = new ArrayList(collection);
                // Example: three rows for the user produce a log line ending in 3 and a returned
                // list of size 3.
                Logger.info(ReviewConfig.decode("MrmxTvs|}"), ReviewConfig.decode("uyiv} gyvYmh>") + uid + ReviewConfig.decode("0pmwx>") + accounts.size());
                return accounts;
            } catch (Exception e) {
                // Fall back to an empty list.
            }
        }
        // Shared fallback for every caught failure: a new empty list, never null.
        accounts = new ArrayList();
        return accounts;
    }
}
