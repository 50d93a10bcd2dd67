package com.netease.nim.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;

/** Calls and chat wait on the IM SDK's init gate: waiters block until it opens, callbacks run once. */
public class NimSdkInitGateTest {

    @Test
    public void gateReleasesWaitersAndRunsQueuedCallbacksOnce() throws Exception {
        NimSdkInitGate gate = NimSdkInitGate.INSTANCE;
        assertTrue(gate.markStarted());
        assertFalse(gate.markStarted());
        assertFalse(gate.isReady());
        assertFalse(gate.awaitReady(0));
        assertFalse(gate.awaitReady(20));

        final AtomicBoolean waited = new AtomicBoolean();
        Thread waiter = new Thread(() -> waited.set(gate.awaitReady(10_000)));
        waiter.start();
        final AtomicInteger runs = new AtomicInteger();
        gate.runWhenReady(() -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(0, runs.get());

        gate.markReady();
        waiter.join(10_000);
        assertTrue(waited.get());
        assertEquals(1, runs.get());

        // A second markReady does not rerun the callback; a late callback runs at once.
        gate.markReady();
        assertEquals(1, runs.get());
        gate.runWhenReady(() -> { runs.addAndGet(10); return Unit.INSTANCE; });
        assertEquals(11, runs.get());
        assertTrue(gate.awaitReady(0));
    }
}
