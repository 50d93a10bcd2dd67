/*
 * Exposes PrefsAccess.readIntA() as a Function0, calling it on each invoke.
 */
package app.feed

import app.prefs.PrefsAccess

object SessionUserProvider : Function0<Any?> {
    override fun invoke(): Any? = PrefsAccess.readIntA()
}
