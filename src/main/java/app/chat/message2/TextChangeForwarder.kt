/*
 * Adapts a string callback to the owner's onUidClick handler and does nothing while that handler
 * is null.
 */
package app.chat.message2

internal class TextChangeForwarder(
    val owner: ChatMessageAdapter
) : (String) -> Unit {
    override fun invoke(p1: String) {
        owner.onUidClick?.invoke(p1)
    }
}
