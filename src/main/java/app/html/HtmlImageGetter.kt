/*
 * Supplies image drawables for HTML shown in a TextView, backed by a shared cache. A miss returns
 * an empty 16dp placeholder at once and starts a Glide load. When the image arrives for the same
 * source text, it is cached and the source is parsed again with a fresh getter, whose lookup now
 * hits the cache.
 */
package app.html

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.image3.TagSet
import com.bumptech.glide.Glide

class HtmlImageGetter(
    private val cache: TagSet<String>,
    private val holder: TextHolder,
    private val textView: TextView,
    private val source: String,
    private val extra: Int,
    private val callback: HtmlTagHandler.TagCallback
) : Html.ImageGetter {

    /**
     * A null URL or an invalid context skips both the cache and the load, and falls through to the
     * placeholder.
     */
    override fun getDrawable(imageUrl: String?): Drawable {
        if (imageUrl != null) {
            val context = textView.context
            if (!DeviceUtils.isContextInvalid(context)) {
                val drawable = cache.get(imageUrl)
                if (drawable != null) {
                    return drawable
                } else {
                    Glide.with(textView)
                        .`as`(Drawable::class.java)
                        .load(imageUrl)
                        .into(object : ImageTarget<Drawable>() {
                            // Glide calls this when the image may no longer be drawn, so the entry
                            // is dropped and the next render loads it again.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                cache.remove(imageUrl)
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: ImageTransition<in Drawable>?
                            ) {
                                // Only redraw if the view still shows the same source text.
                                if (holder.text == source) {
                                    // The loaded image gets the same 16dp square as the
                                    // placeholder, so the line layout keeps its size when the
                                    // image replaces it.
                                    val size = AppUtils.dipToPxInt(16)
                                    resource.setBounds(0, 0, size, size)
                                    cache.put(resource, imageUrl)
                                    // Every image in the source is looked up again: each one still
                                    // missing starts its own load, and each arrival causes one
                                    // more full re-render.
                                    textView.text =
                                        HtmlTagHandler.HtmlSpanner.fromHtml(
                                            source,
                                            HtmlImageGetter(
                                                cache,
                                                holder,
                                                textView,
                                                source,
                                                extra,
                                                callback
                                            ),
                                            callback
                                        )
                                }
                            }

                        })
                }
            }
        }
        // The placeholder has no bitmap, so it draws nothing but still takes up the 16dp square
        // where the image will appear.
        return BitmapDrawable(null as Resources?, null as Bitmap?).apply {
            val size = AppUtils.dipToPxInt(16)
            setBounds(0, 0, size, size)
        }
    }
}
