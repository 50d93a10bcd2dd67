/*
 * Runs one of several unrelated cache, layout, call and preview jobs, picked by taskType, on
 * whatever thread runs it; payload holds the object the job acts on. Each branch casts payload to
 * the type it expects, so the two must be built together, and a mismatched payload makes run throw
 * ClassCastException. Any taskType outside 0 to 9, negatives included, reaches the last branch.
 * decodeLiteral is a file-private helper that maps printable characters through a fixed rotation.
 */
package app.dispatch3

import android.view.View
import android.view.ViewGroup
import logging.Logger
import app.bonus2.FloatVideoController
import app.cache.CacheTrimmer
import app.chat.input.VoiceCallPanel
import app.config8.RtcManager
import live.pk.PkScoreFragment
import app.live.room3.LiveRoomFragment3
import app.live.ui4.DeferredPostAction
import app.live.ui4.LivePreviewController
import app.live.ui5.PipHelper
import app.strings.StringTable
import app.ui6.setMargins
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.view.LiveGameFloatAnimView
import com.luck.picture.lib.PictureSelectorActivity
import com.netease.nimlib.push.connection.c_2
import com.netease.nimlib.push.connection.d
import java.util.PriorityQueue
import kotlin.concurrent.withLock

/**
 * 按 taskType 执行对应任务的 Runnable
 */
class BackgroundTask(val payload: Any, val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                CoroutineJob.start(payload as CoroutineJob)
            }

            1 -> {
                (payload as CacheTrimmer).let { trimmer ->
                    trimmer.lock.withLock {
                        // The pending flag is cleared under trimmer.lock before any file is read,
                        // so it is already false even if the scan below throws.
                        trimmer.isTrimPending = false
                    }
                    try {
                        decodeLiteral("xvmq wxevxih")
                        com.facebook.bD.jY()
                        // File.listFiles returns null when the directory can't be listed; then
                        // nothing is trimmed, but the finally block still signals.
                        trimmer.directory.listFiles(CacheTrimmer.CacheFileFilter.instance)?.let { files ->
                            var size: Long = 0
                            var count: Long = 0
                            // Every listed file goes into the queue, so remove() below takes them
                            // in FileEntry's ordering, head first.
                            val cacheFiles = PriorityQueue<CacheTrimmer.FileEntry>()
                            for (file in files) {
                                cacheFiles.add(CacheTrimmer.FileEntry(file))
                                size += file.length()
                                count++
                                StringTable.decode("  xvmq gsrwmhivmrk xmqiA")
                                StringTable.decode(" reqiA")
                                file.name
                                com.facebook.bD.jY()
                            }
                            // Deletes until no more than 1048576 bytes and 1024 files remain. With
                            // 1200 files of 1024 bytes, size starts at 1228800 and count at 1200;
                            // after 176 removals there are 1024 files totalling 1048576 bytes,
                            // both checks fail and the loop stops.
                            while (size > 1048576 || count > 1024) {
                                val file = cacheFiles.remove().file
                                decodeLiteral("  xvmq viqszmrk ")
                                file.name
                                com.facebook.bD.jY()
                                // The length is read before delete, because a deleted file reports
                                // 0; the totals go down even if delete fails.
                                size -= file.length()
                                count--
                                file.delete()
                            }
                        }
                    } finally {
                        // This runs whether or not the trim threw, so threads waiting on condition
                        // are woken after a failure too.
                        trimmer.lock.withLock {
                            trimmer.condition.signalAll()
                        }
                    }
                }
            }

            2 -> {
                (payload as FloatVideoController).let { controller ->
                    controller.rejoinRoom()
                }
            }

            3 -> {
                (payload as PkScoreFragment).let { fragment ->
                    val targetView = fragment.host.findViewById<View>(R.id.i_8)
                    // containerView is replaced by the lookup on each run and becomes null when
                    // host has no R.id.i_8 view.
                    fragment.containerView = targetView
                    val containerViewY = targetView?.y?.toInt() ?: 0
                    val containerViewHeight = fragment.containerView?.height ?: 0
                    val marginTop = (fragment.maskingLayer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    // The new margin is the container's y plus its height plus
                    // AppUtils.dipToPxFloat(20). With y 300, height 200 and that call returning
                    // 60, the margin is 560. If the view is missing, y and height are 0 and only
                    // the 20dp part remains.
                    val newLayoutMarginTop = containerViewY + containerViewHeight + AppUtils.dipToPxFloat(20).toInt()
                    Logger.d(
                        StringTable.decode("VssqTOWgsviTvskviwwGsrxvsppiv"),
                        "qevkmrXstA${newLayoutMarginTop}0 qevkmrXst5A$marginTop limklxA$containerViewHeight }A$containerViewY" +
                                StringTable.decode("  mrTmTQshiA") +
                                PipHelper.isInPipMode(fragment.host)
                    )
                    // The margin is left unchanged while PipHelper.isInPipMode(host) is true.
                    if (newLayoutMarginTop > 0 && !PipHelper.isInPipMode(fragment.host)) {
                        fragment.maskingLayer.setMargins(topMargin = newLayoutMarginTop)
                    }
                }
            }

            4 -> {
                (payload as LiveRoomFragment3).let { fragment ->
                    try {
                        // Any Exception from initChildren is printed and swallowed, so it never
                        // leaves this task.
                        fragment.initChildren(decodeLiteral("tswxHipe}ih"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            5 -> {
                (payload as LivePreviewController).let { controller ->
                    val rtc = RtcManager.rtcInit()
                    // When rtcInit returns an engine, the preview starts at once. On null,
                    // initEngineAsync is asked for one with a 4000 ms timeout and
                    // DeferredPostAction(controller) as its onReady callback.
                    rtc?.let {
                        controller.startLocalPreview(it)
                    } ?: run {
                        RtcManager.initEngineAsync(
                            callback = null,
                            timeoutMs = 4000,
                            onReady = DeferredPostAction(controller)
                        )
                    }
                }
            }

            6 -> {
                (payload as LiveGameFloatAnimView).let { view ->
                    with(view.binding.tvMarquee) {
                        setSelected(true)
                        setMarquee(true)
                    }
                }
            }

            7 -> {
                (payload as VoiceCallPanel).let { panel ->
                    panel.resetState()
                    panel.refreshViews()
                    panel.reportCallDuration()
                }
            }

            8 -> {
                (payload as PictureSelectorActivity.bD).let {
                    it.`this$0`.ahN(it.u)
                }
            }

            9 -> {
                d.u(payload as c_2)
            }

            else -> {
                com.netease.nimlib.session.b.c_2.fg(payload as com.netease.nimlib.session.b.c_2)
            }
        }
    }

}

/** 还原混淆过的字符串字面量 */
private fun decodeLiteral(text: String): String {
    // Characters with codes 33 to 127 are rotated within a range 94 wide: subtract 37, wrap modulo
    // 94, add 33. All other characters, spaces included, are copied unchanged, so the output has
    // the input's length. Example: code 40 becomes 3, then 36.
    val chars = CharArray(text.length)
    for (index in text.indices) {
        var code = text[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign, so codes 33 to 36 leave a negative remainder,
            // such as 34 giving -3. Adding 94 makes that 91, and the result is 124.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
