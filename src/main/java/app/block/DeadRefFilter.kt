package app.block

import java.lang.ref.WeakReference

/**
 * Matches weak references whose listener has already been collected.
 */
object DeadRefFilter : (WeakReference<ListChangeListener>) -> Boolean {

    override fun invoke(holder: WeakReference<ListChangeListener>): Boolean {
        // Same check as DeadRefPredicate, but this object is public rather than internal.
        return holder.get() == null
    }
}
