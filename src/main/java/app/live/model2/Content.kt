/*
 * Models displayable content: every variant exposes text, and Rich adds a title, subtitle, icon
 * and link.
 */
package app.live.model2

sealed class Content {
    abstract val text: String

    data class Plain(override val text: String) : Content()
    data class Rich(
        val title: String,
        val subtitle: String,
        val icon: String,
        val link: String,
        override val text: String
    ) : Content()
}
