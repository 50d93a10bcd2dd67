/*
 * Holds one referrer run's outcome in final fields and turns it into a JSON object and back.
 * fromBundle reads each field under the same decoded or literal key that toBundleLite writes it
 * under, so the two methods must change together. Boxed fields stay null when a value is unknown,
 * and such fields are left out of the bundle. toBundle is the lite bundle plus the gathering time.
 * The status checks sort the ReferrerStatus values into gathered, supported and successful.
 */
package app.install.referrer;

import app.huawei.referrer.ReferrerResult;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.strings.ReviewConfig;

/**
 * The result of one Google Play install referrer run (ActionRunner builds it, SyncSettings keeps
 * it): the Huawei snapshot's fields plus the server-side times, the instant-app flag and the
 * referrer library's install version, which older library versions do not give (null then).
 */
public final class ReferrerRecord implements ReferrerResult {
    /**
     * Milliseconds since the epoch. failure stamps it with System.currentTimeMillis, and
     * fromBundle gives 0 when the bundle lacks it, as a toBundleLite bundle does.
     */
    public final long timestamp;
    public final int attemptCount;
    public final double elapsedSeconds;
    /**
     * toBundleLite reads status.key without a check, so a record must have a non-null status
     * before it can be written.
     */
    public final ReferrerStatus status;
    public final String referrer;
    /**
     * The referrer times are boxed so that null can mean unknown; null ones are left out of the
     * bundle and come back as null.
     */
    public final Long installBeginTime;
    public final Long installBeginServerTime;
    public final Long referrerClickTime;
    public final Long referrerClickServerTime;
    /**
     * Null when the referrer gave no flag; fromBundle restores it only from a stored Boolean.
     */
    public final Boolean googlePlayInstant;
    public final String installVersion;

    public ReferrerRecord(long timestamp, int attemptCount, double elapsedSeconds, ReferrerStatus status,
                          String referrer, Long installBeginTime, Long installBeginServerTime,
                          Long referrerClickTime, Long referrerClickServerTime, Boolean googlePlayInstant,
                          String installVersion) {
        this.timestamp = timestamp;
        this.attemptCount = attemptCount;
        this.elapsedSeconds = elapsedSeconds;
        this.status = status;
        this.referrer = referrer;
        this.installBeginTime = installBeginTime;
        this.installBeginServerTime = installBeginServerTime;
        this.referrerClickTime = referrerClickTime;
        this.referrerClickServerTime = referrerClickServerTime;
        this.googlePlayInstant = googlePlayInstant;
        this.installVersion = installVersion;
    }

    /** A run that gathered nothing, stamped now. */
    public static ReferrerRecord failure(int attemptCount, double elapsedSeconds, ReferrerStatus status) {
        // Every referrer field is null, so toBundleLite writes only the attempt count, the elapsed
        // time and the status for this record.
        return new ReferrerRecord(System.currentTimeMillis(), attemptCount, elapsedSeconds, status, null, null, null,
                null, null, null, null);
    }

    /** Reads what toBundle wrote; an unknown status is NotGathered, absent values null (numbers 0). */
    public static ReferrerRecord fromBundle(JsonObject2 input) {
        // The stored text is compared with each constant's key; the keys are all distinct, so at
        // most one constant matches and the loop stops there.
        String statusKey = input.getString(ReviewConfig.decodeString("wxexyw"), ReviewConfig.decodeString(""));
        ReferrerStatus status = ReferrerStatus.NotGathered;
        for (ReferrerStatus candidate : ReferrerStatus.values()) {
            if (candidate.key.equals(statusKey)) {
                status = candidate;
                break;
            }
        }
        // getValue with false returns null for an absent key, so the flag stays null rather than
        // turning into false; a stored non-Boolean value also gives null.
        JsonScalar instant = input.getValue("google_play_instant", false);
        Boolean googlePlayInstant = instant != null && instant.value instanceof Boolean ? (Boolean) instant.value : null;
        // The arguments follow the constructor's order. getDouble takes its fallback before its
        // key, unlike the other getters, and the three literal keys match the ones toBundleLite
        // writes.
        return new ReferrerRecord(
                input.getLong(ReviewConfig.decodeString("kexlivcxmqicqmppmw"), 0L),
                input.getInt(ReviewConfig.decodeString("exxiqtxcgsyrx"), 0),
                input.getDouble(0.0d, ReviewConfig.decodeString("hyvexmsr")),
                status,
                input.getString(ReviewConfig.decodeString("vijivviv"), null),
                input.getLong(ReviewConfig.decodeString("mrwxeppcfikmrcxmqi"), null),
                input.getLong("install_begin_server_time", null),
                input.getLong(ReviewConfig.decodeString("vijivvivcgpmgocxmqi"), null),
                input.getLong("referrer_click_server_time", null),
                googlePlayInstant,
                input.getString("install_version", null));
    }

    @Override
    public boolean hasGathered() {
        // Any finished run counts as gathered, including error endings such as TimedOut or
        // OtherError; only NotGathered does not.
        return status != ReferrerStatus.NotGathered;
    }

    @Override
    public boolean isSupported() {
        // Only a missing feature or a missing dependency makes the source unsupported; timeouts,
        // disconnects and the other errors still count as supported.
        return status != ReferrerStatus.FeatureNotSupported && status != ReferrerStatus.MissingDependency;
    }

    @Override
    public boolean isSuccessful() {
        // NoData counts as success along with Ok; every error status and NotGathered do not.
        return status == ReferrerStatus.Ok || status == ReferrerStatus.NoData;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JsonObjectWrapper toBundle() {
        // Builds the lite bundle first and then adds the timestamp, so the two forms differ by
        // that one key only.
        JsonObjectWrapper root = toBundleLite();
        root.putLong(timestamp, ReviewConfig.decodeString("kexlivcxmqicqmppmw"));
        return root;
    }

    /** toBundle without the gathering time. */
    @Override
    public JsonObjectWrapper toBundleLite() {
        // A new object on each call, so a caller can change the returned bundle without affecting
        // any other bundle.
        JsonObjectWrapper root = JsonObjectWrapper.empty();
        // These three fields are always written, even when they are zero.
        root.putInt(attemptCount, ReviewConfig.decodeString("exxiqtxcgsyrx"));
        root.putDouble(elapsedSeconds, ReviewConfig.decodeString("hyvexmsr"));
        root.putString(ReviewConfig.decodeString("wxexyw"), status.key);
        // Null fields are skipped so that their keys are absent and fromBundle reads null back; a
        // failure record's bundle holds just three keys.
        if (referrer != null) {
            root.putString(ReviewConfig.decodeString("vijivviv"), referrer);
        }
        if (installBeginTime != null) {
            root.putLong(installBeginTime, ReviewConfig.decodeString("mrwxeppcfikmrcxmqi"));
        }
        if (installBeginServerTime != null) {
            root.putLong(installBeginServerTime, "install_begin_server_time");
        }
        if (referrerClickTime != null) {
            root.putLong(referrerClickTime, ReviewConfig.decodeString("vijivvivcgpmgocxmqi"));
        }
        if (referrerClickServerTime != null) {
            root.putLong(referrerClickServerTime, "referrer_click_server_time");
        }
        if (googlePlayInstant != null) {
            // Written as a JSON boolean, so fromBundle's Boolean check accepts it on the way back.
            root.putBooleanValue("google_play_instant", googlePlayInstant);
        }
        if (installVersion != null) {
            root.putString("install_version", installVersion);
        }
        return root;
    }
}
