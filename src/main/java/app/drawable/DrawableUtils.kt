/*
 * Converts platform Drawables into Compose Painters and reads a drawable's intrinsic size. It also
 * keeps a main-thread Handler at top level, shared by its callers.
 */
package app.drawable

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * The Handler is created on first access only. The NONE lazy mode does no locking, so first
 * accesses from several threads at once may each build a Handler.
 */
val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

fun Drawable.toPainter(): Painter {
    return when (this) {
        is BitmapDrawable -> BitmapPainter(bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(color))
        is NinePatchDrawable -> ContextHolder(mutate())
        else -> AppState(mutate())
    }
}

/**
 * A negative intrinsic width or height, as ColorDrawable reports, yields Size.Unspecified. A 48x32
 * bitmap drawable gives Size(48f, 32f).
 */
internal fun getIntrinsicSizeOrNull(drawable: Drawable): Size {
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(
            drawable.intrinsicWidth.toFloat(),
            drawable.intrinsicHeight.toFloat()
        )
    } else {
        Size.Unspecified
    }
}
