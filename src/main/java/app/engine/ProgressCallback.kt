/*
 * Passes each integer status to the bridge's event sink as a native call with a single-entry map,
 * and skips it while no sink is set.
 */
package app.engine

import app.strings.StringTable

class ProgressCallback(private val owner: EngineBridge) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val bridge = owner.eventSink
        if (bridge != null) {
            bridge.callNative(
                StringTable.decode("rix{svoWxexywGlerki"),
                mutableMapOf(StringTable.decode("wxexyw") to p1),
                null
            )
        }
    }
}
