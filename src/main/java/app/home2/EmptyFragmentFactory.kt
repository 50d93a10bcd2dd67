/*
 * Singleton factory that builds a new UserProfileFragment on every call.
 */
package app.home2

import app.userprofile.UserProfileFragment

object EmptyFragmentFactory : () -> Any {
    override fun invoke() = UserProfileFragment()
}
