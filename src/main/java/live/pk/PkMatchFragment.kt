/*
 * Drives the PK matching step of a live room: it reacts to match-result events from the event bus,
 * shows a match animation or waits, and then publishes the agreed PK state to the room view model.
 * A result event lands in onPKRoomEvent. There it is stored through applyPkInfo, rebroadcast as a
 * countdown event, or retried through requestPkStart, and every result is also reported.
 * applyPkInfo and the animation listener both end in sendPkMatchParams, which hides the match
 * layout and writes the PK state. pkInfo is the state carried along this path.
 */
package live.pk

import app.di.EventReporter
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.clicks.RoomDialogFragment
import app.livedata2.LiveGiftNotification
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.msg.pk.PkMatchInfo
import app.msg.pk.PkResultCmd
import app.flags2.Reporter as PkReporter
import report.ReportType
import app.live.room.LiveRoomBase
import app.live.model2.CountdownTimer
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import strings.StringTable
import analytics.AnalyticsTracker
import app.ui6.ViewUtils
import logging.Logger
import app.activity.ToastUtils
import app.bag3.AnchorInfoViewModel
import app.bag3.RoomActionController

@Subscribable
class PkMatchFragment(host: View, ue: LifecycleOwner) : LiveRoomBase(host, ue) {
    lateinit var matchViewModel : AnchorInfoViewModel
    lateinit var pkViewModel : RoomActionController
    lateinit var effectView : AnimEffectView
    lateinit var statusText : TextView
    /**
     * Latest match info, set by applyPkInfo or by the pkMode branch of a result. sendPkMatchParams
     * reads it later and falls back to defaults when it is null.
     */
    var pkInfo : PkMatchInfo? = null
    lateinit var matchLayout : ConstraintLayout
    override fun onInitData(){
        // Each emission of the controller's restart event retries the match through requestPkStart
        // while lifecycleOwner is active.
        val liveData=pkViewModel.restartEvent
        liveData.observe(lifecycleOwner){
            requestPkStart()
        }
    }

    override fun bindView(view: View) {
        // Both view models come from ViewModelProvider on host, so other fragments asking the same
        // owner for these classes get the same instances.
        matchViewModel=ViewModelProvider(host!!).get(AnchorInfoViewModel::class.java)
        pkViewModel=ViewModelProvider(host!!).get(RoomActionController::class.java)
        effectView=view.findViewById(R.id.i2l)
        statusText=view.findViewById(R.id.i2x)
        matchLayout=view.findViewById(R.id.i5h)
        // A reset or an error of the effect hands over to sendPkMatchParams. This is how the
        // same-room path of applyPkInfo reaches it. Loading and ready do nothing.
        effectView.setListener(object : AnimEffectView.AnimListener{
            override fun onLoading() {
            }
            override fun onReset() {
                sendPkMatchParams()
            }

            override fun onReady() {
            }

            override fun onError() {
                sendPkMatchParams()
            }


        })
    }

