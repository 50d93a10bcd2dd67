package app.bootstrap2

/**
 * The kind of a call channel event (ChannelEvent.type): the caller cancelled the call, or the
 * call ended on the other side (CallActivity logs it).
 */
enum class CallCancelReason {
    Cancel,
    Error,
}
