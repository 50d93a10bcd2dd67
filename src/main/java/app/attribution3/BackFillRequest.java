/*
 * An immutable record of eight values that toPayload turns into a JSON object with one entry per
 * field.
 */
package app.attribution3;

import app.json4.JsonObjectWrapper;
import app.strings.StringDecoder;

public final class BackFillRequest {
    public final EventType source;
    public final RequestMethod identity;
    public final long createdAt;
    public final long updatedAt;
    public final long expiresAt;
    public final long lastSeenAt;
    public final boolean enabled;
    public final int version;

    public BackFillRequest(EventType source, RequestMethod identity, long createdAt, long updatedAt, long expiresAt, long lastSeenAt, boolean enabled, int version) {
        this.source = source;
        this.identity = identity;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.lastSeenAt = lastSeenAt;
        this.enabled = enabled;
        this.version = version;
    }

    /**
     * Builds a new JsonObjectWrapper on every call and decodes each key each time. Watch the
     * argument order: putString and putBooleanValue take key then value, while putLong and putInt
     * take value then key.
     */
    public final JsonObjectWrapper toPayload() {
        JsonObjectWrapper payload = JsonObjectWrapper.empty();
        // The source is written as its label() text and the identity as its key field.
        String f0 = source.label();
        payload.putString(StringDecoder.decodeString("te}psehcx}ti"), f0);
        String f1 = identity.key;
        payload.putString(StringDecoder.decodeString("te}psehcqixlsh"), f1);
        String f2 = StringDecoder.decodeString("gviexmsrcwxevxcxmqicqmppmw");
        payload.putLong(createdAt, f2);
        String f3 = StringDecoder.decodeString("gviexmsrcwxevxcgsyrx");
        payload.putLong(updatedAt, f3);
        String f4 = StringDecoder.decodeString("gviexmsrcxmqicqmppmw");
        payload.putLong(expiresAt, f4);
        String f5 = StringDecoder.decodeString("ytxmqicqmppmw");
        payload.putLong(lastSeenAt, f5);
        String f6 = StringDecoder.decodeString("wxexicegxmzi");
        payload.putBooleanValue(f6, enabled);
        String f7 = StringDecoder.decodeString("wxexicegxmzicgsyrx");
        payload.putInt(version, f7);

        return payload;
    }
}
