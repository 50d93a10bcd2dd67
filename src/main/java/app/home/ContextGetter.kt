/*
 * Supplies the home activity's app bar controller, or null when none is set.
 */
package app.home

import app.anim.MainTabsController

class ContextGetter(private val activity: HomeActivity) : () -> MainTabsController? {

    @Override
    override fun invoke(): MainTabsController? {
        return activity.appBarController ?: return null
    }
}
