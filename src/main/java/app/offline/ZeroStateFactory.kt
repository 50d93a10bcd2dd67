/*
 * Supplies a new PackedValue built from 0L on each call.
 */
package app.offline

import unit.PackedValue

object ZeroStateFactory : Function0<PackedValue> {
    override fun invoke(): PackedValue = PackedValue(0L)
}
