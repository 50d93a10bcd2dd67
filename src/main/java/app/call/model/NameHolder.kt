/*
 * Wraps an optional text whose default is an empty string, not null.
 */
package app.call.model

data class NameHolder(val text: String? = "")
