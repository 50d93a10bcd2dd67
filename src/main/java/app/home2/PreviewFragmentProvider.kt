/*
 * Supplies a fragment to show. It looks up an UploadScreen through the RalraTia resolver and
 * returns that screen's host fragment. When no screen resolves, or the screen has no fragment, it
 * falls back to a new UserProfileFragment.
 */
package app.home2

import androidx.fragment.app.Fragment
import app.contract.UploadScreen
import app.live.room.ui.LiveRoomActivity
import app.strings.ReviewConfig
import app.userprofile.UserProfileFragment
import com.syradex.lib.ralratia.RalraTia

class PreviewFragmentProvider(private val holder: LiveRoomActivity) : () -> Any {
    override fun invoke(): Any {
        val screen = RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen::class.java) as UploadScreen?
        if (screen != null) {
            // Both values are evaluated but not used
            ReviewConfig.decodeString("jvsqcywivcmrjs")
            holder.targetUid
            val fragment: Fragment? = screen.getHostFragment()
            if (fragment != null) {
                return fragment
            }
        }
        return UserProfileFragment()
    }
}
