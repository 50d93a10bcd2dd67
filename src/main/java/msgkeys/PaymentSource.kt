package msgkeys

/**
 * Where a chat message was sent from: a gift, the input panel (a VIP user's free message), a paid
 * message, or the greeting dialog. Its code goes into the message's remote extension under
 * KeyProvider.KeyWay and into the send event (CallInfoBuilder.buildEvent).
 */
enum class PaymentSource {
    FromGift,
    FromInputPanel,
    FromPaid,
    FromGreeting;

    /** The source's code as it is sent. */
    val value: String
        get() = name

    fun value(): String = value
}
