package model2

/**
 * The media channel a traffic record belongs to (RecordDetails.region). Agora is the only channel
 * any file names (GazeReporter's call traffic and the default of RecordDetails).
 */
enum class ReportChannel {
    Agora
}