    fun sendPkMatchParams() {
        ViewUtils.setGone(matchLayout)
        // With no pkInfo, both anchor fields are null and the timer falls back to 5*60 = 300 with
        // an end timestamp of 0.
        viewModel.seatLiveData.value= PkRoomState(RoomMode.PK_LIVE,
            pkInfo?.targetAnchorInfo,
            pkInfo?.meAnchorInfo,
            CountdownTimer(pkInfo?.startTime?:5*60,pkInfo?.endTimestamp?:0)
        )
        // Empty string when pkInfo or its target anchor is null.
        viewModel.codeLiveData.value = pkInfo?.targetAnchorInfo?.anchorUid ?: ""
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(d: LiveGiftNotification){
        when(d.type){
            69636->{
                // A payload that is not a PkResultCmd ends handling here, before anything is
                // reported or cancelled.
                val data2 = d.data as? PkResultCmd?:return
                // isSuccess is checked before isResultSuccess, so a result that satisfies both takes the
                // applyPkInfo path. A result that is neither success, ok nor refused asks to start
                // again.
                if(data2.isSuccess){
                    applyPkInfo(data2.cInfo)
                }else if(data2.isResultSuccess()){
                    Logger.debug(StringTable.decode("VssqTOQexglViwypxGsrxvsppiv"),"${StringTable.decode("ekemrQexglWyggiww mwErglsvToA")}${pkMode}")
                    matchViewModel.updateAnchorInfo(data2.cInfo?.targetAnchorInfo)
                    // In pkMode nothing is animated here. pkInfo is stored and an 8205 event
                    // carrying a CountdownTimer is posted, with start time and end timestamp
                    // defaulting to 0. The score fragment restarts its countdown on that event and
                    // the name fragment redraws.
                    if(pkMode){
                        val data = data2.cInfo
                        pkInfo=data
                        EventBus.postEvent(LiveGiftNotification(
                            8205,
                            CountdownTimer(data?.startTime ?: 0, pkInfo?.endTimestamp ?: 0))
                        )
                        EventBus.postEvent(LiveGiftNotification(69633, 3))
                    }else{
                        applyPkInfo(data2.cInfo)
                    }
                }else if(data2.isResultThree()){
                    EventBus.postEvent(LiveGiftNotification(69633, 4))
                }else{
                    requestPkStart()
                }
                // Both reports run after every branch and both test isResultSuccess. A result that
                // passes only isSuccess is therefore reported with the failure value and 0.
                EventReporter.report(AnalyticsTracker(StringTable.decode("tocviwypx")).apply {
                    putParam(StringTable.decode("viwypx"), if(data2.isResultSuccess()) shiftDecode("wyggiww") else shiftDecode("jemp"))
                }, false, 3)
                PkReporter.sendReport(
                    isSameRoom(),
                    if(data2.isMatchTypeOne()) ReportType.PK_MATCHING else ReportType.PK_LINK_MATCHING,
                    if(data2.isResultSuccess()) 1 else 0,
                    data2.result.toString(),
                    data2.cInfo?.targetAnchorInfo?.anchorUid,
                    ""
                )
                // The load is cancelled last, whichever branch ran.
                pkViewModel.cancelLoad()
            }
        }
    }

    fun applyPkInfo(k: PkMatchInfo?) {
        pkInfo=k
        matchViewModel.updateAnchorInfo(k?.targetAnchorInfo)
        // Same room: the layout is shown and the effect is played, and its reset or error listener
        // later calls sendPkMatchParams. Other room: there is no animation, and the state is
        // published after a 3000 ms delay.
        if(isSameRoom()){
            ViewUtils.setVisible(matchLayout)
            EventBus.postEvent(LiveGiftNotification(69633, 3))
            ViewUtils.setVisible(statusText)
            // The effect key is the decimal string of the decoded resource name's hashCode. The
            // source is the same name passed through TextCodec.transform.
            effectView.play(1,StringTable.decode("wzke3ermqctocvssqcgsyrxhs{r2wzke").hashCode().toString(), AnimEffectView.TextCodec.transform(StringTable.decode("wzke3ermqctocvssqcgsyrxhs{r2wzke")),true)
        }else {
            matchLayout.postDelayed({ sendPkMatchParams() }, 3000)
        }
    }

    fun requestPkStart() {
        Logger.debug(StringTable.decode("VssqTOQexglViwypxGsrxvsppiv"),"${StringTable.decode("lerhpiQexglJemp toWxexywA")}${viewModel.countLiveData.value}")
        // Together the two tests return only when the count is 5. Any other value, null included,
        // shows the toast and the dialog and posts 69633 with 1.
        if(viewModel.countLiveData.value!=2&&viewModel.countLiveData.value==5)
            return
        ToastUtils.showShortRes(R.string.n2_)
        RoomDialogFragment.FragmentLauncher.show(host)
        EventBus.postEvent(LiveGiftNotification(69633, 1))
    }

    override fun onRoomInfo(info: LiveRoomInfo) {

    }
    override fun onRelease() {
    }



}

// 逐字符偏移还原文本
private fun shiftDecode(s: String): String {
    // Each code from 33 to 127 maps to ((c - 37) mod 94) + 33, a shift down by four inside a ring
    // of 94 codes. For example, 37 becomes 33, and 33 wraps to 90 + 33 = 123. Other characters,
    // such as spaces, are copied unchanged.
    val cs = CharArray(s.length)
    for (i in s.indices) {
        var c = s[i].code
        if (c <= 127 && c >= 33) {
            var m = (c - 37) % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give -4 to -1 and need
            // 94 added.
            if (m < 0) {
                m += 94
            }
            c = m + 33
        }
        cs[i] = c.toChar()
    }
    return String(cs)
}
