/*
 * Wraps a one-argument callback as a no-argument function passing ObjectC.
 */
package app.live.overlay

import app.live.model2.ObjectC

class ObjectCallback(@JvmField val callback: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(ObjectC)
    }
}
