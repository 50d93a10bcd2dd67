/*
 * Click listener that opens TabsActivity with the value 1, doing nothing once the fragment is
 * detached.
 */
package app.profile

import android.view.View
import app.account.view.TabsActivity

class ActionOneClickHandler(private val fragment: MeFragment) : (View?) -> Unit
{
    override fun invoke(view: View?)
    {
        val ctx = fragment.activity ?: return
        TabsActivity.start(1, ctx)
    }
}
