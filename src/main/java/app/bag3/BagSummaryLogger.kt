/*
 * Logs a FailureInfo at info level through ViewLogHelper under a decoded tag: a decoded prefix,
 * the detail paired with a label, then the title, the reverse of BagEventLogger's order.
 */
package app.bag3

import unnamed.ImageProxyHelper
import logging.Logger
import app.result.FailureInfo
import app.strings.StringTable
import app.text.ViewLogHelper

object BagSummaryLogger : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        val logger = Logger
        val tag = StringTable.decode("Tpe}KeqiVi{evhZmi{Qship")
        val builder = StringBuilder()
        builder.append(StringTable.decode("kixKeqiVi{evhMrjs srIvvsv qiwwekiA"))
        ImageProxyHelper.appendPair(builder, failureInfo.detail, " gshiA")
        ViewLogHelper.appendAndLogInfo(builder, failureInfo.title, tag)
    }
}
