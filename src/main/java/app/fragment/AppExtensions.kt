@file:JvmName("AppExtensions")

package app.fragment

/* The Kotlin forms of AppUtils' formatting helpers, under the names that Kotlin callers import. */

/** These seconds as AppUtils.formatElapsedTime writes them. */
fun Int.formatElapsedTime(): String = AppUtils.formatElapsedTime(this)

@JvmName("formatElapsedTimeOf")
fun formatElapsedTime(seconds: Int): String = AppUtils.formatElapsedTime(seconds)

/** This value rounded half up to two decimals, trailing zeros dropped. */
fun Number.formatDecimal(): String = AppUtils.formatDecimal(toDouble())

@JvmName("formatDecimalOf")
fun formatDecimal(value: Double): String = AppUtils.formatDecimal(value)

fun formatCompactCount(count: Int): String = AppUtils.formatCompactCount(count)

/** This count in thousands or millions, truncated to two decimals (1999 gives 1.99K). */
fun Number.formatThousands(): String = AppUtils.formatLargeNumber(toLong())

/** Whether this value is one of [values]. */
fun Int.containsInt(vararg values: Int): Boolean = AppUtils.containsInt(this, *values)

@JvmName("containsIntOf")
fun containsInt(target: Int, vararg values: Int): Boolean = AppUtils.containsInt(target, *values)

fun Int.isOneOf(vararg values: Int): Boolean = AppUtils.containsInt(this, *values)
