/*
 * A shared no-op callback that takes no arguments and does nothing when invoked.
 */
package app.live.ui3

internal object UnitSupplier : Function0<Unit> {
    override fun invoke() {
    }
}
