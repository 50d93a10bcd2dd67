@file:JvmName("DurationFormat")

package time

import java.util.Locale

/** These seconds as mm:ss, or hh:mm:ss from one hour up; a negative count shows as 00:00. */
fun Int.formatDuration(): String {
    val total = if (this < 0) 0 else this
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val seconds = total % 60
    return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
