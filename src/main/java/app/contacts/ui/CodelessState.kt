package app.contacts.ui

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The codeless-events state that EventChannelHolder and BackgroundTask share: whether the server
 * enabled it, whether a check is pending, and the device session id sent with the check.
 */
object CodelessState {
    val isEnabled = AtomicBoolean(false)

    @Volatile
    var isChecking = false

    /** Cleared when the server reports codeless events disabled; the next check makes a new one. */
    @Volatile
    var storedId: String? = null

    /** Started once codeless events are enabled; no file shown creates one, so it stays null. */
    var worker: Thread? = null

    fun currentId(): String = storedId ?: UUID.randomUUID().toString().also { storedId = it }
}
