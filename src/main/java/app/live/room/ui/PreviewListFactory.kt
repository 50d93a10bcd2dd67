/*
 * Supplies a new ContentBannerAdapter around a fresh, empty ArrayList on each call.
 */
package app.live.room.ui

import app.feed.ContentBannerAdapter
import java.util.ArrayList

object PreviewListFactory : Function0<ContentBannerAdapter> {
    override fun invoke(): ContentBannerAdapter {
        return ContentBannerAdapter(ArrayList())
    }
}
