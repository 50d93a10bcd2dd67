package app.call.model

/** Posted before a call screen opens, so that a playing preview saves its state. */
class CallDelayCheckEvent
