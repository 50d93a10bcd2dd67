package app.activity

/** The base activity's screenshot switch: the same answer as [ConnectionStatus.isAvailable]. */
object EmptyCallback {
    @JvmStatic
    fun check(): Boolean = ConnectionStatus.isAvailable()
}
