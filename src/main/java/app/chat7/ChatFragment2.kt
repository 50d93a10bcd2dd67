package app.chat7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.syradex.lite.vibe.app.R

/**
 * The chat screen that an activity hosts (CallScreenFactory.createScreenWithBackHandler, the chat
 * LiveRoomActivity through ReadyGateActivity): it holds the conversation (ChatFragment) and hands
 * it its own arguments (chat id, session type, ChatScreenType). The host commits it into [fragID]
 * and asks [handleBackPress] before its own back handling.
 */
class ChatFragment2 : Fragment() {

    /** The host's container view id that this fragment is committed into. */
    var fragID: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.chat_conversation_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager brings the conversation back by itself.
        if (savedInstanceState == null) {
            val chat = ChatFragment().apply { arguments = this@ChatFragment2.arguments?.let { Bundle(it) } }
            childFragmentManager.beginTransaction().add(R.id.chat_conversation_container, chat).commit()
        }
    }

    /**
     * True when the press was used here: a page opened over the chat on this fragment's back
     * stack closes first; otherwise the host handles the press.
     */
    fun handleBackPress(): Boolean {
        if (!isAdded) return false
        val fm = childFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
            return true
        }
        return false
    }

    companion object {
        /** Read by NavigationClickListener's default case (the companion's class load). */
        @JvmField
        var initMarker: Int = 0
    }
}
