package app.fetch3;

import app.json4.JsonValue;

import net.fetch.TimeSource;

/**
 * getData has a value only when the response holds data; FetchResult throws otherwise.
 */
public interface ResponseSource extends TimeSource {
    JsonValue getData();
}
