/*
 * Turns one issue report into at most one analytics event, after checking it against the monitor's
 * record of what was already sent. Levels 1281 and 1282 share the primary map and one event name.
 * Level 1283 uses the secondary map and its own event name, and any other level does nothing. Each
 * branch needs a page key in the extras and builds a ReportInfo from integer extras. It records
 * that report before the send call is made.
 */
package com.syradex.lib.gartatia.largeimagemonitor

import app.analytics2.EventSender
import app.analytics2.IssueReport
import app.strings.ReviewConfig
import com.syradex.lib.gartatia.largeimagemonitor.ImageMonitor.ReportInfo

class ReportTask(private val issue: IssueReport,private val monitor: ImageMonitor) {

    fun run() {
        // 将 extras 转换为字符串类型的 Map
        val extrasAsString: Map<String, String> = issue.extras.mapValues { it.value.toString() }

        // 安全转换函数，处理 null 值
        fun Map<String, String>.getInt(key: String): Int {
            // A missing key yields 0, but a present non-numeric value makes toInt throw, which
            // ends the task; ImageMonitor catches and drops that exception.
            return this[key]?.toInt() ?: 0
        }

        when (issue.level) {
            1281, 1282 -> {
                // 按级别确定类型
                val imageId = when (issue.level) {
                    1281 -> String(decode("mqeki"))
                    1282 -> {
                        String(decode("wzke"))
                    }
                    else -> {
                        String(decode("yrors{r"))
                    }
                }

                // 从 extras 中获取必要参数
                val pageId = extrasAsString[ReviewConfig.decodeString("yvp")]

                // 检查 pageId 是否为 null
                if (pageId == null) {
                    // Without a page key there is nothing to group by, so the issue is neither
                    // recorded nor sent.
                    return
                }

                val report = ReportInfo(
                    imageSize = extrasAsString.getInt(ReviewConfig.decodeString("fqcqiqsv}")),
                    imageWidth = extrasAsString.getInt(ReviewConfig.decodeString("fqc{mhxl")),
                    imageHeight = extrasAsString.getInt(ReviewConfig.decodeString("fqclimklx")),
                    viewWidth = extrasAsString.getInt(ReviewConfig.decodeString("zmi{c{mhxl")),
                    viewHeight = extrasAsString.getInt(ReviewConfig.decodeString("zmi{climklx"))
                )

                // 去重检查并加入集合
                if (monitor.reportsByPrimaryKey.containsKey(pageId)) {
                    val list = monitor.reportsByPrimaryKey[pageId]
                    if (list != null) {
                        if (list.contains(report)) {
                            return
                        }
                        // A new distinct report is appended before sending, so later copies of it
                        // on this page stop at the contains check above.
                        list.add(report)
                    }
                } else {
                    // The first report for a page starts a one-element list.
                    val list = ArrayList<ReportInfo>()
                    list.add(report)
                    monitor.reportsByPrimaryKey[pageId] = list
                }

                // 复制原始数据并添加公共额外字段
                val extras = mutableMapOf<String, String>()
                // The event carries all original extras plus the level label and the fixed
                // parameter set below.
                extras.putAll(extrasAsString)
                extras[ReviewConfig.decodeString("mqekicx}ti")] = imageId
                val eventName = ReviewConfig.decodeString("jpcetqcettcfmxqetcypxvec{mhi")
                val params = mutableMapOf<String, String>()
                params.putAll(extras)
                // Both branches add this same fixed parameter before sending.
                params[ReviewConfig.decodeString("gqziv")] = ReviewConfig.decodeString("525264")
                EventSender.sendEvent(eventName, params)
            }

            // Level 1283 reads its image fields from different extra keys, reads its view fields
            // from the same keys as above, and adds no level label.
            1283 -> {
                // 从 extras 中获取必要参数
                val pageId = extrasAsString[ReviewConfig.decodeString("yvp")]

                // 检查 pageId 是否为 null
                if (pageId == null) {
                    return
                }

                val report = ReportInfo(
                    imageSize = extrasAsString.getInt(ReviewConfig.decodeString("wzkecqiqsv}")),
                    imageWidth = extrasAsString.getInt(ReviewConfig.decodeString("wzkec{mhxl")),
                    imageHeight = extrasAsString.getInt(ReviewConfig.decodeString("wzkeclimklx")),
                    viewWidth = extrasAsString.getInt(ReviewConfig.decodeString("zmi{c{mhxl")),
                    viewHeight = extrasAsString.getInt(ReviewConfig.decodeString("zmi{climklx"))
                )

                // 去重检查并加入集合
                if (monitor.reportsBySecondaryKey.containsKey(pageId)) {
                    // Deduplication works as above but only against earlier level-1283 reports,
                    // since this map is separate from the primary one.
                    val list = monitor.reportsBySecondaryKey[pageId]
                    if (list != null) {
                        if (list.contains(report)) {
                            return
                        }
                        list.add(report)
                    }
                } else {
                    val list = ArrayList<ReportInfo>()
                    list.add(report)
                    monitor.reportsBySecondaryKey[pageId] = list
                }

                // 复制原始数据并添加公共额外字段
                val eventName = ReviewConfig.decodeString("jpcetqcettcwzkecqiqsv}")
                val extras = mutableMapOf<String, String>()
                extras.putAll(extrasAsString)
                extras[ReviewConfig.decodeString("gqziv")] = ReviewConfig.decodeString("525264")
                EventSender.sendEvent(eventName, extras)
            }
        }
    }
}

// 解码混淆的字符串
private fun decode(encoded: String): CharArray {
    // Same character rotation as in ImageMonitor.kt, kept private to this file.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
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
