/*
 * Writes a resource-type report into an ordered string map: task id, numeric type code, subtype
 * and a fixed decoded value. ResourceDownloader uses it to record a resource that passed its MD5
 * check.
 */
package app.download5

import app.log2.OrderedStringMap
import app.report.ReportKeys
import app.strings.ReviewConfig

internal class TypeReportWriter(
        val taskId: String,
        val typeCode: Int, val subType: String?
) : (OrderedStringMap) -> Unit {
    override fun invoke(d: OrderedStringMap) {
        d.put(ReviewConfig.decode("xekcmh"), taskId)
        // The type code is converted to decimal text, so 3 is stored as "3".
        d.put(ReportKeys.putThenKey("jvsqcewwixw", d, ReviewConfig.decode("teki"), "x}ti"), typeCode.toString())
        // toString on a nullable String gives "null" rather than failing when subType is null.
        d.put(ReviewConfig.decode("wyfx}ti"), subType.toString())
        d.put(ReviewConfig.decode("ivvsvcgshi"), ReviewConfig.decode("4"))
    }
}
