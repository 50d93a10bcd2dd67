/*
 * A function value that takes a String and ignores it.
 */
package app.block

object ConstantFunction : (String) -> Unit {
    override fun invoke(p1: String) {
    }

}
