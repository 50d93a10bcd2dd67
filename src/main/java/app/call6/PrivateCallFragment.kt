/*
 * Drives the screen of a private video call on top of CallChatFragment. onFinish looks up the
 * views and attaches the toolbox and utility overlays, onBindData starts coroutines that refresh
 * the view model and follow the hint flow, and onViewsReady may start a repeating face-scan
 * animation. Named events reach shouldConsume, which forwards every event and then handles a few
 * names for three realms: call start, the face-detection result display and the finish flow with a
 * settlement screen. The shared atomic started flag makes the call-start work run once, and bus
 * handlers on the main thread update face state, intimacy, mute and the last-minute pay countdown.
 */
package app.call6

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.activity.ActivityTracker
import app.activity.AppResources
import app.fragment.AppUtils
import logging.Logger
import app.activity.flows
import video.AgoraVideoConfig
import eventbus.AppEventBus
import eventbus.Subscribable
import app.call.controller.CallActivity
import app.bootstrap2.CallScene
import app.call7.ViewModelRefreshJob
import app.callguard.CallGuard
import app.contract2.Session
import app.decoration.SpecieSettleScene
import app.events.UtilButtonEvent
import app.call.model.AppMainEvent as CallBizInfo
import app.home3.SettleFragment
import app.live.cmd.BonusScoreCmd
import app.live.gift.LiveRoomViewBinder
import app.live.model.MarkerClass
import app.live.ui4.LiveToolboxFragment
import app.live.ui4.LiveUtilOverlay
import app.livestack.LiveStack
import strutil.MessageBuilder2 as LogJoin
import app.di.EventReporter
import app.sync5.BonusType
import app.strings.StringTable
import app.subscribe.EventHandler
import app.texthelper.TextJoin
import app.ticks.TickListener
import eventparams.TrackerParams as TrackParams
import app.di.FlagHelpers
import app.user.UserRepository
import app.ext.setVisible
import app.ext.visibleIf
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.intimacy.IntimacyRelationCallView
import com.syradex.lite.vibe.app.lib_commons.model.live.FinishFrom
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveCallEndInfo
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.IntLogJoin

@Subscribable
class PrivateCallFragment : CallChatFragment() {
    /**
     * These view fields stay null until onFinish looks them up in rootView, so every use goes
     * through a safe call.
     */
    var nameText: TextView? = null
    var statusText: TextView? = null
    var tipsText: TextView? = null
    var titleText: TextView? = null
    var subTitleText: TextView? = null
    var infoText: TextView? = null
    /**
     * When false, the face-detection result event is still consumed, but the background views are
     * left untouched.
     */
    var showBackground: Boolean = true
    var backgroundContainer: ConstraintLayout? = null
    var svgaView: SVGAImageView? = null
    var statusLabel: TextView? = null
    var randomMatchIcon: android.widget.ImageView? = null
    var intimacyView: IntimacyRelationCallView? = null
    var effectView: AnimEffectView? = null
    var guideView: View? = null
    var tipsContainer: ConstraintLayout? = null
    /**
     * Written by lastMinuteGuidePay as the elapsed timer seconds plus the command's seconds, or
     * reset to 0; being volatile, a write is visible to readers on other threads.
     */
    @Volatile
    var countdownSec = 0
    var pulseAnimator: ValueAnimator? = null
    var faceScanAnimator: ValueAnimator? = null
    var tipsCountdownJob: Job? = null
    /**
     * Set from the session count in reportFaceEnabled and from the sticky face event;
     * onCallStarted only rereads the session while this is still false.
     */
    var hasFaceData: Boolean = false

    /**
     * Built in onFinish only when both inputContainer and an activity exist; the call button's
     * click shows its panel.
     */
    var utilPanelHolder: LiveRoomViewBinder? = null
    var hintText: TextView? = null

