package app.util

/** Holders of values made on demand. */
object Optionals {
    /** A value made by [initializer] on first use, once (Kotlin's synchronized lazy). */
    class Lazy<T>(initializer: () -> T) : kotlin.Lazy<T> by lazy(initializer)
}
