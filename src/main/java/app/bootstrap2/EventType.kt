package app.bootstrap2

/**
 * The call record stages that CallRecordApi reports through CallReportUploader (sent as the
 * lower-cased name): the call begins, rings, waits for the peer, is in progress (each minute),
 * finishes, and ends with a reason.
 */
enum class EventType {
    Begin,
    Ring,
    Wait,
    Progress,
    Finish,
    End,
}
