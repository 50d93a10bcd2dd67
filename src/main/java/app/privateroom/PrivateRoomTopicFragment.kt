package app.privateroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bag3.MessageQueueViewModel
import app.dialog3.ClickDispatcher

/**
 * The private room's topic tips, added by RoomCallFragment for interviewees: one topic from
 * [topicViewModel] at a time; a tap (ClickDispatcher, kind 1) shows the next one, and the queue
 * fetches another page when it runs out.
 */
class PrivateRoomTopicFragment : Fragment() {
    @JvmField
    var topicViewModel: MessageQueueViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(MessageQueueViewModel::class.java)
        topicViewModel = viewModel
        viewModel.sender.observe(viewLifecycleOwner) { topic -> (view as TextView).text = topic }
        view.setOnClickListener(ClickDispatcher(this, 1))
        // The first call finds the queue empty and fetches the first page.
        viewModel.loadNextMessage()
    }

    companion object {
        /** Read by NavigationClickListener (the companion's class load). */
        @JvmField
        var initMarker: Int = 0
    }
}
