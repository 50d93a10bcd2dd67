/*
 * Fetches one image URL twice through Glide and writes both results into two image views of the
 * given RemoteViews. The first request is an 80 dp center-cropped image shaped by the TintSpec.
 * The second is a 98 dp center-cropped image with 12 dp rounded corners. Each request blocks the
 * coroutine's current thread for up to one second, and only after both succeed does update switch
 * to the main dispatcher to apply them. Any exception from either load is logged, and then neither
 * view is set. decodeShifted maps printable ASCII through a fixed modular shift to build the log
 * tag.
 */
package app.call8

import android.graphics.Bitmap
import android.widget.RemoteViews
import logging.Logger
import app.call8.TintSpec
import app.fragment.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the avatar bitmaps for a notification layout and puts them into its RemoteViews.
class AvatarNotificationUpdater(
    private val remoteViews: RemoteViews,
    private val source: TintSpec,
    private val url: String
) {

    /**
     * Both loads use submit().get(), which blocks and which Glide rejects on the main thread, so
     * this runs off the main thread. The second load starts only after the first has returned.
     */
    suspend fun update() {
        try {
            val largeBitmap = Glide.with(DatingApplication.instance)
                .asBitmap()
                .priority(Priority.NORMAL)
                .override(AppUtils.dipToPx(80f).toInt(), AppUtils.dipToPx(80f).toInt())
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        when (source) {
                            // The when covers both TintSpec shapes: Circle gives a circular crop,
                            // and Rounded uses its own radius, each applied after the center crop.
                            TintSpec.Circle -> CircleCrop()
                            is TintSpec.Rounded -> RoundedCorners(source.radius)
                        }
                    )
                )
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get(1000, TimeUnit.MILLISECONDS)

            // 12 dp serves as the badge's corner radius, not its size; the badge is overridden to
            // 98 dp.
            val smallSize = AppUtils.dipToPx(12f).toInt()
            val badge = Glide.with(DatingApplication.instance)
                .asBitmap()
                .priority(Priority.NORMAL)
                .override(AppUtils.dipToPx(98f).toInt(), AppUtils.dipToPx(98f).toInt())
                .apply(
                    RequestOptions().transform(CenterCrop(), RoundedCorners(smallSize))
                )
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get(1000, TimeUnit.MILLISECONDS)

            // RemoteViews are updated on the main thread
            withContext(Dispatchers.Main) {
                // Both views are set together, and only after both loads succeeded.
                AvatarBitmapApplier(remoteViews, largeBitmap, badge).applyBitmaps()
            }
        } catch (e: Exception) {
            // Timeouts, interruption and load failures are handled the same way, and only the
            // exception text is logged.
            Logger.i(decodeShifted("rsxmjmgexmsrEzexev"), e.toString())
        }
    }

    class AvatarBitmapApplier(
        private val remoteViews: RemoteViews,
        private val bitmap: Bitmap,
        private val bitmap1: Bitmap
    ) {
        fun applyBitmaps() {
            // The shaped 80 dp avatar goes to lj_, and the rounded 98 dp image goes to lje.
            remoteViews.setImageViewBitmap(R.id.lj_, bitmap)
            remoteViews.setImageViewBitmap(R.id.lje, bitmap1)
        }
    }
}

// Reverses the fixed character shift applied to printable ASCII literals.
internal fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Only codes 33 through 127 are shifted; every other character, such as a space, is copied
        // unchanged.
        if (c in 33..127) {
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is corrected
            // below. For example, code 36 gives (36-37)%94 = -1, which becomes 93, so the result
            // is 126, while code 37 gives 0, so the result is 33.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
