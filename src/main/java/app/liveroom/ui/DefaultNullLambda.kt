/*
 * Maps any input to null, ignoring the argument.
 */
package app.liveroom.ui

object DefaultNullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
