@file:JvmName("TimeCodes")

package time

import app.game.MotionUtilsKt

/** This many seconds as a fixed-width time code, as [MotionUtilsKt.formatTimeCode]. */
fun Int.formatTimeCode(): String = MotionUtilsKt.formatTimeCode(this)
