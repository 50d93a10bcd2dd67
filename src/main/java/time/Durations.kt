package time

import kotlin.math.roundToLong

/** Time unit conversions. */
object Durations {
    /** [seconds] in whole milliseconds. */
    @JvmStatic
    fun toMillis(seconds: Double): Long = (seconds * 1000.0).roundToLong()
}
