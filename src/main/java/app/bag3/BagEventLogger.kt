/*
 * Logs a FailureInfo as one line to the shared Logger under a decoded tag: a decoded prefix, then
 * the failure's title paired with a label, then its detail.
 */
package app.bag3

import unnamed.ImageProxyHelper
import logging.Logger
import app.logging.LogLineHelper
import app.result.FailureInfo
import app.strings.StringTable

object BagEventLogger : (FailureInfo) -> Unit {

    override fun invoke(failureInfo: FailureInfo) {
        val logger = Logger
        val tag = StringTable.decode("kixErglsvXewoTvskviwwPmwx")
        val builder = StringBuilder()
        builder.append(StringTable.decode("kixErglsvXewoTvskviwwPmwx gshiA"))
        ImageProxyHelper.appendPair(builder, failureInfo.title, "0qiwwekiA")
        // Called last, so the line it emits already holds the prefix and the title pair.
        LogLineHelper.appendAndLog(builder, failureInfo.detail, logger, tag)
    }
}
