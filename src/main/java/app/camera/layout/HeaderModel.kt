package app.camera.layout

import androidx.compose.runtime.a0E_2
import androidx.compose.runtime.MutableState as adq
import androidx.compose.runtime.MutableState as aQH
import app.compose.modifier.LocalProvider
import app.compose.modifier.LocalReceiver
import app.compose.modifier.ModifierLocalKey
import app.compose.modifier.ModifierLocalReader
import dimension.Constraints
import measure.AnchorStatus
import measure.Arrangement
import measure.FieldFormatter
import androidx.compose.ui.layout.IntrinsicMeasureScope as IntrinsicScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import measure.PlaceableResult
import androidx.compose.ui.Modifier

/**
 * Pads its child by insets built from layoutNode and the value an ancestor provides under
 * ChoiceButtonsUpdate.key.
 */
class HeaderModel(val layoutNode: PaddingInsets) : LayoutModifier, LocalReceiver, ModifierLocalReader<PaddingInsets> {
    /**
     * stateA holds the insets used for measuring and stateB those provided to descendants; both
     * equal layoutNode until receive runs.
     */
    val stateA: adq<PaddingInsets> = a0E_2.dx(layoutNode)
    val stateB: adq<PaddingInsets> = a0E_2.dx(layoutNode)

    override fun anyMatch(predicate: (Any) -> Boolean): Boolean = predicate(this)

    /**
     * Equality and hashCode use only layoutNode, so received state never affects them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderModel) return false
        return other.layoutNode == layoutNode
    }

    override fun mergeWith(other: Modifier): Modifier =
        MessageFormatter.combine(this, other)

    override val providedValue: PaddingInsets get() = (stateB as aQH<PaddingInsets>).value as PaddingInsets

    override val key: ModifierLocalKey<PaddingInsets>
        get() = ChoiceButtonsUpdate.key

    override fun hashCode(): Int {
        return layoutNode.hashCode()
    }

    /**
     * Recomputes both states whenever the ancestor value is delivered; the two combinations take
     * their arguments in opposite order.
     */
    override fun receive(provider: LocalProvider) {
        val newState =
            provider.provide(ChoiceButtonsUpdate.key) as PaddingInsets
        (stateA as aQH<PaddingInsets>).value = ModelDescriber(layoutNode, newState)
        (stateB as aQH<PaddingInsets>).value = ChatLinkOpener(newState, layoutNode)
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, anchor: AnchorStatus, size: Int): Int =
        FieldFormatter.minIntrinsicWidth(this, scope, anchor, size)

    override fun minIntrinsicHeight(scope: IntrinsicScope, anchor: AnchorStatus, size: Int): Int =
        FieldFormatter.minIntrinsicHeight(this, scope, anchor, size)

    override fun maxIntrinsicWidth(scope: IntrinsicScope, anchor: AnchorStatus, size: Int): Int =
        FieldFormatter.maxIntrinsicWidth(this, scope, anchor, size)

    override fun maxIntrinsicHeight(scope: IntrinsicScope, anchor: AnchorStatus, size: Int): Int =
        FieldFormatter.maxIntrinsicHeight(this, scope, anchor, size)

    override fun measure(scope: Arrangement, measurable: Measurable, constraints: Long): PlaceableResult {
        val insets = (stateA as aQH<PaddingInsets>).value as PaddingInsets
        val left = insets.getLeft(scope, scope.layoutDirection)
        val top = insets.getTop(scope)
        val right = insets.getRight(scope, scope.layoutDirection)
        val bottom = insets.getBottom(scope)
        val horizontal = left + right
        val vertical = top + bottom

        // Shrinks the child's bounds by the padding, e.g. left 8 and right 12 remove 20 from the
        // width bounds.
        val placeable = measurable.measure(Constraints.offset(-horizontal, -vertical, constraints))
        // Padding is added back and the result is clamped into the incoming constraints.
        val width = Constraints.constrainWidth(horizontal + placeable.width, constraints)
        val height = Constraints.constrainHeight(vertical + placeable.height, constraints)
        // Placing at (left, top) leaves the start and top padding before the child.
        return scope.layout(width, height, emptyMap()) { scope ->
            Placeable.PlacementScope.place(scope, placeable, left, top)
        }
    }

    override fun foldIn(initial: Any, operation: (Any, Modifier.Element) -> Any): Any = operation(initial, this)
}
