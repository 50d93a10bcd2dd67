package app.call.model

/** The kind of a call signalling message. */
enum class CallMessageType {
    Cancel
}
