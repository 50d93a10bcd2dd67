/*
 * Shows a task progress entry in the live room. The room event data fills a count text and a
 * progress bar, the container is shown only while that data has a group, and a click opens a
 * reward dialog. bindView must run before the observers or setEntryVisible, because all three
 * lateinit views are read there. A separate room event stream only reposts ActionEvent 4200 with
 * no payload.
 */
package app.live.gift

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.live.model.ActionEvent
import codec.StringCodec
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.live.room.LiveRoomBase
import eventbus.EventBus
import events.LiveRoomEvents
import reward.RoomRewardDialog
import app.ui6.ViewUtils as ViewVisible

class TaskProgressController(rootView: View, lifecycleOwner: LifecycleOwner):
    LiveRoomBase(rootView, lifecycleOwner){

    lateinit var container: ConstraintLayout
    lateinit var progressBar: ProgressBar
    lateinit var countText: TextView

    override fun bindView(rootView: View) {
        progressBar = rootView.findViewById(R.id.lw4)
        countText = rootView.findViewById(R.id.ixq)
        container = rootView.findViewById(R.id.fta)
        container.setOnClickListener(EntryClickListener(container,this@TaskProgressController))
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        viewModel.roomEventLiveData.observe(lifecycleOwner, { it ->
            it?.let { bundle ->
                ViewVisible.setVisible(container, bundle.group != null)
                bundle.group?.let {
                    val jobs = it.items
                    // Items with rank 1 count as complete. Ranks [1, 0, 1] give "2/3", max 3 and
                    // progress 2, and an empty item list gives "0/0" with max 0.
                    val completeNum = jobs.count { it.rank == 1 }
                    val totalNum = jobs.size
                    countText.text = "$completeNum/$totalNum"
                    progressBar.max = totalNum
                    progressBar.progress = completeNum
                }
            }
        })
        LiveRoomEvents.roomEvent.observe(lifecycleOwner.lifecycle.coroutineScope) {_,_->
            EventBus.post(ActionEvent(4200, null))
        }
    }

    /**
     * A request to show is honored only when group data exists, so the entry cannot appear empty;
     * a request to hide always hides.
     */
    fun setEntryVisible(visible: Boolean){
        var isVisible = visible
        if (visible) {
            isVisible = viewModel.roomEventLiveData.value?.group != null
        }
        ViewVisible.setVisible(container, isVisible)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

    class EntryClickListener(private val view: View, private val host: TaskProgressController):
        View.OnClickListener {

        override fun onClick(v: View) {
            // Clicks stay off for 600 ms, until EntryClickReenable turns them back on.
            view.isClickable = false
            val fragTag = StringCodec.decode("YrTe}YwivXewoHmepsk")
            val fragMgr = host.host.supportFragmentManager
            val roomId = host.viewModel.getRoomTitle()
            val anchorId = host.viewModel.userIdLiveData.value
            val roomInfo = host.viewModel.roomInfoLiveData.value
            val anchorInfo = roomInfo?.anchorInfo
            val roomMode = host.viewModel.roomMode
            // Checking the tag first keeps a second reward dialog from being added while one with
            // that tag is already in the fragment manager.
            if (fragMgr.findFragmentByTag(fragTag) == null){
                val args = Bundle()
                args.putString(StringCodec.decode("pmzicmh"), roomId)
                args.putString(StringCodec.decode("vssqcmh"), anchorId)
                args.putInt(StringCodec.decode("qshicx}ti"), roomMode)
                // anchorInfo is null when room info has not loaded, and it is stored as null in
                // that case.
                args.putSerializable(StringCodec.decode("s{rivcmrjs"), anchorInfo)
                val rewardFrag = RoomRewardDialog ()
                rewardFrag.arguments = args
                rewardFrag.show(fragMgr, fragTag)
            }
            view.postDelayed(EntryClickReenable(view),600)
        }

        class EntryClickReenable(private val view: View): Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
