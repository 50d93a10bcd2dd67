package app.referrer.samsung;

import app.install.referrer.ReferrerStatus;
import androidx.annotation.Nullable;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.strings.StringDecoder;

/**
 * Samsung Galaxy Store Install Referrer result.
 *
 * Properties:
 * • Includes a gathering status
 * • Includes optional referrer details and two optional times
 */
public final class SamsungReferrerData implements SamsungReferrerResult {

    /**
     * Gathering timestamp in milliseconds since epoch.
     */
    public final long timestampMillis;

    /**
     * Attempt counter value at gathering time.
     */
    public final int status;

    /**
     * Score passed in at creation.
     */
    public final double score;

    /**
     * Gathering result status.
     */
    public final ReferrerStatus resultStatus;

    /**
     * Gathering result with optional referrer details.
     *
     * @param timestampMillis gathering timestamp in milliseconds
     * @param status          attempt counter value
     * @param score           score value
     * @param resultStatus    gathering status
     * @param referrer        referrer details (may be null)
     * @param firstTime       first time value in milliseconds (may be null)
     * @param lastTime        last time value in milliseconds (may be null)
     */
    public SamsungReferrerData(final long timestampMillis, final int status, final double score, final ReferrerStatus resultStatus, @Nullable final String referrer, @Nullable final Long firstTime, @Nullable final Long lastTime) {
        this.timestampMillis = timestampMillis;
        this.status = status;
        this.score = score;
        this.resultStatus = resultStatus;
        this.referrer = referrer;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    /**
     * Creates SamsungReferrerData from JSON representation.
     *
     * @param obj JSON object with result data
     * @return SamsungReferrerData instance
     */
    public static SamsungReferrerData fromBundle(JsonObject2 obj) {
        // Missing numeric fields fall back to 0 or 0.0. Note that getDouble takes the default
        // first and the key second, unlike getLong and getInt.
        final long timestamp = obj.getLong(StringDecoder.decodeString("kexlivcxmqicqmppmw"), 0L);
        final int status = obj.getInt(StringDecoder.decodeString("exxiqtxcgsyrx"), 0);
        final double score = obj.getDouble(0.0, StringDecoder.decodeString("hyvexmsr"));
        final String statusStr = obj.getString(StringDecoder.decodeString("wxexyw"), StringDecoder.decodeString(""));

        // An unknown or missing status key maps to NotGathered, which makes isGathered false for
        // the restored result. The first enum whose key matches wins.
        ReferrerStatus resultStatus = ReferrerStatus.NotGathered;
        for (ReferrerStatus s : ReferrerStatus.values()) {
            if (s.key.equals(statusStr)) {
                resultStatus = s;
                break;
            }
        }

        // Optional fields default to null, so keys absent from the bundle stay null and toBundle
        // omits them again.
        final String referrer = obj.getString(StringDecoder.decodeString("vijivviv"), null);
        final Long firstTime = obj.getLong(StringDecoder.decodeString("mrwxeppcfikmrcxmqi"), null);
        final Long lastTime = obj.getLong(StringDecoder.decodeString("vijivvivcgpmgocxmqi"), null);

        return new SamsungReferrerData(timestamp, status, score, resultStatus, referrer, firstTime, lastTime);
    }

    /**
     * Creates new gathering result with current timestamp.
     *
     * @param status       Attempt counter value
     * @param score        Score value
     * @param resultStatus Gathering status
     * @return SamsungReferrerData instance
     */
    public static SamsungReferrerData create(final int status, final double score, final ReferrerStatus resultStatus) {
        // Only the status, score and current time are set; referrer details and both times stay
        // null.
        return new SamsungReferrerData(System.currentTimeMillis(), status, score, resultStatus, null, null, null);
    }

    /**
     * Nullable - referrer details
     */
    public final @Nullable String referrer;
    /**
     * Nullable - first time value in milliseconds
     */
    public final @Nullable Long firstTime;
    /**
     * Nullable - last time value in milliseconds
     */
    public final @Nullable Long lastTime;

    /**
     * Converts to full JSON representation including timestamp.
     *
     * @return JSON object with all fields
     */
    @Override
    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper obj = JsonObjectWrapper.empty();
        String timestampKey = StringDecoder.decodeString("kexlivcxmqicqmppmw");
        // putLong, putInt and putDouble take the value first and the key second, while putString
        // takes the key first.
        obj.putLong(this.timestampMillis, timestampKey);
        String statusKey = StringDecoder.decodeString("exxiqtxcgsyrx");
        obj.putInt(this.status, statusKey);
        String scoreKey = StringDecoder.decodeString("hyvexmsr");
        obj.putDouble(this.score, scoreKey);
        String statusOkey = StringDecoder.decodeString("wxexyw");
        String statusKey2 = this.resultStatus.key;
        obj.putString(statusOkey, statusKey2);

        // Optional fields are written only when non-null, which matches the null defaults in
        // fromBundle.
        if (this.referrer != null) {
            String referrerKey = StringDecoder.decodeString("vijivviv");
            obj.putString(referrerKey, this.referrer);
        }
        if (this.firstTime != null) {
            String firstTimeKey = StringDecoder.decodeString("mrwxeppcfikmrcxmqi");
            obj.putLong(this.firstTime, firstTimeKey);
        }
        if (this.lastTime != null) {
            String lastTimeKey = StringDecoder.decodeString("vijivvivcgpmgocxmqi");
            obj.putLong(this.lastTime, lastTimeKey);
        }
        return obj;
    }

