package events

/** Posted when the greeting guide dialog has been shown. */
class GreetingShownEvent
