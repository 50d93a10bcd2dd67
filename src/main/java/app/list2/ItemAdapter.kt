package app.list2

/**
 * The tags an AutoWrapTabView shows, one per ItemKey, and who hears a tap on one.
 */
class ItemAdapter(var items: List<ItemKey>) {
    /** Told the position of a tapped tag; null when the tags are for display only. */
    var listener: OnItemClickListener2? = null

    fun interface OnItemClickListener2 {
        fun onItemClick(position: Int)
    }
}
