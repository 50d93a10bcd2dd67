/*
 * Runs one of five deferred actions chosen by u, each reading its two arguments i5 and kg with the
 * casts for that branch. Code 0 hands a removal notification to a removal listener. Code 1
 * releases a Cocos2dx GL surface view and always schedules a release task on the main dispatcher.
 * Codes 2 and 3 update a live-room message list and a private-room layout margin. Any other code
 * loads a string built from a script into a bridge's web view.
 */
package com.google.common.cache

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.purchase.TimedBridge
import app.feed.items.DividerItem
import app.feed.items.TextItem
import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import coroutines.AppScope
import app.utils.CoroutineLauncher
import app.utils.MainDispatcher
import app.display.ScreenMetrics
import liveroom.LiveRoomMessageFragment
import logging.Logger as AppLogger
import org.cocos2dx.lib.CanvasRenderingContext2DImpl
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxLib
import app.privateroom.PrivateRoomFragment
import strings.StringDecoder
import text.TextConcat
import app.fragment.AppUtils
import app.fragment.DeviceUtils

/** Runnable that performs one of several deferred actions, selected by [u]. */
class jY(@JvmField val u: Int, @JvmField val i5: Any?, @JvmField val kg: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The branch is picked only by u, and the casts in each branch must match the arguments
        // given. For example, u = 3 with a non-FrameLayout i5 throws ClassCastException, and any u
        // outside 0..3 goes to the bridge branch.
        when (u) {
            0 -> RemovalListeners.u(i5 as RemovalListener<Any?, Any?>, kg as RemovalNotification<Any?, Any?>)
            1 -> {
                val view = i5 as Cocos2dxGLSurfaceView
                val view1 = kg as Cocos2dxGLSurfaceView
                // Global teardown runs only when the native release succeeds and view is still the
                // holder's current instance. If the view is stale or the release fails, only a
                // warning naming view1 is logged.
                val released = Cocos2dxLib.nativeReleaseSyncGLThread()
                if (released && view == Cocos2dxGLSurfaceView.ViewHolder.getInstance()) {
                    Cocos2dxHelper.release()
                    CanvasRenderingContext2DImpl.destroy()
                    Cocos2dxGLSurfaceView.instanceReference?.clear()
                } else {
                    val builder = StringBuilder()
                    // Shift-decodes the obfuscated literal
                    val cs = CharArray(41)
                    // Each character code from 33 to 127 is moved down by 37 and wrapped modulo 94
                    // back into 33..126. Other codes, such as a space (32), are copied unchanged.
                    for (i in 0 until 41) {
                        var charAt = "srHixeglihJvsq[mrhs{ lewr+x gsgsw irkmri "[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var rem = charAt % 94
                            if (rem < 0) {
                                rem += 94
                            }
                            charAt = rem + 33
                        }
                        cs[i] = charAt.toChar()
                    }
                    Log.w("Cocos2dxGLSurfaceView", builder.append(String(cs)).append(view1).toString())
                }
                // This is launched on both paths and receives the released flag, so the task can
                // tell a full teardown from a skipped one.
                CoroutineLauncher.launch(
                    AppScope.INSTANCE,
                    MainDispatcher.INSTANCE,
                    null,
                    Cocos2dxGLSurfaceView.ReleaseSyncTask(view1, released, null),
                    2
                )
            }
            2 -> {
                val fragment = i5 as LiveRoomMessageFragment
                val roomInfo = kg as LiveRoomInfo
                // If the host activity is destroyed, nothing is added.
                if (!DeviceUtils.isActivityDestroyed(fragment.getActivity())) {
                    // The label item needs all three to hold: party enabled, a non-null profile
                    // and a non-null label.
                    if (roomInfo.isPartyEnabled()) {
                        val partyInfo: PartyProfileInfo? = roomInfo.getPartyProfile()
                        if (partyInfo != null) {
                            val takeMicWayLabel: String? = partyInfo.getTakeMicWayLabel()
                            if (takeMicWayLabel != null) {
                                val item = TextItem(takeMicWayLabel)
                                fragment.getAdapter().addItem(item)
                                // The list scrolls after each insertion so the new item comes into
                                // view.
                                fragment.messageList?.smoothScrollToPosition(fragment.getAdapter().getItemCount())
                            }
                        }
                    }
                    // The divider does not depend on the party check, so one call can add both the
                    // label and the divider, in that order.
                    if (roomInfo.isDividerShown()) {
                        val divider = DividerItem()
                        fragment.getAdapter().addItem(divider)
                        fragment.messageList?.smoothScrollToPosition(fragment.getAdapter().getItemCount())
                    }
                }
            }
            3 -> {
                val container: View = i5 as FrameLayout
                val fragment = kg as PrivateRoomFragment
                val loc = intArrayOf(0, 0)
                // loc receives the container's x in loc[0] and y in loc[1], in screen pixels.
                container.getLocationOnScreen(loc)
                // If both coordinates are zero or below, the layout is left unchanged and nothing
                // is logged.
                if (loc[0] > 0 || loc[1] > 0) {
                    // The margin is the space below the container minus 40dp. For example, screen
                    // height 2000, y 1200, measured height 500 and 40dp = 120px give 2000 - 1200 -
                    // 500 - 120 = 180. The result can be negative.
                    val margin = ((ScreenMetrics.screenHeight - loc[1]) - container.measuredHeight) - AppUtils.dipToPxFloat(40).toInt()
                    val constraintSet = fragment.constraintSet
                    // The margin is written into the set's entry for R.id.i5z. The set is then
                    // passed to aK with the fragment's content layout.
                    constraintSet.hW(R.id.i5z).dx.Ta = margin
                    constraintSet.aK(fragment.contentLayout)
                    val logger = AppLogger
                    val builder = StringBuilder()
                    // Shift-decodes the obfuscated literal
                    val cs = CharArray(28)
                    for (i in 0 until 28) {
                        var charAt = "ythexiGlexPmwxLimklx limklxA"[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var rem = charAt % 94
                            if (rem < 0) {
                                rem += 94
                            }
                            charAt = rem + 33
                        }
                        cs[i] = charAt.toChar()
                    }
                    // The log message is the transformed literal with the margin appended, logged
                    // under the fragment's log tag.
                    val message = TextConcat.appendChars(cs, builder, margin)
                    logger.d(fragment.logTag, message)
                }
            }
            else -> {
                val bridge = i5 as TimedBridge
                val script = kg as String
                // The loaded string is a decoded prefix, then the script, then a closing
                // parenthesis.
                val js = StringDecoder.decode("nezewgvmtx>keqiEgxmsrYthexi,").plus(script).plus(")")
                bridge.webView.loadUrl(js)
                // The same script is logged under the bridge's channel name after the load call.
                AppLogger.d(bridge.channelName, StringDecoder.decode("wirhRsxmj} ").plus(script))
            }
        }
    }
}
