package app.events

/** Posted when a call's state has changed (the call screen has set up a new call). */
class CallStateChangeEvent
