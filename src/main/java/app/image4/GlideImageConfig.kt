/*
 * Holds the per-image Glide settings: context, cache flag, a factory that produces the
 * RequestBuilder, and optional downsample transformations and listeners. DEFAULT builds a Drawable
 * request from Glide.with(context).
 */
package app.image4

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class GlideImageConfig(
    val context: Context,
    val cacheEnabled: Boolean,
    val requestFactory: (Context) -> RequestBuilder<Drawable>,
    val transformations: List<DownsampleTransformation>?,
    val listeners: List<Any>?
) {

    companion object {
        @JvmField
        val DEFAULT: (Context) -> RequestBuilder<Drawable> = {
            Glide.with(it).`as`(Drawable::class.java)
        }
    }
}
