/*
 * Creates a new OutgoingCallFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.ui.OutgoingCallFragment

object UiOutgoingCallFragmentFactory : () -> Any {
    override fun invoke(): Any = OutgoingCallFragment()
}
