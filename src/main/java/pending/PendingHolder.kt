package pending

/** The pending item that a live room dispatch has not handled yet; cleared when it is dispatched. */
object PendingHolder {
    @JvmField
    var current: Any? = null
}
