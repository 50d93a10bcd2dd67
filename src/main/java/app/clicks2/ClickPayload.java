/*
 * Holds one click record of four fields and converts it to and from a JSON object. fromBundle
 * reads the same keys that toBundle writes, so the two round-trip.
 */
package app.clicks2;

import app.strings.ReviewConfig;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;

public final class ClickPayload {

    public final String name;
    public final String value;
    public final long timestamp;
    public final String extra;

    public ClickPayload(String name, String value, long timestamp, String extra) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    public static ClickPayload fromBundle(JsonObject2 bundle) {
        // Each getString and getLong call supplies a fallback, so a bundle missing a key still
        // yields a payload; timestamp falls back to 0L and extra to null.
        String name = bundle.getString (ReviewConfig.decodeString("mrwxeppcettcmh"), ReviewConfig.decodeString(""));
        String value = bundle.getString (ReviewConfig.decodeString("mrwxeppcyvp"), ReviewConfig.decodeString(""));
        long timestamp = bundle.getLong (ReviewConfig.decodeString("mrwxeppcxmqi"), 0L);
        String extra = bundle.getString (ReviewConfig.decodeString("mrwxeppcsvmkmrepcyvp"), null);
        return new ClickPayload (name, value, timestamp, extra);
    }

    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.empty ();
        bundle.putString (ReviewConfig.decodeString("mrwxeppcettcmh"), name);
        bundle.putString (ReviewConfig.decodeString("mrwxeppcyvp"), value);
        // putLong takes the value before the key, the reverse of putString.
        bundle.putLong(timestamp, ReviewConfig.decodeString("mrwxeppcxmqi"));
        // extra is left out when null, and fromBundle's null fallback restores it as null on the
        // way back.
        if (extra != null) {
            bundle.putString (ReviewConfig.decodeString("mrwxeppcsvmkmrepcyvp"), extra);
        }

        return bundle;
    }
}
