/*
 * Writes each emitted index, as an Int, into the adapter's currentDay.
 */
package app.signin3

internal class IndexChangeHandler(private val owner: SignInDialogFragment) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        owner.adapter.value.currentDay = p1.toInt()
    }
}
