/*
 * Sends analytics events to the tracker SDK's Events singleton, gated by a flag that is fixed once
 * when the class is initialized. The static initializer resolves the StateStore through RalraTia,
 * copies its enable flag for this tracker into enabled, and logs it. logEvent returns at once when
 * that flag is false. Otherwise it sends attribute-free events through eI and converts non-empty
 * maps to a JSONObject for cN.
 */
package analytics;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import app.account.BuilderUtil;

import com.syradex.lib.ralratia.RalraTia;
import com.kochava.tracker.events.Events;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import app.callbacks2.EventsHandle;

import app.state2.StateStore;

import org.json.JSONObject;

public final class EventTracker {

    public static void logEvent(String eventName, HashMap hashMap) {
        try {
            if (!enabled)
                return;

            // An empty map sends the event with null attributes rather than an empty JSON object;
            // a null map throws NullPointerException here, which the catch rethrows.
            if (hashMap.isEmpty()) {
                if (enabled) {
                    Events eventsInstance = (Events) Events.getInstance();
                    Object syncLock = eventsInstance.u;

                    synchronized (syncLock) {
                        eventsInstance.eI(eventName, null);
                    }
                }
            }
            else {
                EventsHandle eventsHandle = Events.getInstance();
                JSONObject jsonObject = new JSONObject();

                // Each key is cast to String, so a non-String key throws ClassCastException
                // partway through the copy and no event is sent.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }

                ((Events) eventsHandle).cN(eventName, jsonObject);
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown itself, unwrapped, so checked exceptions escape
            // even though logEvent declares none.
            throw sneakyThrow(throwable);
        }
    }

    static {
        RalraTia.Companion.getClass();
        Object stateObj = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
        // Without a StateStore, class initialization fails: the first use of the class gets
        // ExceptionInInitializerError and later uses get NoClassDefFoundError.
        if (stateObj == null) {
            String msg = MessageBuilder2.buildClassMessage("Riih mqtp ",
                    new StringBuilder(), StateStore.class, " mrxivjegi");
            throw new IllegalStateException(msg.toString());
        }
        boolean isEnabled = ((StateStore) stateObj).isKochavaEnabled();
        // Because the field is final, later changes to the store's flag have no effect on this
        // class.
        enabled = isEnabled;

        Logger logger = Logger.INSTANCE;
        String logMsg = ReviewConfig.decodeString("OsglezeXvegoiv");
        BuilderUtil.appendAndLog("mwWyttsvxOsgleze>", new StringBuilder(), isEnabled, logMsg);
    }

    public static final boolean enabled;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // calling statement ends the path.
        throw (T) thrown;
    }
}
