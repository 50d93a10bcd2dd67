/*
 * A shared no-op callback that takes a Boolean and ignores it.
 */
package app.live.ui3

internal object BooleanUnitConsumer : Function1<Boolean, Unit> {
    override fun invoke(bol: Boolean) {
    }
}
