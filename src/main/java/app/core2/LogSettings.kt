package app.core2

import java.util.UUID

/**
 * Where the user came from, for the reports: the primary tag (the page or entry) and the
 * secondary tag (the action or scene within it) that calls, chats and payments carry as their
 * "from", and the id of this app session.
 */
object LogSettings {

    @JvmField
    var primaryTag: String = ""

    /** The secondary tag, or "" when none is set. */
    @JvmField
    var currentTag: String = ""

    /** The primary tag that the running call was started from. */
    @JvmField
    var tag_src_id: String = ""

    private val sessionId: String = UUID.randomUUID().toString()

    /** The tag the reports give as "from": the secondary one when set, else the primary one. */
    @JvmStatic
    val activeTag: String
        get() = currentTag.ifEmpty { primaryTag }

    @JvmStatic
    fun getSessionId(): String = sessionId

    /** Sets the tags that are given; a null tag stays as it is. */
    @JvmStatic
    fun setTags(tag1: String? = null, tag2: String? = null) {
        if (tag1 != null) {
            primaryTag = tag1
            tag_src_id = tag1
        }
        if (tag2 != null) {
            currentTag = tag2
        }
    }

    /** As [setTags], where bit 1 of [unset] leaves the primary tag and bit 2 the secondary one. */
    @JvmStatic
    fun setTags(tag1: String?, tag2: String?, unset: Int) {
        setTags(if (unset and 1 != 0) null else tag1, if (unset and 2 != 0) null else tag2)
    }

    @JvmStatic
    fun clearSecondaryTag() {
        currentTag = ""
    }

    /** Clears both tags when the app's last screen closes. */
    @JvmStatic
    fun clearDeviceLog() {
        primaryTag = ""
        currentTag = ""
    }
}
