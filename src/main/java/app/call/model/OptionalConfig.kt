/*
 * Groups optional display settings; every field has a default, so any may be omitted.
 */
package app.call.model

data class OptionalConfig(
    val title: String? = null,
    val visible: Boolean = false,
    val count: Int? = null,
    val subtitle: String? = null
)