    @Override
    public long getTimestamp() {
        return timestampMillis;
    }

    @Override
    public boolean isGathered() {
        // Every status except NotGathered counts as gathered, including TimedOut and
        // MissingDependency.
        return resultStatus != ReferrerStatus.NotGathered;
    }

    /**
     * Converts to partial JSON representation excluding timestamp.
     *
     * Includes:
     * • status - attempt counter value
     * • score - score value
     * • resultStatus - Gathering status
     * • Optional referrer details (if available)
     *
     * @return JSON object without timestamp field
     */
    @Override
    public JsonObjectWrapper toPartialBundle() {
        // This uses the same keys as toBundle minus the timestamp; both methods must change
        // together.
        JsonObjectWrapper obj = JsonObjectWrapper.empty();
        String statusKey = StringDecoder.decodeString("exxiqtxcgsyrx");
        obj.putInt(this.status, statusKey);
        String scoreKey = StringDecoder.decodeString("hyvexmsr");
        obj.putDouble(this.score, scoreKey);
        String statusOkey = StringDecoder.decodeString("wxexyw");
        String statusKey2 = this.resultStatus.key;
        obj.putString(statusOkey, statusKey2);

        if (this.referrer != null) {
            String referrerKey = StringDecoder.decodeString("vijivviv");
            obj.putString(referrerKey, this.referrer);
        }
        if (this.firstTime != null) {
            String firstTimeKey = StringDecoder.decodeString("mrwxeppcfikmrcxmqi");
            obj.putLong(this.firstTime, firstTimeKey);
        }
        if (this.lastTime != null) {
            String lastTimeKey = StringDecoder.decodeString("vijivvivcgpmgocxmqi");
            obj.putLong(this.lastTime, lastTimeKey);
        }
        return obj;
    }

    @Override
    public boolean isSupported() {
        ReferrerStatus notSupported = ReferrerStatus.FeatureNotSupported;
        ReferrerStatus localStatus = this.resultStatus;
        // Only FeatureNotSupported and MissingDependency report unsupported; every other status,
        // including NotGathered and TimedOut, counts as supported.
        boolean hasStatus = localStatus != notSupported;
        boolean missingDep = (localStatus != ReferrerStatus.MissingDependency);
        return hasStatus && missingDep;
    }

    @Override
    public boolean isSuccessful() {
        // NoData counts as success alongside Ok, so a completed query with no referrer is not an
        // error.
        boolean ok = this.resultStatus == ReferrerStatus.Ok;
        ReferrerStatus localStatus = this.resultStatus;
        boolean noData = (localStatus == ReferrerStatus.NoData);
        return ok || noData;
    }
}
