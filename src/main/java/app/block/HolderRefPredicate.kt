/*
 * Matches a reference holding exactly target by identity, or one already cleared, so one pass
 * drops both.
 */
package app.block

import java.lang.ref.WeakReference

internal class HolderRefPredicate(private val target: ListChangeListener) :
    (WeakReference<ListChangeListener>) -> Boolean {
    override fun invoke(ref: WeakReference<ListChangeListener>): Boolean =
        ref.get() === target || ref.get() == null
}
