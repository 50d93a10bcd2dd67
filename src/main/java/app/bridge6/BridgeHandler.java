package app.bridge6;

import coroutine.Continuation2;

public interface BridgeHandler<Request, Response> {

    /**
     * Returns the response, or the suspended marker if the result arrives later through the
     * continuation.
     */
    Object handle(Request request, Continuation2<? super Response> continuation);
}
