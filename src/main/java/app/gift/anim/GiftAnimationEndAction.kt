/*
 * Callback that, given a slot and its animator, forcibly ends the animator and records in a shared
 * flag that it did so.
 */
package app.gift.anim

import android.animation.Animator
import app.core.LogLevel
import app.strings.StringTable
import com.syradex.lib.gift.view.LiveRoomGiftStreamerLayout
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.LogHelper

class GiftAnimationEndAction(
    val flag: Ref.BooleanRef,
    val layout: LiveRoomGiftStreamerLayout
) : Lambda<Unit>(2), Function2<Int, Animator, Unit> {
    override fun invoke(slot: Int, animator: Animator) {
        // An animator that is neither started nor running is left alone and the flag unchanged;
        // this code only ever sets the flag to true, never back to false.
        if (animator.isStarted || animator.isRunning) {
            animator.end()
            flag.element = true
            if (layout.mDebug) {
                val level = LogLevel.DEBUG
                val tag = StringTable.get("PmziVssqKmjxWxvieqiv")
                LogHelper.logWithNumber(
                    "gpievHexe hmwqmwwErmqexsv irh tswmxmsrA",
                    StringBuilder(),
                    slot,
                    level,
                    tag
                )
            }
        }
    }
}
