package app.room.query

/**
 * The download error reports' sampling priority (0..100, higher reports more). -1 until
 * DownloadDiagnostics.shouldReport first reads it from the download config; then it is kept for
 * the process.
 */
object ReportSampling {
    @JvmField
    var priority: Int = -1
}
