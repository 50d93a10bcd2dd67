package app.bootstrap2

/** The call record event that CallRecordApi.reportEvent and CallReportUploader send. */
enum class EventType {
    End,
}
