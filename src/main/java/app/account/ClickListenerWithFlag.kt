package app.account

import android.view.View
import androidx.activity.ComponentActivity

/**
 * One listener class for the back icons of several screens. kind picks the branch and fixes the
 * runtime type of target: 0 the blocked-users list, 1 the profile editor, 2 the media preview,
 * each going back as the system back key does. Other kinds do nothing.
 */
class ClickListenerWithFlag(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1, 2 -> (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
