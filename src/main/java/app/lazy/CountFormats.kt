package app.lazy

/** This count in its short display form ("k" and "m" suffixes), as CommonUtils.formatCompact gives it. */
fun Int.formatShortCount(): String = CommonUtils.formatCompact(this)
