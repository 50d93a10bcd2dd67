package app.call.model

/** A payment succeeded; [value] counts the user's purchases. */
data class PaySuccessEvent(val value: Int, private val skipRefresh: Boolean = false) {
    fun shouldSkipRefresh(): Boolean = skipRefresh
}
