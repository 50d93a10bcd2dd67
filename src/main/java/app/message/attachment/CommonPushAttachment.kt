/*
 * Holds the fields extracted for a common_push message; every field except iconId may be null, and
 * the factory defaults iconId to 1.
 */
package app.message.attachment

data class CommonPushAttachment(
        val imageTitle: String?,
        val iconId: Int,
        val verifiedIcon: List<String>?,
        val verifiedLevel: List<Float>?,
        val imageBgUrl: String?,
        val imageIcon: String?,
        val imageIconSecondary: String?,
        val content: String?,
        val content2: String?,
        val sourceName: String?
) : MessageAttachment()
