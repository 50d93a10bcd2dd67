/*
 * Returns a new WebBridge on each call, for code that expects a () -> WebBridge.
 */
package app.bridge4

object WebBridgeFactory : () -> WebBridge {
    override fun invoke(): WebBridge {
        return WebBridge()
    }
}
