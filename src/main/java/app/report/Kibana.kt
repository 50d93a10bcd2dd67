package app.report

import analytics.AnalyticsTracker

/** Stores the event only as a record in the server's event log: no tracker, no Facebook. */
fun AnalyticsTracker.reportOnKibana() = send(false, false)
