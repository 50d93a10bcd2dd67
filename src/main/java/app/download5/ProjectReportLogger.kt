/*
 * Writes a project's report fields into an OrderedStringMap when invoked: stage, phase, sessionId
 * and the project's subType as text. Its last entry is a fixed literal whose key comes from
 * FieldFormatter.putAndNextKey.
 */
package app.download5

import app.log2.OrderedStringMap
import app.format.FieldFormatter
import app.strings.ReviewConfig
import com.syradex.lib.offline_resource.model.Project

internal class ProjectReportLogger(
    private val projects: List<Project>,
    private val stage: String,
    private val project: Project,
    private val phase: String,
    private val sessionId: String
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map.put(ReviewConfig.decodeString("xekcmh"), stage)
        map.put(ReviewConfig.decodeString("teki"), phase)
        map.put(ReviewConfig.decodeString("x}ti"), sessionId)
        map.put(ReviewConfig.decodeString("wyfx}ti"), project.subType.toString())
        // The key is whatever putAndNextKey returns after receiving the map. The value is a
        // constant literal rather than any project field.
        map.put(
            FieldFormatter.putAndNextKey("texgl", map, ReviewConfig.decodeString("tekicjvsq"), "ivvsvcgshi"),
            ReviewConfig.decodeString("4")
        )
    }
}
