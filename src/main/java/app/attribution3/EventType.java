package app.attribution3;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import app.json4.JsonObject2;

/**
 * The kinds of request the attribution SDK sends. key is the action a payload names and the text
 * a stored request keeps (label); the endpoint of each kind comes from the SDK's init config
 * (configure), which may also give one per custom event name.
 */
public enum EventType {
    Init("init"),
    Install("install"),
    Update("update"),
    IdentityLink("identityLink"),
    PushTokenAdd("push_token_add"),
    PushTokenRemove("push_token_remove"),
    GetAttribution("get_attribution"),
    Event("event"),
    SessionBegin("session_begin"),
    SessionEnd("session_end"),
    Click("click"),
    Smartlink("smartlink");

    /** The kinds whose payloads carry the common tracking values (every kind but the click lookups). */
    public static final EventType[] ALL_TRACKING = {Init, Install, Update, IdentityLink, PushTokenAdd,
            PushTokenRemove, GetAttribution, Event, SessionBegin, SessionEnd};

    private static final Map<String, Uri> endpoints = new HashMap<>();

    public final String key;

    EventType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String label() {
        return key;
    }

    /** The kind stored under key; null for an unknown one. */
    public static EventType fromKey(String key) {
        for (EventType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Takes the init config's endpoints: a URL under each kind's key, and under an event name for
     * a custom event sent elsewhere. Kinds it leaves out keep no endpoint (Uri.EMPTY), and their
     * requests are not sent.
     */
    public static synchronized void configure(JsonObject2 urls) {
        endpoints.clear();
        if (urls == null) {
            return;
        }
        for (String name : urls.keys()) {
            String url = urls.getString(name, null);
            if (url != null && !url.isEmpty()) {
                endpoints.put(name, Uri.parse(url));
            }
        }
    }

    public Uri getDefaultUri() {
        synchronized (EventType.class) {
            Uri uri = endpoints.get(key);
            return uri != null ? uri : Uri.EMPTY;
        }
    }

    /** The endpoint of a custom event: its own, else the one of all events. */
    public Uri getEventUri(String eventName) {
        synchronized (EventType.class) {
            Uri uri = eventName != null ? endpoints.get(eventName) : null;
            return uri != null ? uri : getDefaultUri();
        }
    }
}
