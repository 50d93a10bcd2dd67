/*
 * Returns true for a weak listener reference whose referent has already been cleared.
 */
package app.block

import java.lang.ref.WeakReference

internal object DeadRefPredicate : (WeakReference<ListChangeListener>) -> Boolean {

    override fun invoke(ref: WeakReference<ListChangeListener>): Boolean {
        return ref.get() == null
    }
}
