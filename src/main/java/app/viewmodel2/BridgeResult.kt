package app.viewmodel2

/**
 * What a web page asks of its host through WebBridge.bridgeCallback: Idle closes the page
 * (closeWeb), Map carries the page's navigation-bar settings (setNavBar).
 */
sealed class BridgeResult {
    object BridgeResultIdle : BridgeResult()

    class BridgeResultMap(val params: HashMap<String, Any?>) : BridgeResult()
}
