/*
 * Wraps a single token string as a data class compared by its text.
 */
package app.call.model

data class AuthToken(val text: String)
