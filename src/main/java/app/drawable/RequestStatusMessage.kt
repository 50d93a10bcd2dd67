/*
 * Formats a log line lazily: as a () -> String it builds the text only when invoked. It describes
 * the requested model through ModelDescriber and adds whether the holder's job is active.
 */
package app.drawable

class RequestStatusMessage(
    private val holder: ImageRequest,
    private val requested: Any,
    private val tag: String?,
) : () -> String {
    override fun invoke(): String {
        val holder = holder
        val requested = requested
        val tag = tag
        val s: String
        if (tag == null) {
            val current: String = ModelDescriber.describe(requested)
            val request: String = ModelDescriber.describe(requested)
            // The value is null when the holder has no job, so the line then ends in "null". With
            // tag "load", the result starts with "[load] cur:".
            val active: Boolean? = holder.job?.isActive
            s = "cur:$current req:$request $active"
        } else {
            val current: String = ModelDescriber.describe(requested)
            val request: String = ModelDescriber.describe(requested)
            val active: Boolean? = holder.job?.isActive
            s = "[" + tag + "] " + "cur:$current req:$request $active"
        }
        return s
    }
}
