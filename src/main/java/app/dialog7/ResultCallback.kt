package app.dialog7

/** What a picker-source dialog reports: that it was dismissed, or the source chosen in it. */
interface ResultCallback {
    fun onCancel()

    fun onResult(result: String?)
}
