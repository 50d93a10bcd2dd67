package app.billing4

/** The step of the Google Play billing flow that an event or a failure reported to the listeners comes from. */
enum class Frame {
    CONNECTION,
    QUERY,
    HISTORY,
    SYNC,
    ACKNOWLEDGE,
    CONSUME
}

/** PurchaseManager reports its steps under this name. */
typealias BillingOp = Frame
