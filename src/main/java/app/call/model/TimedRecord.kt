/*
 * Describes a keyed, typed text entry with a timestamp, flag and duration. The short constructor
 * sets the timestamp to zero and the flag to false.
 */
package app.call.model

data class TimedRecord(
    val key: String,
    val text: String,
    val type: String,
    val timestamp: Long,
    val flag: Boolean,
    val duration: Long
) {
    constructor(key: String, text: String, type: String, duration: Long) : this(key, text, type, 0L, false, duration)
}
