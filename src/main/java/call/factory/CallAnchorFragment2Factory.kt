/*
 * Creates a new CallAnchorFragment2 on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.CallAnchorFragment2

object CallAnchorFragment2Factory : () -> Any {
    override fun invoke(): Any = CallAnchorFragment2()
}
