/*
 * Creates a new CallAnchorFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.CallAnchorFragment

object CallAnchorFragmentFactory : () -> Any {
    override fun invoke(): Any = CallAnchorFragment()
}
