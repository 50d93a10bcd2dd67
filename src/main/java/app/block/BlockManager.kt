package app.block

import java.lang.ref.WeakReference

/**
 * Holds the block-list listeners weakly, so a screen that forgets to remove itself is not kept
 * alive; callers remove their own entry with HolderRefPredicate.
 */
object BlockManager {

    @JvmField
    val changeListeners = ArrayList<WeakReference<ListChangeListener>>()

    fun addChangeListener(listener: ListChangeListener) {
        // Collected listeners are dropped first, so the list does not grow with dead entries.
        changeListeners.removeAll(DeadRefPredicate)
        changeListeners.add(WeakReference(listener))
    }
}
