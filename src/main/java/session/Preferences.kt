package session

/**
 * The app session that the analytics events carry: its id is added to each event while it is
 * positive, and set back to 0 when the last activity closes (app.activity.ActivityTracker2).
 */
object Preferences {
    @JvmField
    var sessionId: Long = 0
}
