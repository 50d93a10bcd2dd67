package app.state;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;

/**
 * The install attribution that SyncSettings keeps: the attribution record as it was stored, handed
 * back unchanged. A new state holds an empty record.
 */
public final class AttributionState {
    public final JsonObjectWrapper data;

    public AttributionState() {
        this(JsonObjectWrapper.empty());
    }

    public AttributionState(JsonObjectWrapper data) {
        this.data = data;
    }

    /** Reads a stored record; the state keeps its own copy. */
    public static AttributionState fromBundle(JsonObject2 bundle) {
        return new AttributionState(bundle.copy());
    }

    /** A copy of the record, for storing. */
    public JsonObjectWrapper toBundle() {
        return this.data.copy();
    }
}
