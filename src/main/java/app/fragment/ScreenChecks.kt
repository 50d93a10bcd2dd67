/*
 * Offers DeviceUtils.isDestroyed as extension and top-level functions, so a null context gives
 * true.
 */
@file:JvmName("ScreenChecks")

package app.fragment

import android.content.Context

/** [DeviceUtils.isDestroyed] under the names that these callers use. */
fun Context?.isContextInvalid(): Boolean = DeviceUtils.isDestroyed(this)

fun Context?.isStoreOpened(): Boolean = DeviceUtils.isDestroyed(this)

/**
 * The property form of the same check, computed anew on each read.
 */
val Context?.isActivityFinishing: Boolean
    get() = DeviceUtils.isDestroyed(this)

fun isChatroomNull(context: Context?): Boolean = DeviceUtils.isDestroyed(context)

fun sysFinished(context: Context?): Boolean = DeviceUtils.isDestroyed(context)

fun isBlockedActivity(context: Context?): Boolean = DeviceUtils.isDestroyed(context)
