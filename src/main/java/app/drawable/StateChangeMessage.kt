/*
 * Lazily formats a "from -> to" log line from the request's current model and the new target, both
 * passed through ModelDescriber, with an optional "[tag] " prefix.
 */
package app.drawable

class StateChangeMessage(
    private val from: ImageRequest,
    private val to: Any,
    private val tag: String?
) : () -> String {
    override fun invoke(): String {
        val to = to
        val from = from
        val tag = tag
        return if (tag != null) {
            "[$tag] ${ModelDescriber.describe(from.model)} -> ${ModelDescriber.describe(to)}"
        } else {
            "${ModelDescriber.describe(from.model)} -> ${ModelDescriber.describe(to)}"
        }
    }
}
