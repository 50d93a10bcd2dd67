package app.live.spans

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui5.BindingAdapter
import com.syradex.lite.vibe.app.R

/**
 * Base of the private room lists (its chat, seat and game rows take it as their binding presenter;
 * BindingAdapter diffs only these lists). It gives the rows what they share: the context and image
 * request tag of their loads, the image placeholder, the current user's id (their own gift rows
 * read differently), whether badges show, and the official and lock icons.
 */
abstract class PrivateRoomAdapter(
    @JvmField val context: Context,
    lifecycleOwner: LifecycleOwner?,
    @JvmField val selfUserId: String?,
    @JvmField val showBadge: Boolean,
) : BindingAdapter<Any>(lifecycleOwner) {

    /** The tag of this list's image requests, so they go with the list. */
    @JvmField
    val requestTag: Any = this

    @JvmField
    val placeholderRes: Int = R.mipmap.px5

    /** The official badge for the official account (uid 99999999, as UserBasicInfo names it); 0 for anyone else. */
    fun iconForUser(userId: Long): Int = if (userId == OFFICIAL_UID) R.mipmap.m6d else 0

    companion object {
        private const val OFFICIAL_UID = 99999999L

        /** The lock icon of a locked item; 0 (no icon) for an open one. */
        @JvmStatic
        fun iconFor(locked: Boolean): Int = if (locked) R.drawable.private_room_locked else 0
    }
}
