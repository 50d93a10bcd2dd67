package app.events

/** Takes the events a chain component reports back to the one in front of it. */
interface EventCallback : EventCallbackG {
    fun dispatchEvent(scope: String, event: String, data: Any?)
}
