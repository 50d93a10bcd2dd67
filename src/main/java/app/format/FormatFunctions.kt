@file:JvmName("FormatFunctions")

package app.format

import app.lazy.CommonUtils

/** This count in short form, as [CommonUtils.formatCompact]. */
fun Number.formatCompactCount(): String = CommonUtils.formatCompact(this)
