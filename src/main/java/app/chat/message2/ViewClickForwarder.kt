/*
 * Click callback that calls the owner's onFollowClick with the stored item's id, or null when no
 * item was given, plus a fixed true.
 */
package app.chat.message2

import android.view.View
import app.live.model2.ContentItem

internal class ViewClickForwarder(
    val owner: ChatMessageAdapter,
    val nullContent: ContentItem?
) : (View) -> Unit{
    override fun invoke(p1: View) {
        owner.onFollowClick?.invoke(nullContent?.id, true)
    }
}
