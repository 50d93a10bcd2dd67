/*
 * Draws a rounded badge in three layers: a gradient fill, three 1dp strokes (one solid colour,
 * then two gradient highlights), and optional icons on the left and right, with the scope's
 * children drawn last. Every brush, radius and image comes in through the constructor, so each
 * invocation only derives positions and sizes from the current scope size. Offsets, sizes and
 * radii are Longs that hold the X or width float bits in the upper 32 bits and the Y or height
 * bits in the lower 32 bits.
 */
package app.live.overlay

import drawing.ContentDrawingScope
import drawing.StrokeStyle
import graphics.BitmapImage
import graphics.ColorValue
import graphics.GradientBrush

class BadgeDrawLambda(
    val backgroundBrush: GradientBrush,
    val cornerRadius: Long,
    val strokeColor: ColorValue,
    val innerCornerRadius: Long,
    val accentBrush: GradientBrush,
    val borderBrush: GradientBrush,
    val startIcon: BitmapImage?,
    val endIcon: BitmapImage?
) : (ContentDrawingScope) -> Unit {
    override fun invoke(d: ContentDrawingScope) {
            // ──── 背景渐变胶囊 ────
            d.paintRoundRect(brush = backgroundBrush, cornerRadius = cornerRadius)

            // ──── 内边框描边 ────
            val inset = 0.5f
            val insetX = d.dpToPx(inset)
            val insetY = d.dpToPx(inset)
            // Packs the inset as an offset, with X float bits in the high half and Y in the low
            // half, the same layout that d.size is unpacked from below.
            val borderTopLeft = (insetX.toRawBits().toLong() shl 32) or (insetY.toRawBits().toLong() and 0xffffffffL)
            // Width comes from the high half of d.size minus the inset: a 200px-wide scope whose
            // inset comes to 1px gives 199px.
            val borderWidth = Float.fromBits((d.size shr 32).toInt()) - d.dpToPx(inset)
            val borderHeight = Float.fromBits((d.size and 0xffffffffL).toInt()) - d.dpToPx(inset)
            val borderSize = (borderWidth.toRawBits().toLong() shl 32) or (borderHeight.toRawBits().toLong() and 0xffffffffL)
            val borderStroke = StrokeStyle(width = d.dpToPx(1f))
            // The stroke uses innerCornerRadius, not the outer cornerRadius of the fill painted
            // above.
            d.drawRoundedRect(strokeColor, borderTopLeft, borderSize, innerCornerRadius, borderStroke, 1.0f, null, 3)

            // ──── 左上角高光渐变 ────
            val accentX = d.dpToPx(inset)
            val accentY = d.dpToPx(inset)
            val accentTopLeft = (accentX.toRawBits().toLong() shl 32) or (accentY.toRawBits().toLong() and 0xffffffffL)
            d.paintRoundRect(
                brush = accentBrush,
                topLeft = accentTopLeft,
                cornerRadius = innerCornerRadius,
                style = StrokeStyle(width = d.dpToPx(1f))
            )

            // ──── 右下角高光渐变 ────
            val edgeWidth = Float.fromBits((d.size shr 32).toInt()) - d.dpToPx(inset)
            val edgeHeight = Float.fromBits((d.size and 0xffffffffL).toInt()) - d.dpToPx(inset)
            val edgeSize = (edgeWidth.toRawBits().toLong() shl 32) or (edgeHeight.toRawBits().toLong() and 0xffffffffL)
            d.paintRoundRect(
                brush = borderBrush,
                size = edgeSize,
                cornerRadius = innerCornerRadius,
                style = StrokeStyle(width = d.dpToPx(1f))
            )

            // ──── 左侧图标 ────
            startIcon?.let {
                val iconY = d.dpToPx(19f)
                d.paintImage(
                    image = it,
                    topLeft = (0.0f.toRawBits().toLong() shl 32) or (iconY.toRawBits().toLong() and 0xffffffffL)
                )
            }

            // ──── 右侧图标 ────
            endIcon?.let {
                // Right-aligns the icon by its pixel width: a 200px scope with a 40px icon puts it
                // at x 160. Both icons sit 19dp from the top.
                val iconX = Float.fromBits((d.size shr 32).toInt()) - it.width
                val iconY = d.dpToPx(19f)
                d.paintImage(
                    image = it,
                    topLeft = (iconX.toRawBits().toLong() shl 32) or (iconY.toRawBits().toLong() and 0xffffffffL)
                )
            }

            // Runs after the badge and icons are painted, so the children appear on top of them.
            d.drawChildren()
        }
    }
