package app.bootstrap2

/** The kind of a call channel event (ChannelEvent.type): the caller cancelled the call. */
enum class CallCancelReason {
    Cancel,
}
