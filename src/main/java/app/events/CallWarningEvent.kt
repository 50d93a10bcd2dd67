package app.events

/** Posted during a call when the balance is running out. */
class CallWarningEvent
