package app.toggle

import kotlin.jvm.internal.Lambda

/**
 * Writes [value] into [target] when invoked.
 */
class ToggleSetter(@JvmField val target: i6M.g<Boolean>, @JvmField val value: Boolean) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Each call assigns the same captured value, so calling it again leaves target.u unchanged.
     */
    override fun invoke() {
        target.u = value
    }
}
