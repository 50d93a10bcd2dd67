/*
 * Holds the fields the factory extracts for a chat-type message, all non-null.
 */
package app.message.attachment

data class ChatAttachment(
        val tag: String,
        val password: String,
        val recreate: String,
        val textSize: String,
        val szLanguageId: String
) : MessageAttachment()
