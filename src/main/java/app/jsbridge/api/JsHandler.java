package app.jsbridge.api;

import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.io.Serializable;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Named handler in the bridge communication that answers with a JsResponseBody.
 */
public interface JsHandler extends Serializable {
    String name();

    /**
     * A suspending call: it returns a JsResponseBody or COROUTINE_SUSPENDED, and in the latter
     * case resumes continuation later.
     */
    Object sendRequest(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation);
}
