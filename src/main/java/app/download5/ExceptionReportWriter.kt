/*
 * Writes a failed download's details into an ordered string map: task id, URL, path, type and
 * subtype from the constructor. The error message goes last, under a key returned by
 * ReportKeys.putThenKey.
 */
package app.download5

import app.log2.OrderedStringMap
import app.report.ReportKeys
import app.strings.ReviewConfig

internal class ExceptionReportWriter(
        val taskId: String,
        val url: String, val path: String, val type: String, val subType: String,
        val error: Throwable
) :
        (OrderedStringMap) -> Unit {
    override fun invoke(d: OrderedStringMap) {
        d.put(ReviewConfig.decode("xekcmh"), taskId)
        d.put(ReviewConfig.decode("teki"), url)
        d.put(ReviewConfig.decode("x}ti"), path)
        d.put(ReviewConfig.decode("wyfx}ti"), type)
        d.put(ReviewConfig.decode("tekicjvsq"), subType)
        val key = ReportKeys.putThenKey("544455", d, ReviewConfig.decode("ivvsvcgshi"), "ivvsvcqiwweki")
        // A Throwable without a message still gets an entry, using ReviewConfig.decode of an empty
        // string as its value.
        d.put(key, error.message ?: ReviewConfig.decode(""))
    }
}
