/*
 * Creates a new CallStatusFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.CallStatusFragment

object CallStatusFragmentFactory : () -> Any {
    override fun invoke(): Any = CallStatusFragment()
}
