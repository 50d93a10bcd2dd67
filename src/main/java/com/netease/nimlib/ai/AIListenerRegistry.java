/*
 * Keeps one process-wide set of AI listeners and delivers model-call results to them by two
 * routes. The dispatch methods call every registered listener at once, on the caller's thread. The
 * post methods log the result and hand it to EventDispatcher inside a runnable, so delivery
 * happens when that runnable runs. Plain and streamed results each use their own listener
 * callback.
 */
package com.netease.nimlib.ai;

import app.strings.ReviewConfig;

import app.callbacks4.PlayerInitTask;
import app.dispatch3.DelayedRunnable;

import com.netease.nimlib.event.EventDispatcher;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.ai.NIMAIListener;
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class AIListenerRegistry {
    /**
     * Shared by all callers. Adding a listener that is already present does nothing, and iteration
     * walks a snapshot, so adding or removing a listener during a notification does not disturb
     * that loop.
     */
    private static final CopyOnWriteArraySet<NIMAIListener> listeners = new CopyOnWriteArraySet<>();

    public static boolean addListener(NIMAIListener listener) {
        // Returns false when the same listener is already registered, because the set keeps no
        // duplicates.
        return listeners.add(listener);
    }

    public static void dispatchStreamResult(NIMAIModelStreamCallResult result) {
        notifyStreamListeners(result);
    }

    public static boolean removeListener(NIMAIListener listener) {
        return listeners.remove(listener);
    }

    public static void dispatchCallResult(NIMAIModelCallResult result) {
        notifyCallListeners(result);
    }

    public static void postCallResult(NIMAIModelCallResult result) {
        LogFacade.debugLog(ReviewConfig.decodeString("RMQEMRsxmjmgexmsrGirxiv"), ReviewConfig.decodeString("srTvs|}EMQshipGepp0 viwypx> ") + result);
        // The result goes through EventDispatcher rather than straight to the listeners, so this
        // call returns before any listener has run.
        EventDispatcher.postRunnable(new DelayedRunnable(result, 8));
    }

    private static void notifyCallListeners(NIMAIModelCallResult result) {
        Iterator<NIMAIListener> it = listeners.iterator();
        while (it.hasNext()) {
            // A listener that throws ends the loop, and listeners later in the set are not called
            // for this result.
            it.next().onProxyAIModelCall(result);
        }
    }

    public static void postStreamResult(NIMAIModelStreamCallResult result) {
        LogFacade.debugLog(ReviewConfig.decodeString("RMQEMRsxmjmgexmsrGirxiv"), ReviewConfig.decodeString("srTvs|}EMQshipWxvieqGepp0 viwypx> ") + result);
        EventDispatcher.postRunnable(new PlayerInitTask(result, 14));
    }

    public static void notifyStreamListeners(NIMAIModelStreamCallResult result) {
        Iterator<NIMAIListener> it = listeners.iterator();
        while (it.hasNext()) {
            // Same delivery rule as the plain-call loop: an exception here skips the listeners
            // that come after it.
            it.next().onProxyAIModelStreamCall(result);
        }
    }
}
