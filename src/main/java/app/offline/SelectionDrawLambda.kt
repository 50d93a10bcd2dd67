/*
 * Clips a graphics layer to the outline of a link's text range. When LinkMeasureCheck allows it,
 * the current TextLayout is read from the link scope and the range is checked with
 * LinkScope.validRange. The range's path is then moved so the chosen left edge and the first
 * character's top become its origin. If any step yields null, the layer's shape and clip are left
 * unchanged.
 */
package app.offline

import androidx.compose.runtime.MutableState as aQH
import graphics.LayerScope
import graphics.Path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult as TextLayout

class SelectionDrawLambda(
    val state: LinkScope,
    val keyProvider: AnnotatedString.Range<LinkAnnotation>
) : Function1<LayerScope, Unit> {
    override fun invoke(focusRequester: LayerScope) {
        val state = this.state
        val shouldMeasure = LinkMeasureCheck(state).invoke() as Boolean
        val focusRequesterModifier = if (shouldMeasure) {
            (state.layoutState as aQH<*>).getValue() as TextLayout?
        } else {
            null
        }

        val key = focusRequesterModifier?.let {
            LinkScope.validRange(keyProvider, it)
        }

        val bounds: Path? = if (focusRequesterModifier != null && key != null) {
            val startOffset = key.start
            val endOffset = key.end
            val path = focusRequesterModifier.getPathForRange(startOffset, endOffset)

            val startRects = focusRequesterModifier.getBoundingBox(startOffset)
            // endOffset - 1 gives the box of the last character inside the range rather than the
            // one after it.
            val endRects = focusRequesterModifier.getBoundingBox(endOffset - 1)

            val slot = focusRequesterModifier.multiParagraph

            // The x shift only applies when the range starts and ends on the same line
            val isMapped = slot.getLineForOffset(startOffset) == slot.getLineForOffset(endOffset - 1)
            // The smaller left is used, so for left 40 at start and 10 at end the x shift is 10.
            // Across lines the x shift is 0 and only the vertical shift applies.
            val topRect = if (isMapped) minOf(endRects.left, startRects.left) else 0f

            // The top of the first character's box becomes the vertical shift.
            val heightRect = startRects.top

            // x in the high and y in the low 32 bits; the xor negates both
            path.translate(
                ((topRect.toRawBits().toLong() shl 32) or (heightRect.toRawBits().toLong() and 0xffffffffL))
                    xor 0x8000000080000000uL.toLong()
            )
            path
        } else {
            null
        }

        val p = bounds?.let {
            PathShape(it)
        }

        p?.let {
            focusRequester.setShape(it)
            focusRequester.setClip(true)
        }
    }
}
