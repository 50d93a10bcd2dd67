package app.prefs

import app.storage.PrefsRegistry
import app.storage.PrefsStore
import app.strings.ReviewConfig

/**
 * The gift runway's timing and queue settings: LiveRoomViewModel stores the server's runway
 * config here and the gift views read it back (times in milliseconds). A value never stored
 * reads as the default given here.
 */
class IntSettings {
    private val store: PrefsStore by lazy { PrefsRegistry.getOrCreate("gift_runway", false, true) }

    fun getStore(): PrefsStore = store

    fun preferenceStore(): PrefsStore = store

    /** How long a runway item takes to come in. */
    fun readTotal(): Int = store.getInt(ReviewConfig.decodeString("irxivcxmqi"), 500)

    /** How long it takes to leave. */
    fun readFirstCount(): Int = store.getInt(ReviewConfig.decodeString("i|mxcxmqi"), 500)

    /** How long it stays between coming in and leaving. */
    fun readSecondCount(): Int = store.getInt(ReviewConfig.decodeString("wxstcxmqi"), 3000)

    /** How many gifts may wait for the runway. */
    fun readThirdValue(): Int = store.getInt(ReviewConfig.decodeString("vyr{e}cqe|cpir"), 20)
}
