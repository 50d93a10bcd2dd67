/*
 * Writes a result report into an OrderedStringMap when invoked. It stores five constructor fields
 * under decoded keys, then one constant entry.
 */
package app.download5

import app.log2.OrderedStringMap
import app.strings.ReviewConfig

internal class ResultReportLogger(
    private val stage: String,
    private val phase: String,
    private val sessionId: String,
    private val taskId: String,
    private val source: String
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map.put(ReviewConfig.decodeString("xekcmh"), stage)
        map.put(ReviewConfig.decodeString("teki"), phase)
        map.put(ReviewConfig.decodeString("x}ti"), sessionId)
        map.put(ReviewConfig.decodeString("wyfx}ti"), taskId)
        map.put(ReviewConfig.decodeString("tekicjvsq"), source)
        // This last entry is a fixed literal under a directly decoded key, so no FieldFormatter
        // call is made.
        map.put(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("4"))
    }
}
