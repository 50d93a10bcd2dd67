/*
 * Loads the h6x drawable through ImageResources with the stored context; the result may be null.
 */
package app.effects

import android.content.Context
import android.graphics.drawable.Drawable
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R

class DrawableLoader(private val context: Context) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return ImageResources.getDrawableFromContext(context, R.drawable.h6x)
    }
}
