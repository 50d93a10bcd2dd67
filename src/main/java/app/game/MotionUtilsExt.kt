@file:JvmName("MotionUtilsExt")

package app.game

import android.content.Context

/*
 * The Kotlin entry points of the helpers that MotionUtilsKt holds as static methods (Kotlin
 * callers import them as top-level functions), and the recharge reward panel's shared state.
 */

/**
 * The application behind the context, as the entry-point type asked for; throws when the
 * application does not implement it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> findApplicationOf(context: Context, clazz: Class<T>): T =
    MotionUtilsKt.findApplicationOf(context, clazz) as T

@JvmName("findApplicationOfContext")
fun <T> Context.findApplicationOf(clazz: Class<T>): T = findApplicationOf(this, clazz)

/** Seconds as hours, minutes and seconds of two digits each. */
fun formatTimeCode(totalSeconds: Int): String = MotionUtilsKt.formatTimeCode(totalSeconds)

@JvmName("formatTimeCodeOf")
fun Int.formatTimeCode(): String = MotionUtilsKt.formatTimeCode(this)

fun Int.twoDigits(): String = MotionUtilsKt.twoDigits(this)

fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean = MotionUtilsKt.isSameDay(timestamp1, timestamp2)

/** Seconds left of the recharge reward countdown; 0 when none runs. */
var rechargeRewardDisplayTtl: Int = 0

/** Set once the recharge reward has been paid (or may be entered), so the panel takes its paid branch. */
var isReady: Boolean = false