    /**
     * Acts only when AgoraVideoConfig reports both recording and audio enabled. It then resolves
     * Session through RalraTia and treats a positive count as face data being present, for example
     * a count of 3 gives true. A missing session counts as 0, so hasFaceData becomes false, and
     * the count and flag are logged either way.
     */
    fun reportFaceEnabled() {
        val isLocalConfigForRecordingIs = AgoraVideoConfig.isRecordingEnabled() && AgoraVideoConfig.isAudioEnabled()
        if (isLocalConfigForRecordingIs) {
            val session = RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java)
            val faceCount = session?.count() ?: 0
            hasFaceData = faceCount > 0
            val tag = StringTable.decode("ErglsvZmhisGeppGsqtsrirx")
            val builder = StringBuilder()
            // builds the line from the count and the flag, then logs it under the tag
            androidx.appcompat.view.menu.al_2.dx("gepp gligoMwXvegomrkA", builder, faceCount, "0qLewJegiA")
            LogJoin.appendFlagAndLog(builder, hasFaceData, tag)
        }
    }

    /**
     * Reached from several consumed events. It starts the call timer, shows the input area,
     * reports the start, loads user info and, when configured, starts the tips countdown; it ends
     * by setting the guide's visibility.
     */
    fun onCallStarted() {
        Logger.info(StringTable.decode("ErglsvZmhisGeppGsqtsrirx"), StringTable.decode("zmhis gsrrigxZmhisWyg"))
        // getAndSet returns the old value, so only the first caller gets past this point; a later
        // start event only writes the log line above.
        if (started.getAndSet(true)) return
        if (!hasFaceData) {
            reportFaceEnabled()
        }
        inputContainer?.visibility = View.VISIBLE
        timer?.visibility = View.VISIBLE
        // The chronometer base is set to the current elapsed realtime so that it counts from zero
        // at call start.
        timer?.base = SystemClock.elapsedRealtime()
        timer?.setOnChronometerTickListener(TickListener(this, 7))
        timer?.started = true
        timer?.updateRunning()
        notifyEvent(StringTable.decode("epp"), StringTable.decode("gsrrigxWyggiww"), true)
        notifyEvent(StringTable.decode("fijsvicgsrrigx"), StringTable.decode("fijsviGsrrigxW{mxglZmhisTvizmi{Zmi{"), true)
        AppEventBus.post(MarkerClass())
        activity?.let { act ->
            act.lifecycle.coroutineScope.launch(block = LoadUserInfoCoroutine(this, null))
        }
        // The tips block runs only when a private-call config exists and its tipsCountDownSec is
        // positive; null or 0 skips it entirely.
        if (UserRepository.anchorConfig?.getPrivateCallConfig() != null &&
                        (UserRepository.anchorConfig?.getPrivateCallConfig()?.tipsCountDownSec ?: 0) > 0
        ) {
            val tracker = AnalyticsTracker(StringTable.decode("zmhisgeppcxmtw"))
            TrackParams.putTwo("izirxcegxmsr", tracker, StringTable.decode("wls{"), "erglsvcymh", UserRepository.getUid())
            EventReporter.report(tracker, false, 3)
            tipsContainer.setVisible()
            // Colours the part of the tips text that matches the ng6 string resource with a fixed
            // colour, keeping the rest of the text as it was.
            val ss = SpannableStringBuilder(tipsText?.text)
            val js = AppResources.getStringById(R.string.ng6)
            val index = ss.indexOf(js)
            ss.setSpan(ForegroundColorSpan(Color.parseColor(StringTable.decode("'JJJ;<:"))), index, index + js.length, Spanned.SPAN_MARK_POINT)
            tipsText?.text = ss
            activity?.let { act ->
                val tipsCountDownSec = if (UserRepository.anchorConfig != null && UserRepository.anchorConfig?.getPrivateCallConfig() != null) {
                    UserRepository.anchorConfig?.getPrivateCallConfig()?.tipsCountDownSec
                } else {
                    0
                } ?: 0
                tipsCountdownJob = flows(tipsCountDownSec, act.lifecycle.coroutineScope, TipsCountdownTick(this), TipsCountdownFinish(this))
            }
        }
        // The guide is shown only when the view model answers true; a null view model hides it.
        guideView?.visibility = if (callViewModel?.shouldShowGuide() == true) View.VISIBLE else View.GONE
    }

    /**
     * Returns before doing anything else unless UserRepository requires face recognition or the
     * private-call config enables it. For example, not required with enableFaceRecognition null
     * means no event and no animation.
     */
    override fun onViewsReady() {
        super.onViewsReady()
        if (!UserRepository.isFaceRecognitionRequired() &&
                        UserRepository.anchorConfig?.getPrivateCallConfig()?.enableFaceRecognition != true
        ) {
            return
        }
        notifyEvent(StringTable.decode("zmhis"), StringTable.decode("irefpiJegiHixigxmsr"), true)
        if (AgoraVideoConfig.isRecordingEnabled()) {
            reportFaceEnabled()
            // Any earlier animator is cancelled first, so a second call does not leave two scans
            // running. The new 0..1 animator repeats every 2000 ms without end (repeatCount -1)
            // until onDestroy cancels it.
            faceScanAnimator?.cancel()
            faceScanAnimator = ValueAnimator.ofInt(0, 1)
            faceScanAnimator?.addListener(FaceScanAnimatorListener(this))
            faceScanAnimator?.interpolator = LinearInterpolator()
            faceScanAnimator?.duration = 2000L
            faceScanAnimator?.repeatCount = -1
            faceScanAnimator?.start()
        }
    }

    override fun onBindData() {
        super.onBindData()
        // The random-match icon shows only when the extra info flags randomMatch as true; missing
        // data hides it.
        randomMatchIcon?.visibility = if (callRecord?.extraInfo?.randomMatch == true) View.VISIBLE else View.GONE
        callViewModel?.let { vm ->
            vm.viewModelScope.launch(block = ViewModelRefreshJob(vm, null))
        }
        // Main.immediate runs the block at once when already on the main thread, instead of
        // posting it for later.
        activity?.let { act ->
            act.lifecycle.coroutineScope.launch(Dispatchers.Main.immediate, block = CallUiUpdateJob(this, null))
        }
        activity?.let { act ->
            act.lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
                // collectLatest drops the handling of an older hint when a newer one arrives. A
                // null hint or empty text hides hintText, and a null hint is formatted with an
                // empty string.
                callViewModel?.hintFlow?.collectLatest { hint ->
                    hintText?.visibleIf(hint != null && hint.text.isNotEmpty())
                    hintText?.text = AppResources.formatString(R.string.npb, hint?.text ?: "")
                }
            }
        }
    }

    /**
     * forwardEvent runs for every event before any filtering. Only the realms anchor, anchor_user
     * and all are examined, and the result is true when a known event name was handled and false
     * otherwise.
     */
    override fun shouldConsume(realmName: String, event: String, value: Any?): Boolean {
        forwardEvent(realmName, event, value)
        if (realmName != "anchor" && realmName != "anchor_user" && realmName != "all") return false

        when (event) {
            // All four start branches call onCallStarted, but only the first one to arrive does
            // the start work. The three tracking branches still report their analytics each time
            // they arrive.
            StringTable.decode("ywivZmhisMrxivzmi{") -> {
                onCallStarted()
                notifyEvent(StringTable.decode("mrgsqmrk"), StringTable.decode("mrxivzmi{ZmhisTvizmi{Zmi{"), true)
                return true
            }
            StringTable.decode("ywivZmhisNsmrih") -> {
                val tracker = AnalyticsTracker(StringTable.decode("sttscywivcnsmrih"))
                tracker.putParam(StringTable.decode("glexcmh"), callRecord?.callId)
                tracker.putParam(StringTable.decode("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
                EventReporter.report(tracker, false, 3)
                onCallStarted()
                return true
            }
            StringTable.decode("jmvwxZmhisJveqi") -> {
                val tracker = AnalyticsTracker(StringTable.decode("sttscywivcirxivcjmvwxcjveqi"))
                tracker.putParam(StringTable.decode("glexcmh"), callRecord?.callId)
                tracker.putParam(StringTable.decode("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
                EventReporter.report(tracker, false, 3)
                onCallStarted()
                return true
            }
            StringTable.decode("jmvwxZmhisJveqiHigshih") -> {
                val tracker = AnalyticsTracker(StringTable.decode("sttscywivcirxivcjmvwxcjveqichigshih"))
                tracker.putParam(StringTable.decode("glexcmh"), callRecord?.callId)
                tracker.putParam(StringTable.decode("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
                EventReporter.report(tracker, false, 3)
                onCallStarted()
                return true
            }
            // value is expected to be a Boolean. True sets one background, hides the SVGA view and
            // adds a left icon to the label, while false sets the other background, shows the SVGA
            // view and clears the icons. Any other value only makes the container visible.
            StringTable.decode("lerhpiJegiHixigxmsrViwypx") -> {
                if (!showBackground) return true
                backgroundContainer?.visibility = View.VISIBLE
                if (value == true) {
                    backgroundContainer?.background = activity?.let { ImageResources.getDrawableFromContext(it, R.drawable.dk2) }
                    svgaView?.visibility = View.GONE
                    statusLabel?.text = activity?.getString(R.string.nit)
                    statusLabel?.setCompoundDrawablesWithIntrinsicBounds(
                                    if (activity?.resources != null) ImageResources.getDrawable(R.mipmap.m_a) else null,
                                    null,
                                    null,
                                    null
                            )
                } else if (value == false) {
                    backgroundContainer?.background = activity?.let { ImageResources.getDrawableFromContext(it, R.drawable.dpw) }
                    svgaView?.visibility = View.VISIBLE
                    statusLabel?.text = activity?.getString(R.string.nio)
                    statusLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                return true
            }
            // When CallGuard asks for a direct finish, or the scene is SmartMatch, the whole block
            // is skipped and the code falls through to the plain log-and-finish below.
            StringTable.decode("tekiJmrmwl") -> {
                if (!CallGuard.shouldFinishDirectly()) {
                    val callScene = callRecord?.extraInfo?.callScene
                    if (callScene != CallScene.SmartMatch) {
                        val topActivity = ActivityTracker.topActivity()
                        // isLive is true when LiveStack reports at least two open entries; for
                        // example, an openCount of 1 gives false.
                        val isLive: Boolean = LiveStack.openCount >= 2
                        val isStarted: Boolean = started.get()
                        val forNet: Int = callViewModel?.connectStatus ?: 0
                        Logger.info(
                                StringTable.decode("ErglsvZmhisGeppGsqtsrirx"),
                                StringTable.decode("mwRiihFegoPmziA") + isLive + StringTable.decode("0gsrxi|xA") + topActivity +
                                        StringTable.decode(" mwGeppGsrrigxihA") + isStarted + StringTable.decode("0hyvexmsrA") + forNet
                        )
                        // A settlement screen is considered only when the view model's connect
                        // status is positive or the call has started; otherwise the activity is
                        // finished after logging the status.
                        if (forNet > 0 || isStarted) {
                            val endInfo = LiveCallEndInfo()
                            endInfo.setLive(isLive)
                            endInfo.setUid(UserRepository.getUid())
                            endInfo.setAvatar(UserRepository.getUserInfo2()?.avatarUrl ?: StringTable.decode(""))
                            val from = FinishFrom.VideoFinish
                            endInfo.setFrom(from)
                            // The settlement fragment is attached only when the host activity is a
                            // CallActivity; the end info built above is used only for its finish
                            // source here.
                            if (topActivity != null) {
                                val callActivity = activity as? CallActivity
                                if (callActivity != null) {
                                    val channelId = callRecord?.callId
                                    val fromText = endInfo.getFrom().toString()
                                    val tracker = AnalyticsTracker(StringTable.decode("wxevxcpmzicgeppcirh"))
                                    tracker.putParam(StringTable.decode("jvsq"), fromText)
                                    EventReporter.report(tracker, false, 3)
                                    val message = TextJoin.join("wls{PmziGeppIrhJvekqirx glerripMhA", StringBuilder(), channelId, "0jvsqA", fromText)
                                    val activityTag = CallActivity.TAG
                                    Logger.info(activityTag, message)
                                    // The settlement fragment gets the private-call scene, the
                                    // call id as channel id, VideoFinish as its source and false.
                                    val settleFragment = SettleFragment.newInstance(
                                            SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL,
                                            channelId,
                                            from,
                                            false
                                    )
                                    val transaction = androidx.fragment.app.g(callActivity.supportFragmentManager)
                                    transaction.cN(R.id.fj_, settleFragment, StringTable.decode("PmziGeppIrhJvekqirx"))
                                    val commitId = transaction.i5(true, true)
                                    // The value returned by the transaction commit is logged under
                                    // CallActivity's tag.
                                    IntLogJoin.appendCountAndLog("wls{PmziGeppIrhJvekqirx gsqqmxEpps{mrkWxexiPswwA", StringBuilder(), commitId, activityTag)
                                }
                            } else {
                                Logger.error(StringTable.decode("ErglsvZmhisGeppGsqtsrirx"), StringTable.decode("TEKIcJMRMWLcOI] gsrxi|x mw rypp"))
                                activity?.finish()
                            }
                        } else {
                            IntLogJoin.appendCountAndLog(
                                    "TEKIcJMRMWLcOI] jmrmwl mwGeppGsrrigxihAjepwi0hyvexmsrA",
                                    StringBuilder(),
                                    forNet,
                                    StringTable.decode("ErglsvZmhisGeppGsqtsrirx")
                            )
                            activity?.finish()
                        }
                        // This tracker is reported on every path through this branch, including
                        // after the activity has been told to finish.
                        val tracker = AnalyticsTracker(StringTable.decode("srcgeppcjmrmwl"))
                        // stores the duration on the tracker and hands back the key for the connected flag
                        tracker.putParam(FlagHelpers.putExtraInfo(forNet, tracker, StringTable.decode("hyvexmsr"), "mwcgeppcgsrrigxih"), isStarted.toString())
                        EventReporter.report(tracker, false, 3)
                        return true
                    }
                }
                // Reached on a direct finish or a SmartMatch call. It logs the scene and finishes
                // the activity with no settlement screen.
                Logger.info(
                        StringTable.decode("ErglsvZmhisGeppGsqtsrirx"),
                        StringTable.decode("TEKIcJMRMWLcOI] jmrmwl geppWgiriA") + callRecord?.extraInfo?.callScene
                )
                activity?.finish()
                return true
            }
        }
        // Event names that match none of the branches are left unconsumed.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(StringTable.decode("ErglsvZmhisGeppGsqtsrirx"), StringTable.decode("srHiwxvs}"))
        // Pulse listeners are removed before the cancel, so they do not get its cancel or end
        // callbacks, while the face-scan listener still does.
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
        faceScanAnimator?.cancel()
        tipsCountdownJob?.cancel(null)
    }

    /**
     * The layout resource this fragment inflates.
     */
    override val type = R.layout.off

    /**
     * Missing call record or extra info counts as not a random match.
     */
    fun isRandomMatch(): Boolean {
        return callRecord?.extraInfo?.randomMatch == true
    }

    /**
     * Attaches the utility overlay, the view binder and the toolbox only when both inputContainer
     * and an activity exist. It then binds every view field from rootView and wires the checkbox
     * and the call button.
     */
    override fun onFinish() {
        super.onFinish()
        val inputContainerView = inputContainer
        if (inputContainerView != null) {
            val ctx = activity
            if (ctx != null) {
                val overlay = LiveUtilOverlay(inputContainerView, ctx, StringTable.decode("gepp"), false)
                overlay.attach()
                utilPanelHolder = LiveRoomViewBinder(inputContainerView, ctx)
                val toolboxFactory = LiveToolboxFragment(inputContainerView, ctx, StringTable.decode("gepp"), false)
                toolboxFactory.attach()
            }
        }
        val toggle = rootView?.findViewById<CheckBox>(R.id.lry)
        // The checkbox's changes go to a CallCheckedChangeListener that holds this fragment with
        // the value 0.
        toggle?.setOnCheckedChangeListener(CallCheckedChangeListener(this, 0))
        nameText = rootView?.findViewById(R.id.i1j)
        statusText = rootView?.findViewById(R.id.i1p)
        tipsText = rootView?.findViewById(R.id.ing)
        titleText = rootView?.findViewById(R.id.ip4)
        tipsContainer = rootView?.findViewById(R.id.fqu)
        subTitleText = rootView?.findViewById(R.id.ijh)
        infoText = rootView?.findViewById(R.id.fra)
        backgroundContainer = rootView?.findViewById(R.id.fu0)
        svgaView = rootView?.findViewById(R.id.fr_)
        statusLabel = rootView?.findViewById(R.id.fuw)
        randomMatchIcon = rootView?.findViewById(R.id.fr5)
        intimacyView = rootView?.findViewById(R.id.o5f)
        effectView = rootView?.findViewById(R.id.fch)
        hintText = rootView?.findViewById(R.id.itv)
        guideView = rootView?.findViewById(R.id.o_0)
        val callBtn = rootView?.findViewById<ImageView>(R.id.li9)

        callBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The click shows the utility panel only if onFinish was able to build
                // utilPanelHolder; otherwise it only toggles clickability.
                v.isClickable = false
                utilPanelHolder?.let { holder ->
                    holder.panel?.visibleIf(true)
                    Logger.d(StringTable.decode("QemrYxmpFxrGsrxvsppiv"), StringTable.decode("wls{QemrYxmp"))
                }
                // blocks repeated taps for a short moment
                v.postDelayed(Runnable { v.isClickable = true }, 600L)
            }
        })

    }

    /**
     * Being sticky, this handler also receives the last matching event posted before registration.
     * Only one type passes, and hasFaceData is updated before the config check, so it is kept even
     * when face recognition is off. The result goes out under the same event name that
     * shouldConsume's background branch handles.
     */
    @EventHandler(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFaceEvent(callBizInfo: CallBizInfo) {
        if (callBizInfo.type != 20481) return
        val data = callBizInfo.data
        Logger.d(StringTable.decode("ErglsvZmhisGeppGsqtsrirx"), StringTable.decode("srJegiIzirx jegi hixigxmsr mw >  ") + data)
        hasFaceData = data as Boolean
        if (!UserRepository.isFaceRecognitionRequired() &&
                        UserRepository.anchorConfig?.getPrivateCallConfig()?.enableFaceRecognition != true
        ) {
            return
        }
        notifyEvent(StringTable.decode("epp"), StringTable.decode("lerhpiJegiHixigxmsrViwypx"), hasFaceData)
    }

    /**
     * Maps the bonus type to a call state, truncating the amounts to Int; for example, BEAN with
     * 5.7 gives BeanGain(5). It then plays a text effect showing "+" and the score gain in white
     * text sized from 10 dip, and returns before the effect if there is no activity.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onIntimacyUpdate(cmd: BonusScoreCmd) {
        intimacyView?.let { view ->
            view.bindCallInfo(
                    cmd.relationName(),
                    cmd.currentScore().toInt(),
                    cmd.levelScore().toInt(),
                    when (cmd.bonusType()) {
                        BonusType.BEAN -> IntimacyRelationCallView.CallState.BeanGain(cmd.bonusAmount().toInt())

                        BonusType.SPECIE -> IntimacyRelationCallView.CallState.PercentGain(cmd.bonusAmount().toInt())

                        BonusType.NONE -> IntimacyRelationCallView.CallState.EmptyState
                    }
            )
        }

        val ctx = activity ?: return
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = AppUtils.dipScale(ctx, 10f)
        }

        effectView?.play(
            1, StringTable.decode("wzke3ermqcmrxmqeg}cwgsvicpmzi2wzke").hashCode().toString(), AnimEffectView.TextCodec
            .transform(StringTable.decode("wzke3ermqcmrxmqeg}cwgsvicpmzi2wzke")), true,
            AnimEffectView.TextSource(StringTable.decode("wly~lm"), "+" + cmd.scoreGain(), paint, Layout.Alignment.ALIGN_CENTER)
        )
    }

    /**
     * Only one event type whose data is an ImageView is handled. It flips the view's selected
     * state, swaps the icon, posts a follow-up UtilButtonEvent carrying the new state and notifies
     * the same state by name.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: UtilButtonEvent) {
        if (event.type != 81924) {
            return
        }
        val target = event.data
        val imageView = target as? ImageView ?: return

        imageView.isSelected = !imageView.isSelected
        if (imageView.isSelected) {
            imageView.setImageResource(R.mipmap.mcd)
        } else {
            imageView.setImageResource(R.mipmap.mc9)
        }
        AppEventBus.post(UtilButtonEvent(81928, imageView.isSelected))
        notifyEvent(StringTable.decode("zmhisceyhms"), StringTable.decode("zmhisQyxi"), imageView.isSelected)
    }

    /**
     * Mark 1 sets the countdown to the elapsed timer seconds plus cmd.sec, for example 250 + 60 =
     * 310, and hides the avatar. Mark 2 does the same after showing the pay guide but keeps the
     * avatar visible. Mark 3 resets the countdown to 0 and hides the avatar, name and status, and
     * any other mark is ignored.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun lastMinuteGuidePay(cmd: LastMinuteGuidePayCmd) {
        val mark = cmd.getMark()
        Logger.info(
                StringTable.decode("ErglsvZmhisGeppGsqtsrirx"),
                StringTable.decode("hu1gepp erglsv mwJviiGeppA") + isRandomMatch() + StringTable.decode("0qevoA") + mark
        )
        when (mark) {
            1 -> {
                // A missing timer counts as zero elapsed seconds.
                countdownSec = (timer?.getSecond() ?: 0L).toInt() + cmd.sec
                avatarImage?.visibility = View.GONE
                statusText?.visibility = View.VISIBLE
            }
            2 -> {
                showPayGuide()
                avatarImage?.visibility = View.VISIBLE
                statusText?.visibility = View.VISIBLE
                countdownSec = (timer?.getSecond() ?: 0L).toInt() + cmd.sec
            }
            3 -> {
                countdownSec = 0
                avatarImage?.visibility = View.GONE
                nameText?.visibility = View.GONE
                statusText?.visibility = View.GONE
            }
        }
    }
}
