package app.referrer.samsung;

import app.json4.JsonObjectWrapper;

/**
 * Result type for Samsung Galaxy Store Install Referrer gathering.
 */
public interface SamsungReferrerResult {
    /**
     * Returns the timestamp when result was gathered.
     *
     * @return gathering timestamp in milliseconds since epoch
     */
    long getTimestamp();

    /**
     * Indicates whether result contains gathered referrer data.
     *
     * @return true unless the status is NotGathered
     */
    boolean isGathered();

    /**
     * Indicates whether Samsung Galaxy Store Install Referrer is supported.
     *
     * @return true if feature is supported on current platform
     */
    boolean isSupported();

    /**
     * Indicates whether gathering completed successfully.
     *
     * Returns true for:
     * • Ok status
     * • NoData status
     *
     * @return true if completed successfully
     */
    boolean isSuccessful();

    /**
     * Converts full result to JSON bundle.
     *
     * @return complete JSON representation of result
     */
    JsonObjectWrapper toBundle();

    /**
     * Converts result to partial JSON bundle.
     *
     * Omits the timestamp field.
     *
     * @return partial JSON representation without timestamp
     */
    JsonObjectWrapper toPartialBundle();
}
