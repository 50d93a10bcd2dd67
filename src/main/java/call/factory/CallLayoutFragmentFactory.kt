/*
 * Creates a new CallLayoutFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.fragment.CallLayoutFragment

object CallLayoutFragmentFactory : () -> Any {
    override fun invoke(): Any = CallLayoutFragment()
}
