/*
 * Writes a project-level report into an ordered string map: task id, type, URL and the project's
 * subtype as text. The last entry holds a decoded constant under a key from ReportKeys.putThenKey.
 */
package app.download5

import app.log2.OrderedStringMap
import app.report.ReportKeys
import app.strings.ReviewConfig
import com.syradex.lib.offline_resource.model.Project

internal class ProjectReportWriter(
        val project: Project,
        val taskId: String, val type: String, val url: String
) :
        (OrderedStringMap) -> Unit {
    override fun invoke(d: OrderedStringMap) {
        d.put(ReviewConfig.decode("xekcmh"), taskId)
        d.put(ReviewConfig.decode("teki"), type)
        d.put(ReviewConfig.decode("x}ti"), url)
        d.put(ReviewConfig.decode("wyfx}ti"), project.subType.toString())
        // putThenKey runs before put, so anything it writes into the map comes ahead of this final
        // entry.
        d.put(ReportKeys.putThenKey("texgl", d, ReviewConfig.decode("tekicjvsq"), "ivvsvcgshi"), ReviewConfig.decode("54449"))
    }
}
