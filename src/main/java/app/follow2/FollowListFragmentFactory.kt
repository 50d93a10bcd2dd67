/*
 * Creates a new FollowListFragment and returns it as a BaseFragment.
 */
package app.follow2

import app.chat4.BaseFragment

object FollowListFragmentFactory {

    fun build(): BaseFragment {
        return FollowListFragment()
    }
}
