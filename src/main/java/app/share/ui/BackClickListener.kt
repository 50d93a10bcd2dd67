/*
 * Click handler that closes the search screen by finishing its activity.
 */
package app.share.ui

import android.view.View

class BackClickListener(private val activity: SearchActivity) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        activity.finish()
    }
}
