package events

/** Posted when a daily task sends the user on to another page. */
class TaskJumpEvent
