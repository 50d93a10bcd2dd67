/*
 * Result type: either a text message or an error with code, message and details.
 */
package app.result3

sealed class Outcome {
    data class Message2(val text: String) : Outcome()
    data class Error(
        val code: String,
        val message: String,
        val details: String,
    ) : Outcome()
}
