/*
 * Bundles the Android Context and Glide BitmapPool that the blur decoder's transform uses.
 */
package app.blur

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

data class BitmapDecoderContext(
    val context: Context,
    val bitmapPool: BitmapPool
)
