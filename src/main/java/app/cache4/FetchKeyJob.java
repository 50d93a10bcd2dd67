/*
 * Expires one cached session: the coroutine waits the session's maxAgeMillis, then takes
 * KeyManager.mutexB and clears KeyManager.cachedSession so the next obtainSession call builds a
 * new one. obtainSession launches it just after storing a fresh session, and both hold mutexB
 * around cachedSession. label records where to resume after each suspension.
 */
package app.cache4;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Mutex;

public final class FetchKeyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Mutex saved before suspending on lock, so the resume in case 2 can release it.
     */
    public Mutex lock;
    /**
     * Supplies the wait time only; the clear does not compare it with cachedSession.
     */
    public final CachedResponse session;

    public FetchKeyJob(CachedResponse session, Continuation<? super FetchKeyJob> continuation) {
        super(2, (Continuation) continuation);
        this.session = session;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchKeyJob(this.session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchKeyJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                long maxAgeMillis = this.session.maxAgeMillis;
                // Set first so a suspended delay comes back in case 1.
                this.label = 1;
                if (CoroutineDelay.delay(maxAgeMillis, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                Mutex mutex = this.lock;
                ResultKt.throwOnFailure(obj);
                try {
                    // Case 2: the lock was granted after suspending; clear, then release in
                    // finally.
                    KeyManager.cachedSession = null;
                    Unit unit = Unit.INSTANCE;
                    return Unit.INSTANCE;
                } finally {
                    mutex.unlock(null);
                }
            // Any other label is an invalid resume and ends in IllegalStateException.
            default:
                // the message is stored with its printable characters shifted
                char[] message = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    // Characters 33 to 127 move down 37 places, wrap into 0 to 93 by floor modulo
                    // and are lifted by 33; others pass unchanged.
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int wrapped = ch % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        ch = wrapped + 33;
                    }
                    message[i] = (char) ch;
                }
                throw new IllegalStateException(new String(message));
        }
        // Cases 0 and 1 arrive here once the wait is over; label 2 is set before lock in case it
        // suspends.
        Mutex expiryMutex = KeyManager.mutexB;
        this.lock = expiryMutex;
        this.label = 2;
        if (expiryMutex.lock(null, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        Mutex heldLock = expiryMutex;
        try {
            KeyManager.cachedSession = null;
            Unit unit2 = Unit.INSTANCE;
            return Unit.INSTANCE;
        } finally {
            heldLock.unlock(null);
        }
    }
}
