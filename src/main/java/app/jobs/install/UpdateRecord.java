package app.jobs.install;

import app.attribution3.ActionHandler;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;

/**
 * The record of the last install the SDK completed (JobInstall): the install's data, the install
 * count at that time and whether consent was required. The sync settings keep it, and payloads
 * carry it (toBundle). A new record is empty: no install yet.
 */
public final class UpdateRecord {
    private static final String KEY_DATA = "data";
    private static final String KEY_COUNT = "count";
    private static final String KEY_CONSENT_REQUIRED = "consent_required";

    public final JsonObject2 data;
    public final long count;
    public final boolean consentRequired;

    public UpdateRecord() {
        this(JsonObjectWrapper.empty(), 0L, false);
    }

    public UpdateRecord(JsonObject2 data, long count, boolean consentRequired) {
        this.data = data;
        this.count = count;
        this.consentRequired = consentRequired;
    }

    /** The record of the install that [event] sent, as the [count]th install. */
    public static UpdateRecord fromEvent(ActionHandler event, long count, boolean consentRequired) {
        return new UpdateRecord(event.getData(), count, consentRequired);
    }

    /** Reads what toBundle wrote; missing values give an empty record's. */
    public static UpdateRecord fromBundle(JsonObject2 bundle) {
        JsonObject2 data = bundle.getObject(KEY_DATA, true);
        Long count = bundle.getLong(KEY_COUNT, 0L);
        JsonScalar consent = bundle.getValue(KEY_CONSENT_REQUIRED, false);
        return new UpdateRecord(data, count != null ? count : 0L, consent != null && Boolean.TRUE.equals(consent.value));
    }

    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.empty();
        bundle.putObject(data, KEY_DATA);
        bundle.putLong(count, KEY_COUNT);
        bundle.putBooleanValue(KEY_CONSENT_REQUIRED, consentRequired);
        return bundle;
    }
}
