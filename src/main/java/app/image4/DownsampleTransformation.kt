/*
 * A Glide bitmap transformation that shrinks any bitmap above a 100 MiB byte budget. transform
 * first resolves SIZE_ORIGINAL to the source dimensions, then computes one scale factor. It either
 * returns the input resource untouched or wraps a newly scaled bitmap in a pooled resource. Both
 * overrides are final, and the disk cache key is a fixed string, so every subclass writes the same
 * key.
 */
package app.image4

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.option.OptionKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util
import java.security.MessageDigest
import kotlin.math.min

// 100 MiB
private const val MAX_BITMAP_BYTES = 104857600f

// Decodes the obfuscated identifier used as log tag and disk cache key.
private fun decodeKey(): String {
    val chars = CharArray(30)
    for (i in 0 until 30) {
        var c = "PevkiFmxqetPmqmxXverwjsvqexmsr"[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var shifted = c % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

abstract class DownsampleTransformation : Transformation<Bitmap> {

    final override fun transform(
        context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int
    ): Resource<Bitmap> {
        var outWidth = outWidth
        var outHeight = outHeight
        // Zero or negative sizes other than SIZE_ORIGINAL are rejected here, before the pool or
        // the bitmap is touched.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw IllegalArgumentException(
                "Cannot apply transformation on width: "
                        + outWidth
                        + " or height: "
                        + outHeight
                        + " less than or equal to zero and not Target.SIZE_ORIGINAL"
            )
        }

        val bitmapPool = Glide.get(context).bitmapPool
        val inBitmap = resource.get()
        // Int.MIN_VALUE is Target.SIZE_ORIGINAL
        if (outWidth == Int.MIN_VALUE) {
            outWidth = inBitmap.width
        }
        if (outHeight == Int.MIN_VALUE) {
            outHeight = inBitmap.height
        }

        val maxSize = Glide.get(context).kg.u().xs_2.fg(OptionKey.MAX_SIZE)

        // A 4000x4000 ARGB_8888 bitmap is 64,000,000 bytes, which is under the limit, so the
        // factor is 1. An 8000x4000 bitmap is 128,000,000 bytes, which gives 104857600 / 128000000
        // = 0.8192.
        val sizeScale = if (inBitmap.byteCount < MAX_BITMAP_BYTES) {
            1f
        } else {
            MAX_BITMAP_BYTES / inBitmap.byteCount
        }

        val maxWidth = if (maxSize != null) 0f else Float.MAX_VALUE
        val maxHeight = if (maxSize != null) 0f else Float.MAX_VALUE

        val scaleX = if (maxWidth > 0f && outWidth > maxWidth) {
            maxWidth / outWidth.toFloat()
        } else {
            1f
        }
        val scaleY = if (maxHeight > 0f && outHeight > maxHeight) {
            maxHeight / outHeight.toFloat()
        } else {
            1f
        }
        val sideScale = min(scaleY, scaleX)
        val scale = min(sideScale, sizeScale)
        Log.d(decodeKey(), "transform sizeScale=$sizeScale sideScale=$sideScale")
        // A factor of exactly 1 keeps the original bitmap. Otherwise both target sides are
        // multiplied and truncated, and the bitmap is rescaled without filtering. For example,
        // 8000x4000 at 0.8192 becomes 6553x3276.
        val bitmap = if (scale == 1f) {
            inBitmap
        } else {
            val width = (outWidth * scale).toInt()
            val height = (scale * outHeight).toInt()
            Bitmap.createScaledBitmap(inBitmap, width, height, false)
        }
        // Only a newly created bitmap is wrapped, together with the pool it is handed back to on
        // release. An unchanged bitmap goes back inside its original resource.
        return if (inBitmap != bitmap) {
            BitmapResource(bitmap, bitmapPool)
        } else {
            resource
        }
    }

    final override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(decodeKey().toByteArray(Key.CHARSET))
    }
}
