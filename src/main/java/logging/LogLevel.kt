package logging

/** The logger that log helpers write through when the caller names no other one. */
object LogLevel {
    @JvmField
    val DEFAULT: Logger = Logger
}
