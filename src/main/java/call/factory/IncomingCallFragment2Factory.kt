/*
 * Creates a new IncomingCallFragment2 on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.IncomingCallFragment2

object IncomingCallFragment2Factory : () -> Any {
    override fun invoke(): Any = IncomingCallFragment2()
}
