/*
 * Creates a new VideoCallFragment on each invocation, typed as Any.
 */
package call.factory

import app.call.session.VideoCallFragment

object VideoCallFragmentFactory : () -> Any {
    override fun invoke(): Any = VideoCallFragment()
}
