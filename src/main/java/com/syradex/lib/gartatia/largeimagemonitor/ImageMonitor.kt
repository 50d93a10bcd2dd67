/*
 * Filters issue reports for a gaze detector and hands the ones the base class does not settle to a
 * background report task. onDetectIssue returns early for level 1283 when the config is off.
 * Otherwise it defers to the base class, and only when that yields null does it suspend while
 * ReportTask runs on a launched coroutine. The two concurrent maps hold what ReportTask has
 * already sent, so the same image data on the same page is reported once per monitor instance.
 * start creates the view registry singleton, with its daemon thread, before the base class starts.
 */
package com.syradex.lib.gartatia.largeimagemonitor

import android.app.Application
import app.analytics2.DetectIssueStatus
import app.analytics2.IssueReport
import chars.CharJoiner
import gaze.GazeDetector
import gaze.GazeListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.utils.Q5
import selection.Selection
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

class ImageMonitor(
    config: Selection = Selection(),
    enabled: Boolean = true
) : GazeDetector(enabled) {

    override fun onVisibilityChanged(isForeground: Boolean) {
        // 无需处理
    }

    val config = config  // 配置选项

    // 存储已上报问题的结构
    class ReportInfo(
        val imageSize: Int,
        val imageWidth: Int,
        val imageHeight: Int,
        val viewWidth: Int,
        val viewHeight: Int
    ) {
        // 比较时不包含 viewHeight
        override fun equals(other: Any?): Boolean {
            // Equality drives the duplicate check in ReportTask through list.contains, so two
            // reports that differ only in viewHeight count as the same report.
            if (this === other) return true
            if (ReportInfo::class.java != other?.javaClass) return false
            other as ReportInfo
            if (imageSize != other.imageSize) return false
            if (imageWidth != other.imageWidth) return false
            if (imageHeight != other.imageHeight) return false
            return viewWidth == other.viewWidth
        }

        override fun toString(): String =
            "ReportInfoTmp(imageSize=$imageSize, imageWidth=$imageWidth, imageHeight=$imageHeight, viewWidth=$viewWidth, viewHeight=$viewHeight)"

        override fun hashCode(): Int =
            (((imageSize * 31 + imageWidth) * 31 + imageHeight) * 31 + viewWidth) * 31 + viewHeight
    }

    // 级别 1281/1282 的已上报记录，按 extras 中的键分组
    val reportsByPrimaryKey = ConcurrentHashMap<String, ArrayList<ReportInfo>>()
    // 级别 1283 的已上报记录，按 extras 中的键分组
    val reportsBySecondaryKey = ConcurrentHashMap<String, ArrayList<ReportInfo>>()

    /**
     * The getter rebuilds this string on every read, while tag2 is built once when the monitor is
     * constructed.
     */
    override val tag: String get() = String(decode("pevkicmqeki"))
    override val tag2: String = CharJoiner.join(decode("QiqGerev}Ke~i"), "GE#")

    override suspend fun onDetectIssue(issue: IssueReport): DetectIssueStatus {
        // 级别 1283 且配置未开启时直接返回
        if (issue.level == 1283
            && !config.enabled){
            // Every path returns a status wrapping the same issue; the paths differ only in
            // whether the report task ran first.
            return DetectIssueStatus(issue)
        }
        // 调用基类方法，有结果时直接返回
        val result = super.onDetectIssue(issue)
        if (result != null) {
            return result
        }

        // 在后台执行上报逻辑，完成后返回
        return suspendCancellableCoroutine<DetectIssueStatus> { cont ->
            GlobalScope.launch(Q5.fg) {
                try {
                    ReportTask(issue, this@ImageMonitor).run()
                } catch (e: Exception) {
                    // 上报失败时忽略
                } finally {
                    // Resuming in finally lets the suspended caller continue whether the task sent
                    // an event, returned early or threw, for example a NumberFormatException from
                    // a non-numeric extra.
                    cont.resume(DetectIssueStatus(issue))
                }
            }
        }
    }

    override fun start() {
        // 确保视图记录管理器已创建
        ViewRegistry.getInstance()

        // The registry is created first, so its background thread is already running when the base
        // class starts.
        super.start()
    }

    override fun init(app: Application, listener: GazeListener) {
        super.init(app, listener)
    }

}

// 解码混淆的字符串
private fun decode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            // Codes 33..127 are rotated within a 94-value window and all other codes are copied
            // unchanged; for example code 33 gives (33 - 37) % 94 = -4, raised to 90, so the
            // output code is 123.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}
