/*
 * Gets a mutex from a Lazy, waits to acquire it, and runs the scope-only block under it, releasing
 * it after the block returns, resumes or throws. As a suspend lambda, create builds a fresh copy
 * for a given scope and completion, and invoke runs invokeSuspend on that copy. The state moves
 * from 0 (not locked) to 1 (lock requested) to 2 (block called), and fields hold what the next
 * step needs after each suspension.
 */
package app.coroutine2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.sync.Mutex;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

// Runs the block while holding the lazily provided lock.
public final class LockedBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This starts as the scope given to create. After the lock is acquired it holds the mutex
     * instead, which is what state 2 reads back to unlock.
     */
    private Object receiver;
    /**
     * This copy of block is kept only while the lock is awaited and set to null before the block
     * is called.
     */
    public Function2 block2;
    /**
     * The Lazy is read at the first step of every run, so every run that shares this provider
     * shares one mutex.
     */
    public final Lazy<Mutex> lockProvider;
    /**
     * The mutex is stored only between requesting the lock and calling the block.
     */
    public Mutex lock;
    public final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;
    /**
     * The state is 0 at start, 1 once lock was called and 2 once the block was called.
     */
    public int state;

    public LockedBlockRunner(final Lazy<? extends Mutex> lockProvider, final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, final Continuation<? super LockedBlockRunner> continuation2) {
        super(2, (Continuation) continuation2);
        this.lockProvider = (Lazy<Mutex>) lockProvider;
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> completion) {
        // The copy reuses the provider and the block and begins at state 0.
        final LockedBlockRunner lockedBlockRunner = new LockedBlockRunner(this.lockProvider, this.block, (Continuation) completion);
        lockedBlockRunner.receiver = receiver;
        return (Continuation<Unit>) (Continuation) lockedBlockRunner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The work happens on the copy, so this instance keeps state 0.
        return ((LockedBlockRunner) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int state = this.state;
        Mutex lock2;
        Object o2;
        withLock: {
            final Function2 block2;
            final CoroutineScope coroutineScope;
            if (state != 0) {
                if (state != 1) {
                    // The block suspended earlier and the mutex is held, so it is read from
                    // receiver.
                    if (state == 2) {
                        // resumed after the block finished
                        lock2 = (Mutex) this.receiver;
                        try {
                            ResultKt.throwOnFailure(o);
                            // A successful result leaves the labeled block and reaches the final
                            // unlock.
                            break withLock;
                        } catch (final Throwable t) {
                            // A failure unlocks first, so the mutex is not left locked after an
                            // error.
                            lock2.unlock(null);
                            throw t;
                        }
                    }
                    final char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            // A code of 50 becomes 50 - 37 = 13, 13 % 94 = 13 and 13 + 33 = 46. A
                            // code of 35 becomes -2, which wraps to 92 and gives 125. Codes
                            // outside 33..127 stay as they are.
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
                block2 = this.block2;
                lock2 = this.lock;
                coroutineScope = (CoroutineScope) this.receiver;
                // This sits outside the try because a failed lock wait leaves no lock to release.
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                coroutineScope = (CoroutineScope) this.receiver;
                // On the first step the mutex is obtained and the locals are stored, since lock
                // may suspend.
                lock2 = this.lockProvider.getValue();
                this.receiver = coroutineScope;
                this.lock = lock2;
                block2 = this.block;
                this.block2 = block2;
                this.state = 1;
                // The owner is null. When the mutex is free this returns without suspending and
                // execution continues into the try.
                o2 = lock2.lock(null, this);
                if (o2 == suspended) {
                    return suspended;
                }
            }
            try {
                // Only the mutex is kept, in receiver; the other fields are cleared so the state-2
                // resume has all it needs.
                this.receiver = lock2;
                this.lock = null;
                this.block2 = null;
                this.state = 2;
                o2 = block2.invoke(coroutineScope, this);
                if (o2 == suspended) {
                    return suspended;
                }
            } catch (final Throwable t) {
                // This handles a block that throws synchronously.
                lock2.unlock(null);
                throw t;
            }
        }
        // Whether the block finished at once or after resuming, the mutex is released here exactly
        // once.
        lock2.unlock(null);
        return Unit.INSTANCE;
    }
}
