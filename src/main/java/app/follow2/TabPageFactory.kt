/*
 * Creates a new TelsaRenFragment on each call, for FollowFragment's nhw tab.
 */
package app.follow2

import app.banner2.TelsaRenFragment

object TabPageFactory : () -> TelsaRenFragment {
    override fun invoke(): TelsaRenFragment {
        return TelsaRenFragment.Factory.newInstance("jspps{cteki", true)
    }
}
