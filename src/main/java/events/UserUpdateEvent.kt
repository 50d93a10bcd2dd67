package events

/** Posted (sticky) when the current user's data changed. */
class UserUpdateEvent
