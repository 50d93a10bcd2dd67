package app.state2

/**
 * The install's channel id, as the product requests send it (CoinRepository); the program's
 * implementation is routed by RalraTia.
 */
interface StateHolder {
    fun getValue(): String
}
