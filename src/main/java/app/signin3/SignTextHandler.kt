/*
 * Writes each emitted subtitle text, null included, to the binding's subtitleText.
 */
package app.signin3

internal class SignTextHandler(private val owner: SignInDialogFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        owner.binding.subtitleText.text = text
    }
}
