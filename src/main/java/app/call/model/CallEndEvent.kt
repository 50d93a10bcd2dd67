package app.call.model

/** Posted when a call ends, so that lists refresh. */
class CallEndEvent
