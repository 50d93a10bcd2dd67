package app.referrer.meta;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.strings.StringDecoder;

/**
 * Meta Install Referrer result containing referrer information.
 *
 * Properties:
 * • timestampMillis - Gathering timestamp in milliseconds
 * • status - Status value
 * • duration - Duration value
 * • payload - Referrer data wrapper
 */
public final class MetaReferrerData implements MetaReferrerResult {
    /**
     * Gathering timestamp in milliseconds since epoch.
     */
    public final long timestampMillis;

    /**
     * Status value.
     */
    public final int status;

    /**
     * Duration value.
     */
    public final long duration;

    /**
     * Referrer data JSON wrapper.
     */
    public final JsonObject2 payload;

    /**
     * The payload is stored as given; isValid later reads its length.
     */
    public MetaReferrerData(final long timestampMillis, final int status, final long duration, final JsonObject2 payload) {
        this.timestampMillis = timestampMillis;
        this.status = status;
        this.duration = duration;
        this.payload = payload;
    }

    /**
     * Creates MetaReferrerData from JSON representation.
     *
     * @param obj JSON object with result data
     * @return MetaReferrerData instance
     */
    public static MetaReferrerData fromBundle(JsonObject2 obj) {
        // A missing timestamp defaults to 0, which makes hasTimestamp and therefore isValid false.
        final long timestamp = obj.getLong(StringDecoder.decodeString("kexlivcxmqicqmppmw"), 0L);
        final int status = obj.getInt(StringDecoder.decodeString("mwcgx"), 0);
        final long duration = obj.getLong(StringDecoder.decodeString("egxyepcxmqiwxeqt"), 0L);
        final JsonObject2 refObj = obj.getObject(StringDecoder.decodeString("mrwxeppcvijivviv"), true);
        return new MetaReferrerData(timestamp, status, duration, refObj);
    }

    /**
     * Converts to full JSON representation including timestamp.
     *
     * @return JSON object with all fields
     */
    @Override
    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper out = JsonObjectWrapper.empty();
        String timestampKey = StringDecoder.decodeString("kexlivcxmqicqmppmw");
        out.putLong(this.timestampMillis, timestampKey);
        String statusKey = StringDecoder.decodeString("mwcgx");
        out.putInt(this.status, statusKey);
        String durationKey = StringDecoder.decodeString("egxyepcxmqiwxeqt");
        out.putLong(this.duration, durationKey);
        String payloadKey = StringDecoder.decodeString("mrwxeppcvijivviv");
        out.putObject(this.payload, payloadKey);
        return out;
    }

    @Override
    public long getTimestamp() {
        return timestampMillis;
    }

    @Override
    public boolean hasTimestamp() {
        // Only a strictly positive timestamp counts, so the 0 default and any negative value fail.
        return timestampMillis > 0;
    }

    /**
     * Converts to partial JSON representation excluding timestamp.
     *
     * @return JSON object without timestamp field
     */
    @Override
    public JsonObjectWrapper toPartialBundle() {
        // This uses the same keys as toBundle minus the timestamp; both methods must change
        // together.
        JsonObjectWrapper out = JsonObjectWrapper.empty();
        String statusKey = StringDecoder.decodeString("mwcgx");
        out.putInt(this.status, statusKey);
        String durationKey = StringDecoder.decodeString("egxyepcxmqiwxeqt");
        out.putLong(this.duration, durationKey);
        String payloadKey = StringDecoder.decodeString("mrwxeppcvijivviv");
        out.putObject(this.payload, payloadKey);
        return out;
    }

    @Override
    public boolean isValid() {
        // Both conditions are needed. The fallback result from a failed read has a current
        // timestamp but an empty payload, so it is not valid.
        return hasTimestamp() && payload.length() > 0;
    }
}
