/*
 * Keeps the PK score bar and the countdown title in step with room events. Countdown state lives
 * in a host-scoped CountdownController whose text feed drives the title. The countdown is started
 * from the seat state at init, from start-result and 8205 events, and from PK room info, and start
 * results 2 and 3 stop it. Score events set the bar, an 8205 event resets it to an even split, and
 * onRelease clears the controller's feeds.
 */
package live.pk

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.PKPlayMaskingLayerView
import com.syradex.lite.vibe.app.live.view.PKScoreProgressView
import app.live.room.LiveRoomBase
import app.live.model2.CountdownTimer
import app.livedata2.LiveGiftNotification
import eventbus.EventBus
import app.bag3.CountdownController
import app.msg.pk.PkScoreCmd
import app.msg.pk.PkStartCmd
import strings.StringTable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger

@Subscribable
class PkScoreFragment(host: View, ue: LifecycleOwner) : LiveRoomBase(host, ue) {
    lateinit var scoreProgress : PKScoreProgressView
    lateinit var titleText : TextView
    lateinit var pkViewModel : CountdownController
    lateinit var maskingLayer : PKPlayMaskingLayerView
    lateinit var containerView : View
    override fun onInitData() {
        // The title follows the controller's text. The action feed is observed with an empty body.
        pkViewModel=ViewModelProvider(host!!)[CountdownController::class.java].apply {
            textFlow.observe(lifecycleOwner){
                titleText.text=it
            }
            actionFlow.observe(lifecycleOwner){
            }
        }
        // Seeds the countdown from seat state that sendPkMatchParams may already have written. A
        // zero or missing time leaves it stopped.
        val tLong=viewModel.seatLiveData.value?.pkTime?.remainSeconds?:0
        if(tLong>0)
            pkViewModel.startCountdown(tLong,isSameRoom(),false)
    }
    override fun bindView(view: View) {
        scoreProgress=view.findViewById(R.id.i8p)
        titleText=view.findViewById(R.id.i24)
        maskingLayer=view.findViewById(R.id.fc3)
        view.findViewById<PKPlayMaskingLayerView>(R.id.i2i)
        view.findViewById<ImageView>(R.id.i2r)
        // Queued with post so the bar computes its progress on a later main-thread pass, after
        // layout, rather than inside bindView.
        scoreProgress.post { scoreProgress.updateProgress() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(d: LiveGiftNotification){
        Logger.debug(StringTable.decode("VssqTOWgsviTvskviwwGsrxvsppiv"), "${StringTable.decode("srTOVssqIzirx izirxGshiA")}${d.type}")
        when(d.type){
                69637->{
                    val data2=d.data as PkStartCmd
                    // Result 1 starts the countdown with the third argument true, unlike the init
                    // and 8205 paths, and posts 69633 with 4. Results 2 and 3 cancel any running
                    // job. Other results do nothing.
                    when(data2.getResult()){
                        1->{
                            pkViewModel.startCountdown(data2.getRemainingTime(),isSameRoom(),true)
                            EventBus.postEvent(LiveGiftNotification(69633, 4))
                        }
                        2->{
                            pkViewModel.job?.cancel(null)
                            Logger.debug(StringTable.decode("TOVssqWgsviTvskviwwZmi{Qship"), StringTable.decode("gergipNsf"))
                        }
                        3->{
                            pkViewModel.job?.cancel(null)
                            Logger.debug(StringTable.decode("TOVssqWgsviTvskviwwZmi{Qship"), StringTable.decode("gergipNsf"))
                        }
                    }
                }
                69638->{
                    val data2=d.data as PkScoreCmd
                    // Missing scores count as 0. The self score goes first and the target score
                    // second.
                    scoreProgress.setScores(data2.pkMeScore?:0,data2.pkTargetScore?:0)
                }
                8205->{
                    val data=d.data as? CountdownTimer
                    // Falls back to 5*60 = 300 when the payload is not a CountdownTimer or has no
                    // remaining time. The bar is then zeroed, set to progress 0.5 (an even split)
                    // and redrawn.
                    pkViewModel.startCountdown(data?.remainSeconds?:5*60,isSameRoom(),false)
                    scoreProgress.apply {
                        blueScoreLive.value=0
                        redScoreLive.value=0
                        totalScore=0
                        progress=0.5f
                        updateProgress()
                    }
                }
        }
    }

    override fun onRelease() {
        Logger.debug(StringTable.decode("VssqTOWgsviTvskviwwGsrxvsppiv"), StringTable.decode("TOVssqWgsviTvskviwwZmi{Qship srHiwxvs}"))
        // The controller is host-scoped and can outlive this fragment, so its feeds are set to
        // null. An observer added later then receives null rather than the last title.
        pkViewModel.textFlow.value=null
        pkViewModel.actionFlow.value=null
        Logger.debug(StringTable.decode("TOVssqWgsviTvskviwwZmi{Qship"), StringTable.decode("vipiewiHexe"))
    }
    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger.debug(StringTable.decode("VssqTOWgsviTvskviwwGsrxvsppiv"),"${StringTable.decode("srVssqMrjsGlerkih VssqQshiA")}${info.roomMode()}${StringTable.decode(" vssqMrjs2vssqMhA")}${info.pkId}${StringTable.decode(" vssqMhA")}${pkViewModel.label}")
        if(info.isPkLive()){
            // A countdown already running for this same PK id is left alone, so repeated room info
            // does not restart it.
            if(pkViewModel.label==info.pkId&&pkViewModel.job?.isActive == true){
                return
            }
            val tLong=info.pkInfo?.remainTime?:0
            if(tLong>0)
                // The third argument follows isOngoing. Without pkInfo, remainTime is 0, so no
                // countdown starts, but both scores are still set to 0.
                pkViewModel.startCountdown(tLong,isSameRoom(),info.pkInfo?.isOngoing == true)
            scoreProgress.setScores(
                info.pkInfo?.pkTargetScore?:0,
                info.pkInfo?.selfScore?:0
            )
        }
    }
}
