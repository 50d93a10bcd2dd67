/*
 * Glide bitmap transformation that paints the source image, through a shader, into a rounded
 * rectangle taken from the pool, then optionally strokes a rounded frame inside it. The five
 * constructor values decide the look, and updateDiskCacheKey, equals and hashCode all build on the
 * same string of them, so Glide treats two instances with equal settings as one transformation
 * when caching.
 */
package imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: the image with rounded corners (a circle when circle is set), framed by a
 * stroke of borderWidth px in borderColor, drawn borderInset px inside the edge.
 */
class RoundedBorderTransform(
    private val radius: Float,
    private val circle: Boolean,
    private val borderColor: Int,
    private val borderInset: Int,
    private val borderWidth: Float,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The result keeps the source's size rather than outWidth by outHeight, and it needs alpha
        // so the cut-off corners stay transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // For a circle the corner is half the shorter side, so a 100x60 image gets 30 and its
        // short ends become half circles.
        val corner = if (circle) minOf(width, height) / 2f else radius
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(bounds, corner, corner, imagePaint)
        if (borderWidth > 0f) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth
            }
            // The stroke is centred on its path, so the path sits half a width further in.
            val inset = borderInset + borderWidth / 2f
            val frame = RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
            // The frame's corner shrinks by the same inset so the frame follows the image's curve:
            // corner 20, inset 4 and width 2 give 20 - 5 = 15, and a negative result is clamped to
            // a square corner.
            val frameCorner = (corner - inset).coerceAtLeast(0f)
            canvas.drawRoundRect(frame, frameCorner, frameCorner, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius|$circle|$borderColor|$borderInset|$borderWidth".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedBorderTransform && other.radius == radius && other.circle == circle &&
            other.borderColor == borderColor && other.borderInset == borderInset && other.borderWidth == borderWidth

    override fun hashCode(): Int = "$ID$radius|$circle|$borderColor|$borderInset|$borderWidth".hashCode()

    private companion object {
        const val ID = "imagetransform.RoundedBorderTransform|"
    }
}
