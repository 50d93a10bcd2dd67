package com.syradex.lite.vibe.app.internal.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.cD
import com.syradex.lite.vibe.app.internal.dialog.SvgaEntityCallback
import java.net.URL

/**
 * One tile of a user's gallery (GalleryAdapter): a picture, or an SVGA effect that the SVGA view
 * shows once its file is loaded.
 */
class GalleryItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** How a tile's url is shown. */
    enum class MediaType2 { IMAGE, SVGA }

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    private val svgaView = SVGAImageView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(svgaView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows url in the view its type needs and hides the other; a null or empty url shows nothing. */
    fun setMedia(url: String?, type: MediaType2) {
        val isSvga = type == MediaType2.SVGA
        imageView.visibility = if (isSvga) View.GONE else View.VISIBLE
        svgaView.visibility = if (isSvga) View.VISIBLE else View.GONE
        imageView.setImageDrawable(null)
        svgaView.setImageDrawable(null)
        if (url.isNullOrEmpty()) return
        if (isSvga) {
            cD.fg(SVGAParser(context), URL(url), SvgaEntityCallback(svgaView))
        } else {
            Glide.with(context).load(url).into(imageView)
        }
    }
}
