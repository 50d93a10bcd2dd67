/*
 * When invoked, flips the Boolean at index in a snapshot list; an out-of-range index leaves the
 * list unchanged.
 */
package app.checklist

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleCheckedAction(
    val state: SnapshotStateList<Boolean>,
    val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val current = index
        val list = state
        val value = list.getOrNull(current)
        if (value != null) {
            val updated = !value
            val it = list
            it[current] = updated
        }
    }
}
