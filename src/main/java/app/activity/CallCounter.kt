package app.activity

/** How many calls have ended in this process; CallViewModel counts each call once as it ends. */
object CallCounter {
    @JvmField
    var count: Int = 0
}
