/*
 * Derives the badge's brushes, corner radii and icons from the cache scope's density and
 * d.cacheParams.size, then returns whatever d.drawCached yields for them. Everything is recomputed
 * on each invocation, so the highlight gradients follow the current badge size. Both icons are
 * also loaded from mipmaps and converted to bitmaps on every call.
 */
package app.live.overlay

import android.content.Context
import com.syradex.lite.vibe.app.R
import androidx.compose.ui.draw.CacheDrawScope as DrawCacheScope
import graphics.BitmapImage
import graphics.Fill
import graphics.argbColor
import graphics.colorOf
import imaging.renderToBitmap
import resources.DrawableLoader
import kotlin.math.max
import kotlin.math.min

/**
 * 生成徽章的渐变、描边圆角与两侧图标，交给 [BadgeDrawLambda] 绘制。
 */
class BadgeDrawParamsFactory(
    val context: Context
) : (DrawCacheScope) -> Any {
    override fun invoke(d: DrawCacheScope): Any {
            val backgroundBrush = Fill.gradient(listOf(colorOf(3425966521L), colorOf(3432784356L)))
            val strokeColor = argbColor(1090519039) // #40FFFFFF
            val innerRadiusPx: Float = d.density * 6
            // The same pixel radius is packed into both halves, which gives a circular corner. At
            // density 3 the inner radius is 18px and the outer one below is 19.5px.
            val innerCornerRadius: Long =
                (innerRadiusPx.toRawBits().toLong() shl 32) or (innerRadiusPx.toRawBits().toLong() and 0xffffffffL)
            val outerRadiusPx: Float = d.density * 6.5f
            val cornerRadius: Long =
                (outerRadiusPx.toRawBits().toLong() shl 32) or (outerRadiusPx.toRawBits().toLong() and 0xffffffffL)

            // 左上角高光：从原点到最多 45dp 处渐隐
            val accentColors = listOf(colorOf(4294967295L), argbColor(16777215))
            val glowLimit = 45f
            // The end point is clamped to the badge size. At density 2 a 60px-wide badge ends the
            // highlight at x 60, and a 200px-wide one ends it at x 90.
            val accentEndX = min(Float.fromBits((d.cacheParams.size shr 32).toInt()), d.density * glowLimit)
            val accentEndY = min(Float.fromBits((d.cacheParams.size and 0xffffffffL).toInt()), d.density * glowLimit)
            val accentBrush = Fill.gradientBetween(
                accentColors,
                0L,
                (accentEndX.toRawBits().toLong() shl 32) or (accentEndY.toRawBits().toLong() and 0xffffffffL)
            )

            // 右下角高光：从距右下角 45dp 处渐显到右下角
            val edgeBottomColors = listOf(argbColor(16777215), colorOf(2332033023L))
            // The start point lies 45dp back from the bottom-right corner and is floored at 0, so
            // an axis shorter than 45dp starts at 0. At density 2 a 200px width starts at x 110.
            val edgeStartX = max(0.0f, Float.fromBits((d.cacheParams.size shr 32).toInt()) - d.density * glowLimit)
            val edgeStartY = max(0.0f, Float.fromBits((d.cacheParams.size and 0xffffffffL).toInt()) - d.density * glowLimit)
            val edgeStart = (edgeStartX.toRawBits().toLong() shl 32) or (edgeStartY.toRawBits().toLong() and 0xffffffffL)
            val edgeEndX = Float.fromBits((d.cacheParams.size shr 32).toInt())
            val edgeEndY = Float.fromBits((d.cacheParams.size and 0xffffffffL).toInt())
            val edgeEnd = (edgeEndX.toRawBits().toLong() shl 32) or (edgeEndY.toRawBits().toLong() and 0xffffffffL)
            val edgeBottomBrush = Fill.gradientBetween(edgeBottomColors, edgeStart, edgeEnd)

            // When the loader or the bitmap conversion yields null, the icon stays null and
            // BadgeDrawLambda skips that side.
            val startParams = DrawableLoader.load(context, R.mipmap.mxb)?.renderToBitmap()?.let { BitmapImage(it) }
            val endParams = DrawableLoader.load(context, R.mipmap.mxe)?.renderToBitmap()?.let { BitmapImage(it) }

            return d.drawCached(
                BadgeDrawLambda(
                    backgroundBrush,
                    cornerRadius,
                    strokeColor,
                    innerCornerRadius,
                    accentBrush,
                    edgeBottomBrush,
                    startParams,
                    endParams
                )
            )
        }
    }
