package com.netease.nim.base.common;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Readiness gate for IM SDK init.
 *
 * - Lock-free ready checks (AtomicBoolean)
 * - Waiters block on a latch only while NOT ready
 * - After ready, all calls are non-blocking
 * - Callbacks are one-shot
 */
public final class NimSdkInitGate {
    private NimSdkInitGate() {}
    public static final NimSdkInitGate INSTANCE = new NimSdkInitGate();

    /**
     * Started and ready are separate flags, so a successful markStarted does not make the gate
     * ready.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);
    private static final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * The count of 1 is lowered only once, in markReady. After that the latch stays open and await
     * returns at once.
     */
    private static final CountDownLatch latch = new CountDownLatch(1);
    private static final CopyOnWriteArrayList<Function0<Unit>> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Attempt to mark as started. Returns true only for the first caller (single-shot init).
     */
    public static boolean markStarted() {
        return started.compareAndSet(false, true);
    }

    public static boolean isReady() {
        return ready.get();
    }

    /**
     * Mark as ready and run the pending callbacks.
     */
    public static void markReady() {
        // Only the first call flips the flag, so later calls neither count down again nor rerun
        // callbacks.
        if (ready.compareAndSet(false, true)) {
            latch.countDown();
            // Run the pending callbacks, then drop them
            for (Function0<Unit> cb : callbacks) {
                cb.invoke();
            }
            callbacks.clear();
        }
    }

    /**
     * Await readiness up to timeoutMs.
     * @return true when ready, false on timeout.
     */
    public static boolean awaitReady(long timeoutMs) {
        if (isReady()) return true;
        // A zero or negative timeout returns false at once without touching the latch.
        if (timeoutMs <= 0) return false;
        try {
            return latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException interrupted) {
            // The interruption is passed on to the caller unchecked
            throw sneakyThrow(interrupted);
        }
    }

    /**
     * Run a callback when ready. If already ready, runs immediately.
     */
    public static void runWhenReady(Function0<Unit> callback) {
        if (isReady()) {
            callback.invoke();
            return;
        }
        callbacks.add(callback);
        // If ready flipped while we were adding, ensure it runs
        if (isReady()) {
            // remove succeeds only while the list still holds the callback, so it is not run here
            // once markReady has cleared the list.
            if (callbacks.remove(callback)) {
                callback.invoke();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
