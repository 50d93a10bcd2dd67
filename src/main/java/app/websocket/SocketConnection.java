/*
 * A connection that can also try to send a request and reports the result as a boolean.
 */
package app.websocket;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.RequestParam;

public interface SocketConnection extends Connection2 {
    boolean trySend(RequestParam request);
}
