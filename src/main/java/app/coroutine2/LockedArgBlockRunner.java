/*
 * Takes a mutex from a Lazy, suspends until it is locked, then runs the block with the receiver
 * scope and the stored argument, and unlocks when the block finishes or throws. create and invoke
 * follow the suspend-lambda pattern: a fresh copy bound to a scope and completion runs
 * invokeSuspend. That method is a state machine with state 0 at start, 1 while waiting for the
 * lock and 2 while the block runs; the fields carry the locals across each suspension.
 */
package app.coroutine2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.sync.Mutex;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

// Runs the block with its argument while holding the lazily provided lock.
public final class LockedArgBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These are working copies of arg2 and block2, kept only while the lock is awaited and cleared
     * to null before the block runs.
     */
    public Object arg;
    public final Object arg2;
    public Function3 block;
    public final Function3<CoroutineScope, Object, Continuation<? super Unit>, Object> block2;
    /**
     * This first holds the scope from create. Once the lock is held it is overwritten with the
     * mutex, so that state 2 can find it to unlock.
     */
    private Object receiver;
    /**
     * The Lazy is read on the first step of each run; Lazy semantics mean the same mutex is reused
     * across runs and copies that share this provider.
     */
    public final Lazy<Mutex> lockProvider;
    /**
     * The mutex is kept here only between the lock call and the block call.
     */
    public Mutex lock;
    /**
     * The state is 0 before locking, 1 after the lock call and 2 after the block call.
     */
    public int state;

    public LockedArgBlockRunner(final Lazy<? extends Mutex> lockProvider, final Function3<? super CoroutineScope, Object, ? super Continuation<? super Unit>, ? extends Object> block2, final Object arg2, final Continuation<? super LockedArgBlockRunner> continuation2) {
        super(2, (Continuation) continuation2);
        this.lockProvider = (Lazy<Mutex>) lockProvider;
        this.block2 = (Function3<CoroutineScope, Object, Continuation<? super Unit>, Object>) (Function3) block2;
        this.arg2 = arg2;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> completion) {
        // The copy shares the provider, the block and the argument and starts at state 0.
        final LockedArgBlockRunner lockedArgBlockRunner = new LockedArgBlockRunner(this.lockProvider, this.block2, this.arg2, (Continuation) completion);
        lockedArgBlockRunner.receiver = receiver;
        return (Continuation<Unit>) (Continuation) lockedArgBlockRunner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The new instance does the work, so this one stays in state 0.
        return ((LockedArgBlockRunner) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int state = this.state;
        Mutex lock2;
        Object o2;
        withLock: {
            final Object arg;
            final Function3 block;
            final CoroutineScope coroutineScope;
            if (state != 0) {
                if (state != 1) {
                    // A resume after the block suspended has the lock held, so the mutex is taken
                    // from receiver.
                    if (state == 2) {
                        // resumed after the block finished
                        lock2 = (Mutex) this.receiver;
                        try {
                            ResultKt.throwOnFailure(o);
                            // On success the code jumps to the unlock after the labeled block.
                            break withLock;
                        } catch (final Throwable t) {
                            // On failure it unlocks before rethrowing, so a failing block never
                            // leaves the mutex held.
                            lock2.unlock(null);
                            throw t;
                        }
                    }
                    final char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            // For a code of 40 the result is 40 - 37 = 3, 3 % 94 = 3 and 3 + 33 =
                            // 36. For a code of 33 it is -4, which wraps to 90 and gives 123.
                            // Characters outside 33..127 are copied unchanged.
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                // resumed after the lock was acquired
                arg = this.arg;
                block = this.block;
                lock2 = this.lock;
                coroutineScope = (CoroutineScope) this.receiver;
                // This check sits outside the try: a failed result here means the wait for the
                // lock failed, so no unlock is attempted.
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                coroutineScope = (CoroutineScope) this.receiver;
                // This is the first run, so the mutex is obtained and the locals are saved to
                // fields before a possible suspension.
                lock2 = this.lockProvider.getValue();
                this.receiver = coroutineScope;
                this.lock = lock2;
                block = this.block = this.block2;
                arg = this.arg = this.arg2;
                this.state = 1;
                // The null owner means no owner check. If the lock is free it returns without
                // suspending, and control falls straight into the try below.
                o2 = lock2.lock(null, this);
                if (o2 == suspended) {
                    return suspended;
                }
            }
            try {
                // The mutex is moved into receiver and the other fields are cleared before the
                // call, so a resumption in state 2 needs only the mutex.
                this.receiver = lock2;
                this.lock = null;
                this.block = null;
                this.arg = null;
                this.state = 2;
                o2 = block.invoke(coroutineScope, arg, this);
                if (o2 == suspended) {
                    return suspended;
                }
            } catch (final Throwable t) {
                // This covers a block that throws before it suspends.
                lock2.unlock(null);
                throw t;
            }
        }
        // This is reached when the block completed without suspending or resumed successfully, and
        // in either case the mutex is released exactly once.
        lock2.unlock(null);
        return Unit.INSTANCE;
    }
}
