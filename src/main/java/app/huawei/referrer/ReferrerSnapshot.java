/*
 * Immutable record of one referrer-gathering run: when it was built, how many attempts and seconds
 * it took, its status and, when read, the referrer string and two timestamps. create builds a
 * status-only snapshot stamped with the current time. fromBundle and toBundle convert with the
 * same decoded keys and skip null optional fields. toBundleLite writes everything toBundle writes
 * except the timestamp.
 */
package app.huawei.referrer;

import app.install.referrer.ReferrerStatus;
import app.strings.ReviewConfig;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;

public final class ReferrerSnapshot implements ReferrerResult {

	/**
	 * Wall-clock milliseconds from System.currentTimeMillis at creation, or the value read back by
	 * fromBundle.
	 */
	public final long timestamp;

	public final int attemptCount;

	public final double elapsedSeconds;

	public final ReferrerStatus status;

	/**
	 * Null when the status came without referrer details. Boxed so that absence survives a JSON
	 * round trip.
	 */
	public final Long installBeginTime;
	public final Long referrerClickTime;

	public final String referrer;

	public static ReferrerSnapshot create(int attemptCount, double elapsedSeconds, ReferrerStatus status) {
		return new ReferrerSnapshot(System.currentTimeMillis(), attemptCount, elapsedSeconds, status, null, null,
				null);
	}

	@Override
	public final boolean hasGathered() {
		return status != ReferrerStatus.NotGathered;
	}

	@Override
	public final boolean isSupported() {
		// A false result marks the failures that finishWithStatus never retries.
		return status != ReferrerStatus.FeatureNotSupported && status != ReferrerStatus.MissingDependency;
	}

	@Override
	public final boolean isSuccessful() {
		// NoData also counts as successful, so a successful snapshot may carry no referrer string.
		return status == ReferrerStatus.Ok || status == ReferrerStatus.NoData;
	}

	/**
	 * Missing keys fall back to 0 for the timestamp and attempt count, 0.0 for the duration, and
	 * null for the optional fields.
	 */
	public static ReferrerSnapshot fromBundle(JsonObject2 input) {
		long timestamp = input.getLong(ReviewConfig.decodeString("kexlivcxmqicqmppmw"), 0L);
		int attemptCount = input.getInt(ReviewConfig.decodeString("exxiqtxcgsyrx"), 0);
		double durationSpent = input.getDouble(0.0d, ReviewConfig.decodeString("hyvexmsr"));

		String statusKey = input.getString(ReviewConfig.decodeString("wxexyw"), ReviewConfig.decodeString(""));
		// A status key that matches no ReferrerStatus leaves NotGathered, which hasGathered treats
		// as not done.
		ReferrerStatus status = ReferrerStatus.NotGathered;
		// Linear scan over the enum; if two keys were equal, the earlier constant would win.
		for (ReferrerStatus candidate : ReferrerStatus.values()) {
			if (candidate.key.equals(statusKey)) {
				status = candidate;
				break;
			}
		}
		String url = input.getString(ReviewConfig.decodeString("vijivviv"), null);

		Long installBeginTime = input.getLong(ReviewConfig.decodeString("mrwxeppcfikmrcxmqi"), null);

		Long referrerClickTime = input.getLong(ReviewConfig.decodeString("vijivvivcgpmgocxmqi"), null);

		return new ReferrerSnapshot(timestamp, attemptCount, durationSpent, status, url, installBeginTime,
				referrerClickTime);
	}

	public ReferrerSnapshot(long timestamp, int attemptCount, double elapsedSeconds, ReferrerStatus status,
					 String referrer, Long installBeginTime, Long referrerClickTime) {
		this.timestamp = timestamp;
		this.attemptCount = attemptCount;
		this.elapsedSeconds = elapsedSeconds;
		this.status = status;
		this.referrer = referrer;
		this.installBeginTime = installBeginTime;
		this.referrerClickTime = referrerClickTime;
	}

	@Override
	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public final JsonObjectWrapper toBundle() {
		JsonObjectWrapper root = JsonObjectWrapper.empty();
		root.putLong(timestamp, ReviewConfig.decodeString("kexlivcxmqicqmppmw"));
		root.putInt(attemptCount, ReviewConfig.decodeString("exxiqtxcgsyrx"));
		root.putDouble(elapsedSeconds, ReviewConfig.decodeString("hyvexmsr"));
		root.putString(ReviewConfig.decodeString("wxexyw"), status.key);
		if (referrer != null)
			root.putString(ReviewConfig.decodeString("vijivviv"), referrer);

		if (installBeginTime != null)
			root.putLong(installBeginTime, ReviewConfig.decodeString("mrwxeppcfikmrcxmqi"));

		if (referrerClickTime != null)
			root.putLong(referrerClickTime, ReviewConfig.decodeString("vijivvivcgpmgocxmqi"));

		return root;
	}

	@Override
	public final JsonObjectWrapper toBundleLite() {
		JsonObjectWrapper root = JsonObjectWrapper.empty();

		root.putInt(attemptCount, ReviewConfig.decodeString("exxiqtxcgsyrx"));
		root.putDouble(elapsedSeconds, ReviewConfig.decodeString("hyvexmsr"));
		root.putString(ReviewConfig.decodeString("wxexyw"), status.key);
		if (referrer != null)
			root.putString(ReviewConfig.decodeString("vijivviv"), referrer);

		if (installBeginTime != null)
			root.putLong(installBeginTime, ReviewConfig.decodeString("mrwxeppcfikmrcxmqi"));

		if (referrerClickTime != null)
			root.putLong(referrerClickTime, ReviewConfig.decodeString("vijivvivcgpmgocxmqi"));
		return root;
	}
}
