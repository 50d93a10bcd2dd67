/*
 * Drives the wish-gift widget in a live room. It fetches the anchor's wish-gift state and shows
 * one of two layouts: a panel with a count, progress bar and button, or a follow-gift view. It
 * sends the wish or follow gift through the room's gift panel. onRoomInfo resets all state and
 * views, binds the gift panel to the anchor and calls loadWishGift. loadWishGift stores the
 * fetched WishGiftModel, sets visibility through updateRemainingTimes, may play a guide animation
 * and arms a delayed handler message. Event-bus subscribers reload the state or react to gift
 * results, and every click goes through sendWishGift. panelView and layout are lateinit and set
 * only in bindView, so bindView has to run before any method that touches them.
 */
package app.live.gift

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.LifecycleOwner
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import analytics.AnalyticsTracker as AnalyticsEvent
import app.call.model.AuthToken
import app.call.model.CallKey
import app.call.model.GiftResult
import app.call.model.UserSession
import app.call.model.UserState
import androidx.lifecycle.viewModelScope
import app.download7.SvgaCallback
import eventbus.AppEventBus as EventPoster
import eventbus.Subscribable
import app.fragment.PrefsStore
import app.handler.WeakHandler
import app.lifecycle.ownerScope
import app.live.room.activity.LiveRoomActivity
import app.live.api.WishGiftApi
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.net5.GsonFactory
import app.live.gift.RechargeRewardPanel.PayDialogHelper
import app.strings.StringTable
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.lib_commons.model.WishGiftModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.widget.CustomProgressView
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class WishGiftViewHolder(view: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(view, lifecycleOwner) {
    /**
     * Root activity container found in bindView and handed to the gift panel as its host layout.
     */
    lateinit var layout: FrameLayout
    var svgaEffect: SVGAImageView? = null
    var progressView: CustomProgressView? = null
    var wishButton: ImageView? = null
    var countText: TextView? = null
    var giftPanel:LiveGiftPanel?=null
    /**
     * Last successful fetch result. It is null until loadWishGift succeeds and is reset to null on
     * each room change, so every reader uses safe calls.
     */
    var wishGiftModel: WishGiftModel? = null
    /**
     * Set from anchorUid parsed as a Long when a follow guide is armed. The handler callback only
     * acts while this is non-null, so clearFollowGuide nulls it as well as removing the queued
     * message.
     */
    var followTime: Long? = null
    /**
     * When true, the next sendWishGift sends a gift from the model instead of checking
     * remainingTimes. That send consumes it by setting it back to false.
     */
    var followGiftPending = false
    /**
     * Built once in init from a fixed four-character string and passed to bindArguments as the
     * panel tag.
     */
    val panelTag: String

    init {
        // Each character in the printable range 33..126 goes through DB.hW, is wrapped into 0..93
        // if negative, and gets 33 added back, so the result stays printable. Characters outside
        // that range are copied unchanged.
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var c = "pmzi"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        panelTag = String(chars)
    }

    /**
     * Message 100 is the follow-guide timer posted by loadWishGift after followGuideDuration
     * seconds. When it fires with followTime still set, it launches checkRoomEntry in the view
     * model scope.
     */
    val delayHandler = WeakHandler({ msg ->
        if (msg.what == 100 && followTime != null) {
            Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("gligoJspps{Kymhi jspps{XevkixYmhA") + followTime)
            viewModel.viewModelScope.launch {
                checkRoomEntry(this@WishGiftViewHolder)
            }
        }
    }, this)

    /**
     * Coroutine that refills the progress bar after a successful wish gift. It is cancelled on
     * room change and on release so that it never keeps advancing progress into a new room or
     * after teardown.
     */
    var followJob: Job? = null
    var anchorUid: String? =null
    lateinit var panelView: View
    var lockView: View? = null
    var followGiftView: SVGAImageView? = null
    /**
     * Value the refill loop raises by 1 every 100 ms until it reaches 100. Starting from 0 that
     * takes 100 steps, about 10 seconds.
     */
    var progress = 0f


    override fun bindView(view: View) {
        // panelView is looked up on the item view, while the lock, effect, progress, button and
        // count views are looked up inside panelView.
        panelView = view.findViewById<View>(R.id.lj7)
        followGiftView = view.findViewById<SVGAImageView>(R.id.lh4)
        lockView = panelView.findViewById<View>(R.id.ivLock)
        svgaEffect = panelView.findViewById<SVGAImageView>(R.id.ihz)
        progressView = panelView.findViewById<CustomProgressView>(R.id.lw5)
        wishButton = panelView.findViewById<ImageView>(R.id.l8u)
        countText = panelView.findViewById<TextView>(R.id.iw_)
        // Casts the item view's context to Activity, so the cast throws if the context is anything
        // else.
        layout = (view.context as Activity).findViewById(R.id.i_5)
        val hostV=host
        // giftPanel stays null when the host is not a LiveRoomActivity. Every send then does
        // nothing, because of the giftPanel?.let guard.
        if (hostV is LiveRoomActivity){
            giftPanel = hostV.openMode
        }
    }

    /**
     * Cancels the follow guide in two steps. Nulling followTime turns an already-dispatched
     * message into a no-op, and removeMessages drops the one still queued.
     */
    fun clearFollowGuide() {
        this.followTime = null
        this.delayHandler.removeMessages(100)
    }

    override fun onCreate() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFollowUpdate(followEvent: UserState) = with(followEvent) {
        Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("PmziJspps{YthexiIzirx ") + this)
        loadWishGift()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUpdateEvent(event: UserSession) = with(event) {
        Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("srJspps{YthexiIzirx ") + this)
        loadWishGift()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFollowGiftEvent(event: AuthToken) {
        sendWishGift(event.text,true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // Codes 4109 and 4167 both cancel the follow guide. 4166 lifts the locked look that
        // loadWishGift sets, by restoring full alpha and hiding the lock icon. 4123 reloads, and
        // any other code is ignored.
        when (event.code) {
            4109 -> {
                clearFollowGuide()
            }
            4167 -> {
                Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("IZIRXcIRXIVcVSSQcTVI"))
                clearFollowGuide()
            }
            4166 -> {
                panelView.alpha=1.0f
                lockView?.visibility = View.GONE
            }
            4123 ->{
                    loadWishGift()
            }
        }
    }

    /**
     * The order matters here. The guide is cleared and all state is zeroed before loadWishGift, so
     * a stale model, pending flag or refill job from the previous room cannot leak into the new
     * one. The progress view is drawn full (100) while the field restarts at 0.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("srVssqMrjsGlerkih>Vssq[mwlKmjxFxrGsrxvsppiv vssqX}tiA")+info.type)
        clearFollowGuide()
        anchorUid = info.anchorInfo?.anchorUid
        var liveGiftUser= MicGiftUserInfo()
        liveGiftUser.uid=info.anchorInfo?.anchorUid
        liveGiftUser.nickName = info.anchorInfo?.nickname
        liveGiftUser.avatarUrl=info.anchorInfo?.avatarUrl
        liveGiftUser.role = StringTable.getString("s{riv")
        // When the room has no anchor info, the fallback StringTable.getString("") is passed as
        // the anchor id.
        giftPanel?.bindArguments(layout,panelTag,anchorUid ?: StringTable.getString(""),liveGiftUser,"",info.type)
        progress=0f
        progressView?.setProgress(100f)
        followGiftPending=false
        wishGiftModel=null
        followJob?.cancel()
        resetViews()
        var isFromLiveWall =  PrefsStore.getBooleanOrDefault(StringTable.getString("oi}cgszivcpmwxckymhi"), true)
        // The reload is skipped only when the room was opened from the live wall and the stored
        // flag is true (it defaults to true when unset). If either condition fails, the wish gift
        // is loaded.
        if(roomParams?.from != "from_live_wall" || !isFromLiveWall) loadWishGift()

    }

    /**
     * Hides every part of the widget and restores full alpha. Used when no wish gifts remain and
     * on each room change.
     */
    fun resetViews() {
        Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("lmhi[mwlKmjx"))
        panelView.alpha=1.0f
        svgaEffect?.visibility = View.GONE
        progressView?.visibility = View.GONE
        wishButton?.visibility = View.GONE
        countText?.visibility = View.GONE
        panelView.visibility = View.GONE
        lockView?.visibility = View.GONE
        followGiftView?.visibility = View.GONE
    }


     @Subscribe(threadMode = ThreadMode.MAIN)
     fun sendGiftEvent(event: GiftResult) {
         val code = event.code
         Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("wirhKmjxIzirx ") + code)

         if(anchorUid==event.user.uid)
         if(StringTable.getString("kmjxcsrcjspps{")==code || StringTable.getString("pmzicwxe}ckymhictst1yt")==code || StringTable.getString("kmjxc{mwl")==code ){
             // On success, the remaining count is copied into the model. The two follow-related
             // codes also decrement canFollowTimes and repost the code as a CallKey event. Any
             // other combo value sets followGiftPending again, so the next tap retries the pending
             // send.
             var isCompleted=(StringTable.getString("wyggiww")==event.combo)
             if(isCompleted){
                 wishGiftModel?.remainingTimes=event.result.wishGiftRemaining
                 val times=event.result.wishGiftRemaining
                 if(StringTable.getString("kmjxcsrcjspps{")==code || StringTable.getString("pmzicwxe}ckymhictst1yt")==code){
                     wishGiftModel?.let { it.canFollowTimes = it.canFollowTimes - 1 }
                     EventPoster.post(CallKey(code))
                 }
                 updateRemainingTimes(times)
                 progressView?.setProgress(0f)

                 // With gifts left, a refill coroutine on the owner scope redraws the bar every
                 // 100 ms until progress reaches 100.
                 if (event.result.wishGiftRemaining > 0) {
                     followJob = lifecycleOwner.ownerScope.launch {
                         while (this@WishGiftViewHolder.progress < 100f) {
                             delay(100)
                             progressView?.setProgress(this@WishGiftViewHolder.progress)
                             this@WishGiftViewHolder.progress += 1f
                         }
                     }
                 }

             }else{
                 followGiftPending=true
             }

             // Sent for every handled result, success or not. The combo string is used as the
             // result value, and -1 as the room type when roomParams is absent.
             val eventParams = AnalyticsEvent(StringTable.getString("pmzicmrxirxmsrckmjx"))
             eventParams.put(StringTable.getString("izirxcegxmsr"), StringTable.getString("gpmgo"))
             eventParams.put(StringTable.getString("erglsvcymh"), viewModel.userIdLiveData.value ?: StringTable.getString(""))
             eventParams.put(StringTable.getString("viwypx"), event.combo)
             eventParams.put(StringTable.getString("vssqX}ti"), (roomParams?.roomType?:-1).toString())
             eventParams.put(StringTable.getString("qshicx}ti"), viewModel.roomMode.toString())
             AnalyticsTracker.track(eventParams, false, 3)
         }
    }



    /**
     * Checks run in this order. A locked viewer gets a toast and the pay dialog (party scene when
     * the mode is 2, live-room scene otherwise), and nothing is sent. Next, a pending flag sends
     * one gift. Otherwise only analytics and a toast are produced.
     */
    fun sendWishGift(v: String, isFollow: Boolean) {
        /*指尖点按发送*/
        if(!viewModel.isUnlocked()){
            ToastUtils.showShortToast(host.getString(R.string.nd4))
            var scene: EventScene = if (viewModel.modeLiveData.value==2) EventScene.PartyPartOpen else EventScene.LiveRoomPay
            PayDialogHelper.tryShowPay(host,scene)
            return
        }
        // The flag is cleared before sending, so a non-success result has to set it again through
        // sendGiftEvent for the next tap to resend.
        if (followGiftPending){
            followGiftPending = false
            var followGiftInfo = if(isFollow)  wishGiftModel?.followGiftInfo else wishGiftModel?.wishGiftInfo
            followGiftInfo?.let{ followGiftInfo ->
                giftPanel?.let {
                    // submitGift runs before sendGift, both with a count of 1. The string after
                    // the two nulls is built by the same per-character shift loop, here with a
                    // fixed offset of 37 instead of DB.hW.
                    it.submitGift(followGiftInfo, 1)
                    val chars = CharArray(6)
                    for (i in 0 until 6) {
                        var c = "wmrkpi"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var shifted = c % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            c = shifted + 33
                        }
                        chars[i] = c.toChar()
                    }
                    it.sendGift(followGiftInfo, v, SendGiftFromType.WishGiftPanel.type, 1, 1, roomParams?.from,null,null, String(chars), 1)
                }
            }

        }else{
            var wishGiftInfo=wishGiftModel
            if(wishGiftInfo!=null) {
                // A positive remainingTimes and a zero or negative one log different result
                // strings and show different toasts, but no gift is sent on either path. With no
                // model loaded, the tap does nothing past the unlock check.
                if (wishGiftInfo.remainingTimes > 0) {
                    var eventParams = AnalyticsEvent(StringTable.getString("pmzicmrxirxmsrckmjx"))
                    eventParams.put(StringTable.getString("izirxcegxmsr"), StringTable.getString("gpmgo"))
                    eventParams.put(StringTable.getString("erglsvcymh"), viewModel.userIdLiveData.value ?: StringTable.getString(""))
                    eventParams.put(StringTable.getString("viwypx"), StringTable.getString("eggiwwcjempyvi"))
                    eventParams.put(StringTable.getString("vssqX}ti"), (roomParams?.roomType?:-1).toString())
                    eventParams.put(StringTable.getString("qshicx}ti"), viewModel.roomMode.toString())

                    AnalyticsTracker.track(eventParams, false, 3)
                    ToastUtils.showShortToast(AppResources.getStringById(R.string.nqp))
                    return
                }
                var eventParams = AnalyticsEvent(StringTable.getString("pmzicmrxirxmsrckmjx"))
                eventParams.put(StringTable.getString("izirxcegxmsr"), StringTable.getString("gpmgo"))
                eventParams.put(StringTable.getString("erglsvcymh"), viewModel.userIdLiveData.value ?: StringTable.getString(""))
                eventParams.put(StringTable.getString("viwypx"), StringTable.getString("i|giihcpmqmxexmsr"))
                eventParams.put(StringTable.getString("vssqX}ti"), (roomParams?.roomType?:-1).toString())
                eventParams.put(StringTable.getString("qshicx}ti"), viewModel.roomMode.toString())

                AnalyticsTracker.track(eventParams, false, 3)
                ToastUtils.showShortToast(AppResources.getStringById(R.string.s8k))
            }
        }
    }

    /**
     * For times > 0, exactly one of two layouts is shown. The follow-gift view appears alone when
     * the model asks for it, which also sets followGiftPending; otherwise the count, panel,
     * progress bar and button appear. Zero or less hides everything through resetViews. Exceptions
     * are logged, not rethrown.
     */
    fun updateRemainingTimes(times: Int) {
        try {

            Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("ythexiYM xmqiwA")+times+StringTable.getString(" gerJspps{XmqiwA")+wishGiftModel?.canFollowTimes)
            if (times > 0) {
                // A null model counts as false here, so the count layout is shown.
                if (wishGiftModel?.isShowFollowGift == true) {
                    //显示关注引导
                    followGiftPending = true
                    followGiftView.visible()
                    countText.gone()
                    panelView.gone()
                    progressView.gone()
                    wishButton.gone()

                } else {
                    countText?.text =times.toString()
                    countText.visible()
                    followGiftView.gone()
                    panelView.visible()
                    progressView.visible()
                    wishButton.visible()
                }
            } else {
                resetViews()
            }
        } catch (e: Exception) {
            Logger.e(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("ythexiYM ivvsvA") + e)
        }
    }

    /**
     * Any armed guide is cleared first, then the method returns at once unless the room info
     * reports the wish gift open. The fetch runs in the view model scope, and all view work is
     * switched to the main dispatcher.
     */
    fun loadWishGift() {
        // 清理旧守护
        clearFollowGuide()

        if (viewModel.roomInfoLiveData.value?.isWishGiftOpen() != true) return

        viewModel.viewModelScope.launch {

            try {
                // With no anchor yet, no request is made and the coroutine just ends.
                val userId = anchorUid ?: return@launch
                val api = GsonFactory.getInstance(WishGiftApi::class.java, true,true)
                val resp = api.fetchWishGift(userId)

             // A failed response leaves the previous wishGiftModel and views untouched.
             if(resp.isSuccess()){
                val data = resp.data
                 wishGiftModel=resp.data
                 withContext(Dispatchers.Main) {
                     // With gifts left but a locked viewer, the panel is dimmed to 0.4 alpha and
                     // the lock icon is shown. Event 4166 undoes this.
                     if(data.remainingTimes>0){
                         if(!viewModel.isUnlocked()) {
                             panelView.alpha=0.4f
                             lockView?.visibility= View.VISIBLE
                         }
                     }
                     // Set true whenever gifts remain, before updateRemainingTimes runs; that call
                     // may set it true again for the follow layout.
                     followGiftPending = data.remainingTimes > 0
                     updateRemainingTimes(data.remainingTimes)
                     // The guide animation plays only in the count layout. When it finishes, the
                     // observeLiveRoom callback hides the effect and reveals the progress bar and
                     // button.
                     if(data.remainingTimes>0 && ! data.isShowFollowGift){
                         //播放引导动画
                         svgaEffect.visible()
                         val chars = CharArray(37)
                         for (i in 0 until 37) {
                             var c = "wzke3ermqc{mwlckmjxctvskviwwcfev2wzke"[i].code
                             if (c <= 127 && c >= 33) {
                                 c -= 37
                                 var shifted = c % 94
                                 if (shifted < 0) {
                                     shifted += 94
                                 }
                                 c = shifted + 33
                             }
                             chars[i] = c.toChar()
                         }
                         val assetName = String(chars)
                         val svga = SVGAParser(context)
                         svgaEffect?.let {
                             svga.decodeFromAssets(assetName, SvgaPlayCallback(it, this@WishGiftViewHolder))
                         }
                     }
                     // The duration is in seconds, so a value of 5 schedules message 100 after
                     // 5000 ms. A missing model or a value of 0 arms nothing. If anchorUid is not
                     // numeric, followTime becomes null and the handler ignores the message.
                     var followDuration  = wishGiftModel?.followGuideDuration?:0
                     val currentUserId=anchorUid?:""
                     Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("wls{Jspps{KymhiHmepsk jspps{KymhiHyvexmsrA") + followDuration)
                     if (followDuration > 0) {
                         this@WishGiftViewHolder.followTime = currentUserId.toLongOrNull()
                         this@WishGiftViewHolder.delayHandler.sendEmptyMessageDelayed(100,  followDuration * 1000L)
                     }
                 }
             }

            } catch (ex: Exception) {
                Logger.e(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("kixYwiv[mwlKmjx ivvsv>") + ex)
            }
        }
    }

    /**
     * Disables the wish button on click and re-enables it 600 ms later through a posted runnable,
     * so repeat taps within that window are dropped. Each accepted tap sends with isFollow false.
     */
    class WishButtonClickListener(private val view: ImageView, private val holder: WishGiftViewHolder) : View.OnClickListener {
        class ReenableClickRunnable(private val view:View): Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
        override fun onClick(v: View) {
            view.isClickable = false // 点击后禁用
            val chars = CharArray(9)
            for (i in 0 until 9) {
                var c = "kmjxc{mwl"[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            holder.sendWishGift(String(chars),false)
            val reenableClick = ReenableClickRunnable(view)
            view.postDelayed(reenableClick, 600L)
        }

    }

    /**
     * Wires the effect's finish callback and both click listeners after the base class's own
     * observation setup.
     */
    override fun observeLiveRoom() {
        super.observeLiveRoom()
        svgaEffect?.callback = object : SvgaCallback {
            override fun onFinished() {
                Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("srJmrmwlih"))
                svgaEffect?.invisible()
                svgaEffect?.hW()
                progressView.visible()
                wishButton.visible()
            }

            override fun onPause() {
                Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("srTeywi"))
            }

            override fun onRepeat() {
                Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("srVitiex"))
            }

            override fun onStep() {

            }
        }


        // Follow-gift taps go through the throttled listener and send with isFollow true, so a
        // pending send picks followGiftInfo.
        followGiftView?.setThrottledClickListener(block = {
            val chars = CharArray(14)
            for (i in 0 until 14) {
                var c = "kmjxcsrcjspps{"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            sendWishGift(String(chars),true)
        })

        wishButton?.let {
            it.setOnClickListener(WishButtonClickListener(it,this@WishGiftViewHolder))
        }
    }

    /**
     * Detaches the animation callback before calling eI on the effect view, then stops the refill
     * job and the follow-guide timer so neither touches views after release.
     */
    override fun onRelease() {
        Logger.d(StringTable.getString("Vssq[mwlKmjxFxrGsrxvsppiv"), StringTable.getString("srHiwxvs}"))
        svgaEffect?.callback = null
        svgaEffect?.eI()
        followJob?.cancel()
        clearFollowGuide()
    }

}
