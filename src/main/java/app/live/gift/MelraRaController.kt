/*
 * Drives one toggle icon in the live room from three inputs: a status event stream, the room info,
 * and the user's taps. Each input that changes state writes the shared melraRaActive flag, updates
 * the icon image or visibility, and posts ActionEvent 77828 on the EventBus carrying the new
 * state, so other listeners track the same value. bindView must run first for icon to be set;
 * until then the null-safe calls skip the view work but the events are still posted.
 */
package app.live.gift

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.live.model.ActionEvent
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.live.room.LiveRoomBase
import eventbus.EventBus
import events.MelraRaEvents
import melrara.MelraRaStatus
import scope.getLifecycleScopeShare
import app.ui6.ViewUtils as ViewHide
import app.ui6.ViewUtils as ViewShow
import app.ui6.ViewUtils as ViewVisible

class MelraRaController(view: View, lifecycleOwner: LifecycleOwner)
    : LiveRoomBase(view, lifecycleOwner) {

    var icon: ImageView? = null
    var melraRaActive:Boolean = false

    override fun bindView(rootView: View) {
        icon = rootView.findViewById(R.id.liz)
        // The icon!! is only evaluated when icon is non-null, because the safe call skips the
        // whole expression, arguments included.
        icon?.setOnClickListener(MelraRaClickListener(icon!!,this@MelraRaController))
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        MelraRaEvents.statusEvent.observe(lifecycleOwner.getLifecycleScopeShare(), { pair ,modified ->
            val melraRaInfo = pair.melraRaInfo
            val status = melraRaInfo?.status
            status?.let { it1 ->
                val timeInfo = viewModel.roomInfoLiveData.value?.timeInfoHolder()
                timeInfo?.status = status.value
                when(status){
                    MelraRaStatus.PICK_ME_STATUS_PROCESSING -> {
                        melraRaActive = true
                        icon?.let { ViewShow.show(it) }
                        // The flag was set true just above, so this picks mh3; mh6 is the image
                        // for the inactive state.
                        icon?.setImageResource(if(melraRaActive)R.mipmap.mh3 else R.mipmap.mh6)
                        EventBus.post(ActionEvent(77828, melraRaActive))
                    }
                    MelraRaStatus.PICK_ME_STATUS_END -> {
                        melraRaActive = false
                        // hide accepts the nullable icon directly, unlike show above, which is
                        // only reached through let.
                        ViewHide.hide(icon)
                        EventBus.post(ActionEvent(77828, false))
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Room info overwrites any earlier tap toggle with the view model's visibility, and an
        // event is posted only when visible, so a hidden room sends nothing.
        melraRaActive = viewModel.isMelraRaVisible
        icon?.let { ViewVisible.setVisible(it, viewModel.isMelraRaVisible) }
        if(viewModel.isMelraRaVisible){
            EventBus.post(ActionEvent(77828, true))
        }
    }


    class MelraRaClickListener(private val view: ImageView, private val controller: MelraRaController) :
        View.OnClickListener {

         override fun onClick(v: View) {
             // Blocks further clicks for 600 ms, until MelraRaClickReenable restores them, so a
             // fast double tap cannot flip the flag twice.
             view.isClickable = false
             controller.apply {
                 melraRaActive = !melraRaActive
                 icon?.setImageResource(if(melraRaActive) R.mipmap.mh3 else R.mipmap.mh6)
                 EventBus.post(ActionEvent(77828, melraRaActive))
             }
             view.postDelayed(MelraRaClickReenable(view), 600)
        }

        class MelraRaClickReenable(private val view: View): Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

}
