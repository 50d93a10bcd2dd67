/*
 * A suspending handler in continuation style: handle returns the Response or the coroutine
 * suspension marker.
 */
package app.bridge6;

import kotlin.coroutines.Continuation;

public interface BridgeHandler<Request, Response> {

    Object handle(Request request, Continuation<? super Response> continuation);
}
