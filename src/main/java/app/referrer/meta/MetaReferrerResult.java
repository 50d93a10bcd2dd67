package app.referrer.meta;

import app.json4.JsonObjectWrapper;

/**
 * Common interface for Meta referrer result types.
 */
public interface MetaReferrerResult {
    /**
     * Returns the timestamp when the result was gathered.
     *
     * @return timestamp in milliseconds since epoch
     */
    long getTimestamp();

    /**
     * Checks if the result has a valid timestamp.
     *
     * @return true if timestamp is greater than 0
     */
    boolean hasTimestamp();

    /**
     * Converts the result to a full JSON bundle including timestamp.
     *
     * @return JSON object with all result fields
     */
    JsonObjectWrapper toBundle();

    /**
     * Converts the result to a partial JSON bundle excluding timestamp.
     *
     * @return JSON object with result fields except timestamp
     */
    JsonObjectWrapper toPartialBundle();

    /**
     * Checks if the result contains valid payload data.
     *
     * @return true if result has timestamp and non-empty payload
     */
    boolean isValid();
}
