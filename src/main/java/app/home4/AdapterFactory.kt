/*
 * Builds a photo wall adapter on one fixed item layout, for use as a lazy initializer.
 */
package app.home4

import app.feed.PhotoWallAdapter
import com.syradex.lite.vibe.app.R

object AdapterFactory : () -> PhotoWallAdapter {
    override fun invoke(): PhotoWallAdapter {
        return PhotoWallAdapter(R.layout.pih)
    }
}
