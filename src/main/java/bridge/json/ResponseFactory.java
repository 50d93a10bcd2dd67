/*
 * Builds JsResponseBody objects for the JS bridge, putting an empty string in place of a null
 * message and rL.INSTANCE in place of null data, so callers never see null in either field.
 */
package bridge.json;

import com.syradex.lib.js_bridge.model.JsResponseBody;

import qs9.rL;

public final class ResponseFactory {
    /**
     * Status is fixed at 200; respond lets the caller pick it.
     */
    public static JsResponseBody success(Object data, String message) {
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        if (message == null) {
            char[] chars = new char[0];
            message = new String(chars);
        }
        jsResponseBody.setMessage(message);
        // Null data becomes rL.INSTANCE, so getData never returns null.
        jsResponseBody.setData(data == null ? rL.INSTANCE : data);
        return jsResponseBody;
    }

    /**
     * Same as success with a caller-chosen status.
     */
    public static JsResponseBody respond(Object data, int status, String message) {
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(status);
        if (message == null) {
            char[] chars = new char[0];
            message = new String(chars);
        }
        jsResponseBody.setMessage(message);
        jsResponseBody.setData(data == null ? rL.INSTANCE : data);
        return jsResponseBody;
    }
}
