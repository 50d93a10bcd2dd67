/*
 * Shows a topic icon in the live room whose tap posts a visibility event, and hides the icon when
 * an event with hidden set arrives.
 */
package app.live.gift

import android.view.View
import android.widget.ImageView
import common.setThrottledClickListener
import app.ext.setVisible
import app.live.room.LiveRoomBase
import cover.TopicVisibilityEvent
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@Subscribable
class TopicPanelHolder(

    view: View,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner

)  : LiveRoomBase(view, lifecycleOwner){

    private var topicIcon: ImageView? = null

    override fun bindView(rootView: View) {

        topicIcon = rootView.findViewById(R.id.il3)

        // Throttled listener limits repeated taps to fewer posted events.
        topicIcon?.setThrottledClickListener {

            EventBus.post(TopicVisibilityEvent(true))

        }

    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTopicPanelEvent(event: TopicVisibilityEvent) {

        // The same event type is both posted and received, so the icon follows whatever hidden
        // value that event carries.
        topicIcon?.setVisible(!event.hidden)

    }

}
