/*
 * Because of the identity check, a fresh but equal object counts as a different item, so DiffUtil
 * removes and reinserts it instead of rebinding.
 */
package app.ui.common

import androidx.recyclerview.widget.DiffUtil
import app.live.model2.UserInfo3

/**
 * Compares UserInfo3 items by identity and by equality.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<UserInfo3>() {
    override fun areItemsTheSame(oldItem: UserInfo3, newItem: UserInfo3): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: UserInfo3, newItem: UserInfo3): Boolean {
        return oldItem == newItem
    }
}
