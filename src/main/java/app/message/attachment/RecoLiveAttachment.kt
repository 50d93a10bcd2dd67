/*
 * Holds the seven fields the factory reads for a reco_live message; each is a nullable string.
 */
package app.message.attachment

data class RecoLiveAttachment(
        val topic: String?,
        val stopTime: String?,
        val importance: String?,
        val schemaName: String?,
        val versionName: String?,
        val createdTime: String?,
        val tag: String?
) : MessageAttachment()
