package app.recharge

/**
 * The recharge activity's state flags: needRefresh asks for the activity to be loaded again, shown
 * tells whether it has been shown since (a pay activity update resets both).
 */
object PayActFlags {
    @JvmField
    var needRefresh: Boolean = false

    @JvmField
    var shown: Boolean = false
}
