package app.live.binding

import androidx.databinding.ViewDataBinding
import app.live.model2.UserInviteInfo
import app.ui5.BaseBindingAdapter
import com.syradex.lite.vibe.app.R
import utils.ResUtils

/**
 * The mic-seat list of a room (RoomMicFragment): the viewers a host may invite
 * (roomType "type_audience") or the users who applied for a seat. Each row binds the user as
 * variable 10 and this adapter as variable 1; the row's button shows [label] and hands its user to
 * [itemClickListener] (invite) or [itemActionListener] (agree).
 */
class ChatUserHolder(private val roomType: String) : BaseBindingAdapter<UserInviteInfo>(null) {
    @JvmField
    var itemClickListener: ((UserInviteInfo) -> Unit)? = null

    @JvmField
    var itemActionListener: ((UserInviteInfo) -> Unit)? = null

    @JvmField
    val label: String = ResUtils.getString(
        if (isAudienceList()) R.string.live_rooms_mic_invite else R.string.live_rooms_mic_agree
    )

    private fun isAudienceList(): Boolean = roomType == "type_audience"

    /** Shows the users of the last page the server sent. */
    fun bind(list: List<UserInviteInfo>?) {
        submitList(list)
    }

    /** The row button was clicked for [item]. */
    fun onAction(item: UserInviteInfo?) {
        item ?: return
        (if (isAudienceList()) itemClickListener else itemActionListener)?.invoke(item)
    }

    override fun getLayoutResId(): Int = R.layout.item_mic_user

    override fun bindItem(item: UserInviteInfo, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }
}
