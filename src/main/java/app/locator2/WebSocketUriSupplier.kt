/*
 * Returns the current WebSocket URI as a string, read from ServiceLocator's UriConfig on each
 * call.
 */
package app.locator2

object WebSocketUriSupplier : () -> String {
    override fun invoke(): String {
        return ServiceLocator.getBus().getWebSocketUri().toString()
    }
}
