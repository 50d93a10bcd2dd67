package app.events

/** Posted when the server reports that a call on channelId is waiting to be answered. */
class CallWaitingEvent(val channelId: String)
