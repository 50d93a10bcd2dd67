package app.message

/** State of the reward countdown row (CallAttachment): counting down, or over. */
enum class CallStatus {
    Active,
    Done,
}
