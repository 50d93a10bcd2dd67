/*
 * Pairs a nullable string with start and end times as Java-visible fields.
 */
package app.live.model2

data class TimedValue(
    @JvmField
    val value: String?,
    @JvmField
    val startTime: Long,
    @JvmField
    val endTime: Long
)
