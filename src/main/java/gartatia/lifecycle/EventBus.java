/*
 * Holds a set of LifecycleListeners and a three-valued state that starts at INIT, and keeps the
 * listeners in step with that state. enable and disable switch the state and replay the matching
 * action to every listener, and subscribe replays the current state to a newcomer. The action for
 * a state comes from ObserveUserCall.action() and may be null, in which case nothing is sent. With
 * postOnMain set, callbacks go through dispatch; otherwise they run inline on the calling thread.
 * subscribe, unsubscribe, enable and disable all lock the bus.
 */
package gartatia.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements Subscriber {

    /**
     * Keyed by listener, so a listener is registered at most once per bus.
     */
    public final ConcurrentHashMap<LifecycleListener,Registration> subscribers;
    /**
     * volatile, so isActive can read the latest state without taking the lock.
     */
    public volatile ObserveUserCall state;
    public final boolean postOnMain;

    public EventBus(boolean postOnMain) {
        this.postOnMain = postOnMain;
        subscribers = new ConcurrentHashMap<>();
        state = ObserveUserCall.INIT;
    }

    public EventBus() {
        this(true);
    }

    public final void replayAll () {
        if (postOnMain) {
            // The state is read once before the loop, so every listener is sent the same action
            // even if the state changes mid-loop.
            ObserveUserCall observeUserCall = state;
            for (Map.Entry entry : subscribers.entrySet()) {
                Function1<LifecycleListener,Unit> action = observeUserCall.action();
                if (action != null) {
                    dispatch(action,(LifecycleListener) entry.getKey());
                }
            }
            return;
        }
        // Inline path: each listener's callback finishes on the caller's thread before replayAll
        // returns.
        for (Map.Entry entry2 : subscribers.entrySet()) {
            Function1<LifecycleListener,Unit> action2 = state.action();
            if (action2 != null) {
                action2.invoke((LifecycleListener) entry2.getKey());
            }
        }
    }

    @Override
    public synchronized void subscribe (LifecycleListener listener) {
        Registration registration = subscribers.get(listener);
        // Subscribing an already registered listener again does nothing, unless its registration
        // is a LifecycleBinding, which raises IllegalArgumentException.
        if (registration != null) {
            if (registration instanceof LifecycleBinding) {
                // Shift each printable ASCII character back into range to decode the text
                char[] chars = new char[54];
                for (int i = 0; i < 54; i++) {
                    int c = "Gerrsx ehh xli weqi sfwivziv {mxl hmjjivirx pmjig}gpiw".charAt(i);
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
                throw new IllegalArgumentException(new String(chars));
            }
        } else {
            // A plain Registration is stored, and the new listener is caught up with the current
            // state straight away rather than waiting for the next change.
            subscribers.put(listener,new Registration(listener,this));
            if (postOnMain) {
                Function1<LifecycleListener,Unit> action = state.action();
                if (action != null) {
                    dispatch(action,listener);
                }
            } else {
                Function1<LifecycleListener,Unit> action2 = state.action();
                if (action2 != null) {
                    action2.invoke(listener);
                }
            }
        }
    }

    @Override
    public boolean isActive () {
        return state == ObserveUserCall.ON;
    }

    public final synchronized void disable () {
        // The early return keeps a repeated disable from replaying OFF to every listener a second
        // time.
        if (state == ObserveUserCall.OFF) {
            return;
        }
        state = ObserveUserCall.OFF;
        replayAll();
    }

    public final synchronized void enable () {
        if (state == ObserveUserCall.ON) {
            return;
        }
        state = ObserveUserCall.ON;
        replayAll();
    }

    @Override
    public synchronized void unsubscribe (LifecycleListener listener) {
        // Removal sends no callback to the listener.
        subscribers.remove(listener);
    }

    /**
     * Enabled ToggleableListeners are posted to CallManager.mainHandler(); every other listener,
     * including a ToggleableListener whose isEnabled is false, runs on the executor from
     * CallManager.executorLazy. The executor task's toString returns the listener's text, so the
     * task describes itself by its listener.
     */
    public static void dispatch (final Function1 function1,final LifecycleListener listener) {
        if ((listener instanceof ToggleableListener) && ((ToggleableListener)listener).isEnabled()) {
            CallManager.mainHandler().post(() -> function1.invoke(listener));
        } else {
            ((Executor) CallManager.executorLazy.getValue()).execute(new Runnable() {
                @Override
                public final void run () {
                   function1.invoke(listener);
                }

                @Override
                public final String toString () {
                    return String.valueOf(listener);
                }
            });
        }
    }

}
