package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.chat3.ChatListFragment
import com.syradex.lite.vibe.app.R

/**
 * The chat screen of a user who is not an interviewee (CallScreenFactory.createScreenFragment):
 * one chat list page where an interviewee gets ChatTabsFragment's tabs. Its arguments (the
 * ChatScreenType) are handed on to the list.
 */
class ChatScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.chat_screen_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager brings the list back by itself.
        if (savedInstanceState == null) {
            val list = ChatListFragment().apply { arguments = this@ChatScreenFragment.arguments?.let { Bundle(it) } }
            childFragmentManager.beginTransaction().add(R.id.chat_screen_container, list).commit()
        }
    }
}
