/*
 * Returns the bean icon drawable from the captured context, resized to 12 by 12 dp, or null when
 * the resource lookup gives nothing.
 */
package com.syradex.lite.vibe.app.internal.widget.intimacy

import android.content.Context
import android.graphics.drawable.Drawable
import com.syradex.lib.images.ImageResources
import app.fragment.AppUtils

// Function value capturing context for beanDrawable lazy
class BeanDrawableProvider(
    private val context: Context,
) : () -> Drawable? {
    override fun invoke(): Drawable? =
        ImageResources.getDrawableFromContext(context, com.syradex.lite.vibe.app.R.mipmap.ml6)?.apply {
            // Bounds must be set here because setCompoundDrawables draws with the drawable's own
            // bounds, not its intrinsic size.
            setBounds(
                0, 0, AppUtils.dipToPxInt(12), AppUtils.dipToPxInt(12),
            )
        }
}
