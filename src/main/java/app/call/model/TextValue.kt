/*
 * Wraps one non-null text string as a data class compared by content.
 */
package app.call.model

data class TextValue(val text: String)
