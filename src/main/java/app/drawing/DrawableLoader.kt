package app.drawing

import android.content.Context
import com.syradex.lib.images.ImageResources
import ui.DrawTarget

/**
 * Loads a drawable by resource id and draws it behind the content of the target.
 */
class DrawableLoader(
    @JvmField val context: Context,
    @JvmField val resId: Int
) : (DrawTarget) -> Any? {

    /**
     * The drawable is looked up again on every call and given to a new renderer.
     */
    override fun invoke(target: DrawTarget): Any? {
        val drawable = ImageResources.getDrawableFromContext(context, resId)
        return target.drawWithContent(DrawableRenderer(drawable))
    }
}
