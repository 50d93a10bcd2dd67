/*
 * Holds the five fields the factory reads for a game_center message, each nullable.
 */
package app.message.attachment

data class GameCenterAttachment(
        val importance: String?,
        val topic: String?,
        val stopTime: String?,
        val schemaName: String?,
        val versionName: String?
) : MessageAttachment()
