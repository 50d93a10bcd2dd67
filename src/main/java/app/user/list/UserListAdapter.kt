/*
 * A RecyclerView adapter over InstallTask items. Each row shows the owner's nickname, age on a
 * background chosen by gender, a country image, a level icon, an avatar with a frame and a loaded
 * frame image, and a throttled click that passes the uid to onUserClick. UserDiffCallback matches
 * items by owner uid.
 */
package app.user.list

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.SlotBinding
import app.activity.ClickUtils
import app.activity.LevelConfigs
import app.image3.ImageLoader
import app.image3.ValueHolder
import app.sync5.InstallTask
import app.text.ViewLogHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.user.UserInfo
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import dkz.gK
import util.Gender2

/**
 * onUserClick receives the uid of the tapped row's user.
 */
class UserListAdapter(val onUserClick: (Long) -> Unit) : SlotBinding<InstallTask>(diffCallback) {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<InstallTask> = UserDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder: gK = holder as gK
        var item: InstallTask? = getItem(position)
        var userInfo: UserInfo? = item?.owner?.userInfo
        // Without user info, only the frame image and the default avatar are bound.
        if (userInfo != null) {
            // Male users get dj9, and every other Gender2 value gets dtj. The when has no else
            // branch, so a new Gender2 value needs its own branch here.
            var iconGenderResId: Int = when (userInfo.gender) {
                Gender2.Male -> R.drawable.dj9
                Gender2.Female, Gender2.Unset, Gender2.None -> R.drawable.dtj
            }
            holder.al(R.id.ius, userInfo.nickname)
            holder.al(R.id.iln, userInfo.age.toString())
            holder.getView(R.id.iln).setBackgroundResource(iconGenderResId)
            var avatarView = holder.getView(R.id.lb3) as ImageView
            var levelView = holder.getView(R.id.lcp) as ImageView
            // The lb3 view shows the country image, not the user's avatar.
            ImageLoader.loadWithFallbackDefaults(avatarView.context, avatarView, userInfo.country?.image, null, null, null, null, 120)
            // displayLevel is converted to Int before the level icon is loaded; the certified flag
            // is passed along.
            LevelConfigs.loadLevelIcon(userInfo.displayLevel.toInt(), levelView, userInfo.isCertified)
            ClickUtils.setThrottledClickListener(holder.itemView, UserInfoClickListener(this, userInfo));
        }
        var avatarFrame = holder.getView(R.id.lc9) as ImageView
        // The lc9 frame view loads the item's uri even when the user info is missing.
        ImageLoader.loadWithFallbackDefaults(avatarFrame.context, avatarFrame, getItem(position)?.uri, null, null, null, null, 120)
        var ivAvatar = holder.getView(R.id.ivAvatar) as AvatarImageView
        // The avatar is loaded with the package item's frame URL and type, and falls back to px5.
        ivAvatar.loadAvatar(userInfo?.avatar, getItem(position)?.packageItem?.avatarFrame?.rscUrl, getItem(position)?.packageItem?.avatarFrame?.rscType, default = ValueHolder(R.mipmap.px5));
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return gK(ViewLogHelper.inflateView(parent, R.layout.pif, parent, false))
    }

    /**
     * Two items count as the same when their owner uids are equal; items that both lack an owner
     * or user info also match, because null equals null. areContentsTheSame always returns false,
     * so every matched item is rebound on each list update.
     */
    internal class UserDiffCallback : DiffUtil.ItemCallback<InstallTask>() {
        override fun areItemsTheSame(oldItem: InstallTask, newItem: InstallTask): Boolean {
            return oldItem.owner?.userInfo?.uid == newItem.owner?.userInfo?.uid
        }

        override fun areContentsTheSame(oldItem: InstallTask, newItem: InstallTask): Boolean {
            return false
        }
    }
}
