package app.report

import app.log2.OrderedStringMap
import app.strings.ReviewConfig

/** Writes report parameters whose values and keys are given encoded. */
object ReportKeys {
    /** Puts the encoded [value] under [key] and returns the next key, [nextKey], decoded. */
    @JvmStatic
    fun putThenKey(value: String, map: OrderedStringMap, key: String, nextKey: String): String {
        map[key] = ReviewConfig.decode(value)
        return ReviewConfig.decode(nextKey)
    }
}
