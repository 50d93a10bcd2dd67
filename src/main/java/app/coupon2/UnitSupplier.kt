/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package app.coupon2

object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
