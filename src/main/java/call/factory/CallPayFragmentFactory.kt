/*
 * Creates a new CallPayFragment on each invocation, typed as Any.
 */
package call.factory

import app.call6.CallPayFragment

object CallPayFragmentFactory : () -> Any {
    override fun invoke(): Any = CallPayFragment()
}
