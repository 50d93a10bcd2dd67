/*
 * Defines a connection that can be started, reports its AliveStatus and exposes the coroutine
 * scope its work runs in. It also declares callback types for completion and for the result of a
 * request.
 */
package app.websocket;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.AliveStatus;
import com.syradex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import kotlinx.coroutines.CoroutineScope;

public interface Connection2 {

    public interface CompletionCallback {
        void onComplete();
    }

    public interface ResponseCallback {
        /**
         * Receives a status code and a message when a request does not succeed.
         */
        void onFail(int i, String str);

        void onResponse(ResponseInfo responseInfo);
    }

    void connect();

    AliveStatus getStatus();

    CoroutineScope getScope();
}
