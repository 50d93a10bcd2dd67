package app.chat7

import android.os.Bundle
import app.chat4.BaseFragment
import com.syradex.lite.vibe.app.R

/**
 * The chat screen that an activity hosts (CallScreenFactory.createScreenWithBackHandler, the chat
 * LiveRoomActivity through ReadyGateActivity, which commits it into [containerId]): it holds the
 * conversation (ChatFragment) and hands it its own arguments (chat id, session type, ChatScreenType,
 * the "from" ChatMode), and is asked by the host through [handleBackPress] first.
 */
class ChatFragment2 : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.chat_screen_host

    override fun initViews() {
        // After a restore the child fragment manager brings the conversation back by itself.
        if (childFragmentManager.findFragmentById(R.id.chat_conversation_container) == null) {
            val chat = ChatFragment().apply { arguments = this@ChatFragment2.arguments?.let { Bundle(it) } }
            childFragmentManager.beginTransaction().add(R.id.chat_conversation_container, chat).commit()
        }
    }

    // The conversation does its own loading.
    override fun initLogic() = Unit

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
