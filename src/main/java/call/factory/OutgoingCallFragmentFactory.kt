package call.factory

import app.call.fragment.OutgoingCallFragment

/**
 * Returns a new app.call.fragment OutgoingCallFragment each call, never cached.
 */
object OutgoingCallFragmentFactory : () -> Any {
    override fun invoke(): Any = OutgoingCallFragment()
}
