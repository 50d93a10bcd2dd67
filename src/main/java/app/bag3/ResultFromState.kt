/*
 * Supplier that returns the holder view model's delegate each time it is called, reading the value
 * at call time.
 */
package app.bag3

class ResultFromState(
    val owner: HolderViewModel,
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.delegate
    }
}
