/*
 * Builds a layout modifier from a TextStyle. It reads density, font resolver and layout direction
 * from composition locals, resolves the style's defaults for the direction, and resolves a
 * typeface from the resolved span style. It then keeps one MinSizeState whose minSize comes from
 * DefaultTextSize.compute. Each cached value follows one pattern: the value read from
 * composed.sc() is reused unless a Bh or tl check reports true or the value is identical to
 * g2.g.u, in which case it is rebuilt and passed to composed.pw. The order of these reads must
 * stay the same on every call.
 */
package app.offline

import androidx.compose.runtime.a2G
import androidx.compose.runtime.g2
import androidx.compose.ui.layout.aK
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import platform.Locals
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Resolves the style and typeface, keeps a remembered minimum-size state in sync with them
 * and lays the content out with it.
 */
class ComposedLayoutLambda(val state: TextStyle) : Function3<Modifier, g2, Int, Modifier> {
    override fun invoke(modifier: Modifier, composed: g2, changed: Int): Modifier {
        composed.Ge(1582736677)
        val density = composed.Ax(Locals.localDensity) as Density
        val fontResolver = composed.Ax(Locals.localFontResolver) as FontFamily.Resolver
        val layoutDirection = composed.Ax(Locals.localLayoutDirection) as LayoutDirection
        val style = this.state

        val setDensity = composed.Bh(style) or composed.Bh(layoutDirection)
        var rememberedValue = composed.sc()
        // Rebuilt only when the style or direction check returns true or the read value is the
        // g2.g.u object; otherwise the earlier TextStyle is reused.
        if (setDensity || rememberedValue === g2.g.u) {
            rememberedValue = resolveDefaults(style, layoutDirection)
            composed.pw(rememberedValue)
        }
        val resolvedStyle = rememberedValue as TextStyle

        val fontChanged = composed.Bh(fontResolver) or composed.Bh(resolvedStyle)
        var rememberedTypeface = composed.sc()
        if (fontChanged || rememberedTypeface === g2.g.u) {
            val spanStyle = resolvedStyle.spanStyle
            // Missing span attributes fall back: the weight to FontWeight.Normal, the style value
            // to 0 and the synthesis value to 65535.
            rememberedTypeface = fontResolver.resolve(
                spanStyle.fontFamily,
                spanStyle.fontWeight ?: FontWeight.Normal,
                spanStyle.fontStyle?.value ?: 0,
                spanStyle.fontSynthesis?.value ?: 65535
            )
            composed.pw(rememberedTypeface)
        }
        val typefaceState = rememberedTypeface as a2G
        var rememberedSize = composed.sc()
        // Built once, with no change check. Later input changes reach this object through the
        // in-place comparison below rather than by replacing it.
        if (rememberedSize === g2.g.u) {
            val initialTypeface = typefaceState.getValue()
            rememberedSize = MinSizeState().also {
                it.layoutDirection = layoutDirection
                it.density = density
                it.fontResolver = fontResolver
                it.style = style
                it.typeface = initialTypeface
                it.minSize = DefaultTextSize.compute(style, density, fontResolver)
                composed.pw(it)
            }
        }
        val sizeState = rememberedSize as MinSizeState
        // Read again after the state exists, so the comparison below sees the current typeface
        // value rather than the one taken at creation.
        val typeface = typefaceState.getValue()

        // Layout direction is compared by identity and the other inputs by equals. All fields and
        // minSize are reassigned together, so minSize always matches the inputs stored beside it.
        if (layoutDirection !== sizeState.layoutDirection || density != sizeState.density
            || fontResolver != sizeState.fontResolver || resolvedStyle != sizeState.style
            || typeface != sizeState.typeface
        ) {
            sizeState.layoutDirection = layoutDirection
            sizeState.density = density
            sizeState.fontResolver = fontResolver
            sizeState.style = resolvedStyle
            sizeState.typeface = typeface
            sizeState.minSize = DefaultTextSize.compute(resolvedStyle, density, fontResolver)
        }
        val instanceChanged = composed.tl(sizeState)
        rememberedValue = composed.sc()
        // In-place field updates keep the same sizeState instance, so on their own they never
        // replace the MinSizeLayout object.
        if (instanceChanged || rememberedValue === g2.g.u) {
            rememberedValue = MinSizeLayout(sizeState)
            composed.pw(rememberedValue)
        }
        val result = aK.u(rememberedValue as MinSizeLayout)
        composed.uZ()
        return result
    }
}
