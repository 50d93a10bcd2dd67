package app.config3;

import app.tracking3.RequestParams;

import java.util.Map;

/**
 * Both put methods return a RequestParams rather than void.
 */
public interface MapStore {
    RequestParams put(String key, String value);

    RequestParams putAll(Map additionalParams);

    void clear();

    /** Sends the record with the given kind (RequestParams.commitWith). */
    void commitWith(int kind);
}
