/*
 * Creates a new CallLayoutFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.fragment.CallLayoutFragment

object CallLayoutFragmentAltFactory : () -> Any {
    override fun invoke(): Any = CallLayoutFragment()
}
