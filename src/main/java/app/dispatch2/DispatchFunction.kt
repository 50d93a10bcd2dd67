package app.dispatch2

class DispatchFunction(
    private val cb: CallViewModel,
) : Function1<EventChannelHolder, Unit> {
    // Forwards the event to the current entry, or else to the last visible one.
    override fun invoke(event: EventChannelHolder) {
        // The current banner takes precedence, then the last visible entry; if there is neither,
        // the event is dropped.
        val target = cb.banner ?: cb.banners.lastOrNull { it.visible }
        target?.handle(event)
    }
}
