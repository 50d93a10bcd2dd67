/*
 * A singleton () -> Unit whose invoke does nothing.
 */
package app.live.room3

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
