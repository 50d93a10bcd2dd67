package app.blur

import android.content.Context
import app.pool.BitmapPool

/**
 * Bundles the Android context and the bitmap pool that the transform lambdas use.
 */
data class BitmapDecoderContext(
    val context: Context,
    val bitmapPool: BitmapPool
)
