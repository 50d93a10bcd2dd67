/*
 * Creates a new ConnectingCallFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.fragment.ConnectingCallFragment

object ConnectingCallFragmentFactory : () -> Any {
    override fun invoke(): Any = ConnectingCallFragment()
}
