/*
 * Wraps one non-null label string as a data class compared by content.
 */
package app.call.model

data class LabelHolder(val label: String)
