package app.events

/** Takes the events a chain component passes on to the one behind it. */
interface EventCallbackB {
    fun dispatchEventB(scope: String, event: String, data: Any?)
}
