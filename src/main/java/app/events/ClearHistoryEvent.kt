package app.events

/** Posted on logout: screens holding the user's data close. */
class ClearHistoryEvent
