/*
 * Serializable value holder for a call notification's five string fields; the no-argument
 * constructor sets every field to "".
 */
package app.notify5

import java.io.Serializable

data class CallNotifyParams(
    val anchorId: String,
    val modelId: String,
    val eventTracking: String,
    val pushTitle: String,
    val extLog: String
) : Serializable {

    companion object {}

    constructor() : this(
        anchorId = "",
        modelId = "",
        eventTracking = "",
        pushTitle = "",
        extLog = ""
    )
}
