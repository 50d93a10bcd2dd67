/*
 * Mutable holder for one request: URL, headers, method, body, and a callback that receives a typed
 * result.
 */
package app.network;

import app.strings.ReviewConfig;

import java.util.Map;

public final class Request2<T> {

    public String url;

    public Map<String, String> headers;

    public ResponseCallback<T> callback;

    public String method = ReviewConfig.decodeString("");

    public String body = ReviewConfig.decodeString("");

}
