// Kotlin's function type () -> Unit (kotlin-stdlib, served), under the name that the project's
// room helpers take a delayed block by.
package Functions

/** A callback with no arguments and no result: Kotlin's own () -> Unit. */
typealias Callback = () -> Unit
