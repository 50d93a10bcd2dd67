/*
 * A callback that does nothing, used where a dialog action must be supplied.
 */
package app.coupon2

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
