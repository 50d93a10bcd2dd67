/*
 * DiffUtil callback over two Emoji lists. Rows match by emojiId, and a matched row counts as
 * unchanged only when emojiId, name, staticUrl and gifUrl all agree, so edits to any other field
 * trigger no rebind.
 */
package app.home.gamelist

import androidx.recyclerview.widget.DiffUtil
import app.live.model2.Emoji

class MicUserDiffCallback(
    val oldList: List<Emoji>,
    val newList: List<Emoji>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].emojiId == newList[newItemPosition].emojiId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.emojiId == new.emojiId &&
               old.name == new.name &&
               old.staticUrl == new.staticUrl &&
               old.gifUrl == new.gifUrl
    }
}
