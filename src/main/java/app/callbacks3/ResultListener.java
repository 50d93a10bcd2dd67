/*
 * Callback contract for connection events, progress, a final result or failure, and completion.
 */
package app.callbacks3;

import connection.ConnectionEvent;

public interface ResultListener {
    void onEvent(ConnectionEvent event, String type, Object data);

    void onFailure(Object obj);

    void onProgress(Object obj);

    void onResult(Object obj);

    void onComplete();
}
