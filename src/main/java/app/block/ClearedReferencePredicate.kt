package app.block

import java.lang.ref.WeakReference

/**
 * Predicate telling whether a WeakReference has been cleared.
 */
object ClearedReferencePredicate : (WeakReference<*>) -> Boolean {
    /**
     * True once the referent is gone, so dead entries can be filtered out.
     */
    override fun invoke(reference: WeakReference<*>): Boolean = reference.get() == null
}
