// Stand-in for the Kochava tracker's events API interface, under the name the app imports
// (analytics.EventTracker); Kochava is not served. Implemented by com.kochava.tracker.events.Events.
package app.callbacks2;

import org.json.JSONObject;

public interface EventsHandle {
    /** Sends an event with optional string data. */
    void eI(String eventName, String data);

    /** Sends an event with JSON data. */
    void cN(String eventName, JSONObject data);
}
