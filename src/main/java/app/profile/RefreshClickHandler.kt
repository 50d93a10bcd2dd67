/*
 * Click listener that ignores the clicked view and calls the fragment's openDialog.
 */
package app.profile

import android.view.View

class RefreshClickHandler(private val fragment: MeFragment) : (View?) -> Unit
{
    override fun invoke(view: View?)
    {
        fragment.openDialog()
    }
}
