/*
 * Holds a card's inflated binding and defines the data one card shows.
 */
package app.cards

import app.binding2.BaseCardBinding5
import app.items.ItemViewHolder

class CardViewHolder(
    val binding: BaseCardBinding5
) : ItemViewHolder(binding.root) {

    /**
     * Avatar, gender, cover and badge may be null, and age is shown as its decimal text.
     */
    data class CardData(
        val name: String,
        val avatarUrl: String?,
        val location: String,
        val bio: String,
        val gender: String?,
        val age: Int,
        val coverUrl: String?,
        val badgeUrl: String?
    )
}
