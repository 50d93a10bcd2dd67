/*
 * Creates a new IncomingCallFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.IncomingCallFragment

object IncomingCallFragmentAltFactory : () -> Any {
    override fun invoke(): Any = IncomingCallFragment()
}
