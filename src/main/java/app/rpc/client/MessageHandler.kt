package app.rpc.client

import app.analytics3.CardLoader

internal class MessageHandler(private val callback: (String) -> Unit) : (CardLoader, String) -> Unit {

    /**
     * The loader is ignored and the message is forwarded unchanged.
     */
    override fun invoke(loader: CardLoader, message: String) {
        callback(message)
    }
}
