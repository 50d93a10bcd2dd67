@file:JvmName("ReportTo")

package unnamed

/** Sets this text as the log source tag, as [MediaExtractorFactory.forwardToSettings] does. */
fun String.reportTo() = MediaExtractorFactory.forwardToSettings(toCharArray(), null, 2)
