/*
 * Writes a download task's report into an ordered string map: owner id, URL, success flag, stage
 * and phase. The caller's name and value strings follow, and the action type comes last. Unlike
 * ActionReportWriter, every key here comes directly from ReviewConfig.decode.
 */
package app.download5

import app.log2.OrderedStringMap
import app.strings.ReviewConfig

internal class TaskReportWriter(val outer: ResourceFlowHolder.TaskObserver.Reporter, val nameKey: String, val valueKey: String) :
        (OrderedStringMap) -> Unit {
    override fun invoke(d: OrderedStringMap) {
        d.put(ReviewConfig.decode("xekcmh"), outer.owner.taskId)
        d.put(ReviewConfig.decode("teki"), outer.owner.task.url)
        d.put(ReviewConfig.decode("tekicjvsq"), ReviewConfig.decode(if (outer.owner.success) "texgl" else "jypp"))
        d.put(ReviewConfig.decode("x}ti"), outer.owner.stage)
        d.put(ReviewConfig.decode("wyfx}ti"), outer.owner.phase)
        d.put(ReviewConfig.decode("ivvsvcgshi"), nameKey)
        d.put(ReviewConfig.decode("ivvsvcqiwweki"), valueKey)
        // The map is ordered, so the action type always ends up after the caller-supplied name and
        // value entries.
        d.put(ReviewConfig.decode("egxmsrcx}ti"), outer.owner.action.actionType ?: ReviewConfig.decode(""))
    }
}
