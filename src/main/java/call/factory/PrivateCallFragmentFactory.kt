/*
 * Creates a new PrivateCallFragment on each invocation, typed as Any.
 */
package call.factory

import app.call6.PrivateCallFragment

object PrivateCallFragmentFactory : () -> Any {
    override fun invoke(): Any = PrivateCallFragment()
}
