/*
 * Creates a new CallFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.CallFragment

object CallFragmentFactory : () -> Any {
    override fun invoke(): Any = CallFragment()
}
