/*
 * Internal room event holding a notice's type, name, url, extra and text.
 */
package app.live.model2

internal data class GiftNotice(
    val type: Int,
    val name: String,
    val url: String,
    val extra: String,
    val text: String
) : RoomEvent
