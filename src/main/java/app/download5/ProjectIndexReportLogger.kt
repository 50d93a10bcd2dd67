/*
 * Writes one project's report fields into an OrderedStringMap when invoked: stage, phase,
 * sessionId and the project's subType text. It finishes with the position index, stored under a
 * key built by chained FieldFormatter calls.
 */
package app.download5

import app.log2.OrderedStringMap
import app.format.FieldFormatter
import app.strings.ReviewConfig
import com.syradex.lib.offline_resource.model.Project

class ProjectIndexReportLogger(
    private val index: Int,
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
        // The inner putAndNextKey runs first with the map and the decoded source key, and its
        // result becomes the third argument of the outer call. The outer call returns the key
        // under which index is stored as decimal text, e.g. 3 becomes "3".
        map.put(
            FieldFormatter.putAndNextKey(
                "54449",
                map,
                FieldFormatter.putAndNextKey("texgl", map, ReviewConfig.decodeString("tekicjvsq"), "ivvsvcgshi"),
                "viwypx"
            ),
            index.toString()
        )
    }
}
