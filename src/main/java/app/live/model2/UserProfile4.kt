/*
 * Holds a profile's nickname, avatar URL and optional avatar frame, and rewrites both image URLs
 * through mapUrl the first time either image getter runs. The AtomicBoolean initialized records
 * that the rewrite has been claimed, so later getter calls return the stored values without
 * mapping again. Equality and hashing rest on the nickname alone.
 */
package app.live.model2

import com.syradex.lib.raynet.okhttp.backupdomain.mapUrl
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import java.util.concurrent.atomic.AtomicBoolean

class UserProfile4 {
    @SerializedName("nickname")
    private val nickname: String? = ""

    @SerializedName("avatar_url")
    var avatarUrl = ""

    @SerializedName("avatar_frame")
    private var avatarFrame: BagResItem? = null  // 头像框资源

    /**
     * Set once the image URLs have been rewritten, so the rewrite happens only once.
     */
    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * The plain get() returns early once initialized is set. compareAndSet then lets only one
     * caller switch it from false to true and perform the rewrite, so concurrent first calls map
     * the URLs once.
     */
    fun resolveUrls() {
        if (!initialized.get() && initialized.compareAndSet(false, true)) {
            avatarUrl = mapUrl(avatarUrl)
            // Only a present frame is touched, and its rscUrl is mapped only when non-null.
            avatarFrame?.let { f ->
                f.rscUrl = f.rscUrl?.let { mapUrl(it) }
            }
        }
    }

    /**
     * Only nickname is compared, so profiles with different avatars but the same nickname are
     * equal. hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile4) return false

        if (nickname != other.nickname) return false
        return true
    }

    override fun hashCode(): Int {
        return nickname?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(unshiftPrintable("QmgWiexYwivMrjs,rmgoreqiA"))
        builder.append(nickname).append(')')
        return builder.toString()
    }

    fun getAvatarUrl(): String {
        resolveUrls()
        return avatarUrl
    }

    fun getAvatarFrame(): BagResItem? {
        resolveUrls()
        return avatarFrame
    }

    fun getNickname(): String? {
        return nickname
    }

}
