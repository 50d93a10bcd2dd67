/*
 * Click handler that empties the text of the search activity's input field.
 */
package app.share.ui

import android.view.View

class ClearInputListener(val activity: SearchActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.binding.input.setText("")
    }

}
