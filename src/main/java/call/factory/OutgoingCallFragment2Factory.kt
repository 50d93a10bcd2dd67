/*
 * Creates a new OutgoingCallFragment2 on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.OutgoingCallFragment2

object OutgoingCallFragment2Factory : () -> Any {
    override fun invoke(): Any = OutgoingCallFragment2()
}
