@file:JvmName("FormatFunctions")

package app.text

import app.lazy.CommonUtils

/** The count in short form, as [CommonUtils.formatCompact]. */
fun formatCompact(count: Number): String = CommonUtils.formatCompact(count)
