package app.privatecall

/** Posted when a private call ends, so that a live end that waited for it can go on. */
class PrivateCallEvent
