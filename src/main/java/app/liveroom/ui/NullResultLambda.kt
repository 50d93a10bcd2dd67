/*
 * Ignores its argument and always returns null.
 */
package app.liveroom.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
