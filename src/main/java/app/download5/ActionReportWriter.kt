/*
 * Fills an ordered string map with one download task's report, reading the task id, URL, success
 * flag, stage, phase and action type from the reporter's owner. Each key comes from
 * ReviewConfig.decode, except the last, which ReportKeys.putThenKey supplies.
 */
package app.download5

import app.log2.OrderedStringMap
import app.report.ReportKeys
import app.strings.ReviewConfig

internal class ActionReportWriter(val outer: ResourceFlowHolder.TaskObserver.Reporter) :
        (OrderedStringMap) -> Unit {
    override fun invoke(d: OrderedStringMap) {
        d.put(ReviewConfig.decode("xekcmh"), outer.owner.taskId)
        d.put(ReviewConfig.decode("teki"), outer.owner.task.url)
        d.put(ReviewConfig.decode("tekicjvsq"), ReviewConfig.decode(if (outer.owner.success) "texgl" else "jypp"))
        d.put(ReviewConfig.decode("x}ti"), outer.owner.stage)
        d.put(ReviewConfig.decode("wyfx}ti"), outer.owner.phase)
        // putThenKey receives the map, a decoded key and a raw second string, and returns the key
        // that then gets the action type. A null actionType falls back to ReviewConfig.decode of
        // an empty string.
        val key = ReportKeys.putThenKey("4", d, ReviewConfig.decode("ivvsvcgshi"), "egxmsrcx}ti")
        d.put(key, outer.owner.action.actionType ?: ReviewConfig.decode(""))
    }
}
