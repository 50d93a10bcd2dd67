/*
 * Holds fields parsed for a live message; the no-argument constructor builds one with every field
 * null.
 */
package app.message.attachment

data class LiveAttachment(
        val tag: String?,
        val title: String?,
        val paramAwayTime: String?,
        val valid: String?,
        val score: String?
) : MessageAttachment() {
    constructor() : this(null, null, null, null, null)
}
