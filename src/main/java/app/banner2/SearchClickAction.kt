package app.banner2

import android.content.Intent
import android.view.View
import app.live.room.ui.SearchActivity

/** The live tab host's search bar: opens the search page, as the home page's search entry does. */
class SearchClickAction(private val fragment: HomeTabsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
}
