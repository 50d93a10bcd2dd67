package app.home4

import android.view.View

/**
 * The home page's match panel container (R.id.l43) takes taps, so they do not reach the page
 * under the panel. It keeps no state, so one instance serves every page.
 */
object SearchContainerClickAction : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
