package app.callstate

/** A call screen's state changed: [name] of the change, whether it is on, and the state code. */
data class CallStateEvent(val name: String, val flag: Boolean, val state: Int)
