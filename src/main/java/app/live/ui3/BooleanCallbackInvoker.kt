/*
 * Wraps a Boolean callback and a fixed argument into a no-argument function.
 */
package app.live.ui3

class BooleanCallbackInvoker(private val callback: (Boolean) -> Unit, private val value: Boolean) : () -> Unit {
    override fun invoke() = callback(value)
}
