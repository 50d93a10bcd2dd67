package app.events

/** Sends an event both ways along a chain of components (behind, then back to the front). */
interface EventCallbackG {
    fun notifyEvent(scope: String, event: String, data: Any?)
}
