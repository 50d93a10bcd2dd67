package Functions

/** A callback with no arguments and no result: Kotlin's own () -> Unit. */
typealias Callback = () -> Unit
