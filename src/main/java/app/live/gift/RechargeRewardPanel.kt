/*
 * Shows a recharge-reward entry in a live room and drives the pay prompt from reward data loaded
 * by a shared view model. observeLiveRoom registers the observer and requests the first load; each
 * emission either starts the display countdown and a delayed pay job, or, once isReady is set,
 * shows the pay dialog and starts a poll. Event-bus handlers adjust visibility, react to pay
 * results and track the activity type. Several values are shared beyond one instance: the
 * companion rewardInfo plus the imported isReady and rechargeRewardDisplayTtl. onRelease and
 * cancelJobs reset the jobs and shared state so that later loads can start them again.
 */
package app.live.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.account.BuilderUtil
import app.activity.ActivityState
import app.activity.ActivityTracker2
import app.activity.Flows
import logging.Logger
import app.config.getBooleanGmFromChars
import app.fragment.isBlockedActivity
import app.ext.setVisible
import app.game.hasLiveId
import app.game.isReady
import app.game.rechargeRewardDisplayTtl
import app.game.twoDigits
import androidx.lifecycle.lifecycleScope
import app.live.action.BaseLiveRoomActivity
import app.live.api.PayRewardHandler
import app.live.cmd.RechargeActivityCmd
import app.live.features.TaggedValue
import app.live.model2.EventSceneRef
import app.live.room.LiveRoomBase
import app.live.ui5.PipHelper
import app.bag3.RechargeRewardViewModel
import app.prefs.PrefsAccess
import app.account.ExtractorLogHelper
import app.offline.GarveFenHelper.Companion.isInterviewee
import app.settings.getIntFromChars
import app.strings.ReviewConfig
import app.text.setTextFromChars
import app.user.UserRepository
import app.call.model.TargetVisibility
import analytics.AnalyticsTracker
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.data.RechargeRewardInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import cover.GameStatusEvent
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import app.di.EventReporter
import unnamed.ParamChain
import org.greenrobot.eventbus.Subscribe

@Subscribable
class RechargeRewardPanel(

    rootView: View,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner

) : LiveRoomBase(rootView, lifecycleOwner) {

    private var rewardIcon: ImageView? = null

    var rewardLayout: ConstraintLayout? = null

    private var countdownText: TextView? = null

    /**
     * Job started by the observer whose completion callback sets isReady and reloads rewards; null
     * means it may be launched.
     */
    private var payJob: Job? = null

    /**
     * Poll job started by launchRewardPoll; the null check there allows only one poll at a time.
     */
    private var purchaseJob: Job? = null

    /**
     * Countdown job; while it is non-null, later emissions do not start a second countdown.
     */
    private var countdownJob: Job? = null

    /**
     * Starts from ActivityState.rechargeActType and is updated by RechargeActivityCmd; when it is
     * positive, a click opens the gift-bag route instead of the reward handler.
     */
    private var giftCount = 0

    lateinit var rewardViewModel: RechargeRewardViewModel

    var onRefreshCallback: (() -> Unit)? = null

    /**
     * Set by onRelease so that a pay job completing after release does not reload rewards.
     */
    private var destroyed = false

    /**
     * Set once a payment succeeds; it stops the pay job callback from setting isReady again.
     */
    var paid = false

    /**
     * Cleared when a non-live-room activity is in front, so the pay dialog is deferred to
     * onResumed.
     */
    private var canShowPay = true

    /**
     * Lets the layout be hidden automatically only once in a game room; after that, later
     * emissions show it.
     */
    private var allowAutoShow = true

    companion object {

        /**
         * Companion-level, so it is shared by every panel; it is written by the observer and read
         * by the click handler, onGameStatusEvent and showPayDialog.
         */
        var rewardInfo: RechargeRewardInfo? = null

        private fun launchRewardPoll(holder: RechargeRewardPanel) {

            holder.sendPayStat(

                ReviewConfig.decodeString("viglevkicvi{evhcte}"),

                ReviewConfig.decodeString("wxevx")

            )

            // An existing poll is kept, and a new one is launched only after cancelJobs has nulled
            // the field.
            if (holder.purchaseJob == null) {

                val prefs = PrefsAccess.prefs

                // Each printable ASCII char of the key is shifted back by 37 within the 94-char printable range.
                val keyChars = CharArray(10)

                for (i in 0 until 10) {

                    var code = "te}cwigsrh"[i].code

                    // Codes outside 33..127 are copied unchanged; for example, 33 minus 37 gives
                    // -4, the remainder stays -4, adding 94 gives 90, and the result is 123.
                    if (code <= 127 && code >= 33) {

                        code -= 37

                        var wrapped = code % 94

                        if (wrapped < 0) {

                            wrapped += 94

                        }

                        code = wrapped + 33

                    }

                    keyChars[i] = code.toChar()

                }

                // Interval comes from prefs under the derived key with 60 passed as the third
                // argument; the ErrorHandler built with this panel is the completion callback.
                holder.purchaseJob = Flows.launchFlow(

                    getIntFromChars(keyChars, prefs, 60),

                    holder.lifecycleOwner.lifecycleScope,

                    null,

                    ErrorHandler(holder),

                    12

                )

            }

        }

    }

    override fun bindView(rootView: View) {

        rewardIcon = rootView.findViewById(R.id.fl7)

        countdownText = rootView.findViewById(R.id.ip_)

        rewardLayout = rootView.findViewById(R.id.i_d)

        rewardLayout?.setOnClickListener {

            // Clicks are disabled until the delayed post 600 ms later, which drops repeated taps.
            it.setClickable(false)

            val reward = rewardInfo

            // With no reward data loaded, the tap does nothing except re-enable clicks.
            if (reward != null) {

                val fm = (lifecycleOwner as Fragment).childFragmentManager

                if (giftCount > 0) {

                    EventBus.post(TaggedValue(4116, EventSceneRef(EventScene.LiveGiftBag, "")))

                } else {

                    // Throws if no PayRewardHandler instance is registered, instead of failing
                    // silently.
                    val handler = RalraTia.RalraTiaCompanion.resolveInstance(PayRewardHandler::class.java)
                        ?: throw IllegalStateException(
                            BuilderUtil.buildMessage("Riih mqtp ", StringBuilder(), PayRewardHandler::class.java, " mrxivjegi").toString()
                        )

                    handler.showRechargeReward(fm, reward)

                }

                // Click statistic is sent only when reward data exists.
                sendPayStat(ReviewConfig.decodeString("viglevkicvi{evhcirxvergi"), ReviewConfig.decodeString("gpmgo"))

            }

            it.postDelayed({ it.setClickable(true) }, 600)

        }

        giftCount = ActivityState.rechargeActType

        if (giftCount > 0) {

            val iconRes = if (giftCount > 0) R.mipmap.mov else R.mipmap.mqd

            rewardIcon?.setImageResource(iconRes)

        }

    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onGameStatusEvent(event: GameStatusEvent) {

        // Visibility changes only while an enabled reward with a positive TTL exists and the
        // shared countdown has not reached zero.
        val reward = rewardInfo ?: return

        if (!reward.enable || reward.displayTtl <= 0) return

        if (rechargeRewardDisplayTtl == 0) return

        val isReview = ReviewConfig.checkReviewVersion()

        ExtractorLogHelper.logWithFlag("mwViZmi{ZivwmsrA", StringBuilder(), isReview, ReviewConfig.decodeString("YtpsehPskwLiptiv"))

        if (isReview) {

            rewardLayout?.setVisible(false)

        } else {

            // Layout shows while the game status is disabled and hides while it is enabled.
            rewardLayout?.setVisible(!event.enabled)

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onPayActCmd(cmd: RechargeActivityCmd) {

        // Only giftCount changes here; the icon chosen in bindView is not refreshed.
        if (giftCount != cmd.actType) {

            giftCount = cmd.actType

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onPayFinish(event: TargetVisibility) {

        // A visible event counts as a successful payment; otherwise the host finishes only if the
        // pay prompt was already due.
        if (event.visible) {

            if (isReady) {

                sendPayStat(ReviewConfig.decodeString("viglevkicvi{evhcte}"), ReviewConfig.decodeString("te}Wyggiww[mxlPmqmx"))

            } else {

                sendPayStat(ReviewConfig.decodeString("viglevkicvi{evhcte}"), ReviewConfig.decodeString("te}Wyggiww"))

            }

            // Order matters: paid is set before the jobs are cancelled so that no pending callback
            // can set isReady again, then rewards are reloaded with 0.
            paid = true

            cancelJobs()

            rewardViewModel.loadRewards(0)

            isReady = false

            rewardLayout?.setVisible(false)

            EventBus.post(TaggedValue(4131, false))

        } else {

            if (isReady) {

                host.finish()

            }

        }

    }

    override fun observeLiveRoom() {

        // View model is created only once and scoped to the host, so re-observing reuses the same
        // instance.
        if (!::rewardViewModel.isInitialized) {

            rewardViewModel = ViewModelProvider(host).get(RechargeRewardViewModel::class.java)

        }

        rewardViewModel.rewards.observe(lifecycleOwner) { reward ->

            rewardInfo = reward

            // rewardInfo is stored before this check, so a disabled reward still replaces the
            // shared value.
            if (!reward.enable) {

                return@observe

            }

            val isReview = ReviewConfig.checkReviewVersion()

            ExtractorLogHelper.logWithFlag("mwViZmi{ZivwmsrA", StringBuilder(), isReview, ReviewConfig.decodeString("YtpsehPskwLiptiv"))

            if (isReview) {

                return@observe

            }

            // isReady branch: the pay prompt is due now, either from a completed pay job or from
            // canEnter being false.
            if (isReady) {

                EventBus.post(TaggedValue(4131, true))

                val currentActivity = ActivityTracker2.currentActivity

                // If another non-live-room activity is in front, the dialog is skipped here and
                // onResumed shows it later.
                if (currentActivity != null && currentActivity !is BaseLiveRoomActivity) {

                    canShowPay = false

                }

                if (canShowPay) {

                    if (!PipHelper.isInPipMode(host)) {

                        val fm = (lifecycleOwner as Fragment).childFragmentManager

                        // A PK room picks the party scene when the view model switch is on; every
                        // other case uses the live-room pay scene.
                        if (isPkRoom()) {

                            val switchOpenEnabled = viewModel.isSwitchOn()

                            if (switchOpenEnabled) {

                                PayDialogHelper.showPayDialog(fm, EventScene.PartyPartOpen)

                            } else {

                                PayDialogHelper.showPayDialog(fm, EventScene.LiveRoomPay)

                            }

                        } else {

                            PayDialogHelper.showPayDialog(fm, EventScene.LiveRoomPay)

                        }

                    } else {

                        Logger.debug(ReviewConfig.decodeString("|lw1ViglevkiVi{evhGsrxvsppiv"), ReviewConfig.decodeString("egx mr tmt rsx wls{"))

                    }

                }

                // Poll starts even when the dialog was deferred or suppressed by
                // picture-in-picture.
                launchRewardPoll(this)

            } else {

                if (reward.displayTtl > 0) {

                    val totalSeconds = reward.displayTtl

                    // Because && binds first, this means isAuthorized || (gameInfo != null &&
                    // allowAutoShow).
                    val isAuthorized = isPkRoom() && viewModel.isAuthorizedLiveData.value == true

                    val gameInfo = roomParams?.gameInfo

                    // Example: in a game room without authorization, the first emission hides the
                    // layout and clears allowAutoShow, and the second emission shows it.
                    if (isAuthorized || gameInfo != null && allowAutoShow) {

                        rewardLayout?.setVisible(false)

                        allowAutoShow = false

                    } else {

                        rewardLayout?.setVisible(true)

                    }

                    if (countdownJob == null) {

                        // Tick callback receives the remaining seconds, writes the formatted time,
                        // and mirrors it into the shared TTL; the other callback hides the layout.
                        countdownJob = Flows.launchFlow(totalSeconds, lifecycleOwner.lifecycleScope, { remainSeconds ->

                            countdownText?.let { view ->

                                val totalMinutes = remainSeconds / 60

                                // Example: 125 s gives 2 minutes and 5 seconds after the fixed
                                // prefix; 3725 s gives 62 minutes, so hours 1, minutes 2, seconds
                                // 3725 - 3600 - 120 = 5.
                                val timeText = if (totalMinutes < 60) {

                                    ReviewConfig.decodeString("44>") + (totalMinutes.twoDigits()) + ReviewConfig.decodeString(">") + (remainSeconds % 60).twoDigits()

                                } else {

                                    val hours = totalMinutes / 60

                                    val minutes = totalMinutes % 60

                                    hours.twoDigits() + ReviewConfig.decodeString(">") + minutes.twoDigits() + ReviewConfig.decodeString(">") + (remainSeconds - hours * 3600 - minutes * 60).twoDigits()

                                }

                                view.setText(timeText)

                            }

                            rechargeRewardDisplayTtl = remainSeconds

                        }, { rewardLayout?.setVisible(false) }, 8)

                    }

                } else {

                    // A zero TTL clears the shared countdown, which disables onGameStatusEvent and
                    // the reward path in showPayDialog.
                    rewardLayout?.setVisible(false)

                    rechargeRewardDisplayTtl = 0

                }

                onRefreshCallback?.invoke()

                // Pay job is scheduled only for unconsumed rewards; its delay is read from prefs
                // with 35 as the third argument.
                if (!reward.hadConsumed) {

                    sendPayStat(ReviewConfig.decodeString("viglevkicvi{evhcirxvergi"), ReviewConfig.decodeString("wls{"))

                    if (payJob == null) {

                        val prefs = PrefsAccess.prefs

                        // Each printable ASCII char of the key is shifted back by 37 within the 94-char printable range.
                        val keyChars = CharArray(11)

                        for (i in 0 until 11) {

                            var code = "wxe}cwigsrh"[i].code

                            if (code <= 127 && code >= 33) {

                                code -= 37

                                var wrapped = code % 94

                                if (wrapped < 0) {

                                    wrapped += 94

                                }

                                code = wrapped + 33

                            }

                            keyChars[i] = code.toChar()

                        }

                        payJob = Flows.launchFlow(getIntFromChars(keyChars, prefs, 35), lifecycleOwner.lifecycleScope, null, { _ ->

                            if (!destroyed && !paid) {

                                isReady = true

                                rewardViewModel.loadRewards(1)

                            }

                        }, 12)

                    }

                }

                // A false canEnter skips the wait: it marks ready at once, shows the dialog unless
                // in picture-in-picture, and starts the poll.
                if (!reward.canEnter) {

                    sendPayStat(ReviewConfig.decodeString("viglevkicvi{evhcirxvergi"), ReviewConfig.decodeString("gerxIrxiv"))

                    isReady = true

                    EventBus.post(TaggedValue(4131, true))

                    if (!PipHelper.isInPipMode(host)) {

                        PayDialogHelper.showPayDialog((lifecycleOwner as Fragment).childFragmentManager, EventScene.LiveRoomPay)

                    } else {

                        Logger.debug(ReviewConfig.decodeString("|lw1ViglevkiVi{evhGsrxvsppiv"), ReviewConfig.decodeString("egx mr tmt rsx wls{"))

                    }

                    launchRewardPoll(this)

                }

                // Notification flag follows hadConsumed on every non-ready emission.
                UserRepository.setNotificationFlag(reward.hadConsumed)

            }

        }

        // First load; the observer above handles its result.
        rewardViewModel.loadRewards(0)

    }

    override fun onRelease() {

        destroyed = true

        cancelJobs()

        // Resets the shared state that other panels and PayDialogHelper read.
        isReady = false

        rechargeRewardDisplayTtl = 0

    }

    fun cancelJobs() {

        // Nulling after cancel lets the null checks in the observer and launchRewardPoll launch
        // fresh jobs.
        payJob?.cancel(null)

        purchaseJob?.cancel(null)

        countdownJob?.cancel(null)

        payJob = null

        purchaseJob = null

        countdownJob = null

        countdownText?.let { setTextFromChars(CharArray(0), it) }

    }

    override fun onResumed() {

        // Shows the dialog deferred by the observer, with the same scene choice; canShowPay is
        // then re-armed either way.
        if (!canShowPay) {

            val fm = (lifecycleOwner as Fragment).childFragmentManager

            if (isPkRoom()) {

                val switchOpenEnabled = viewModel.isSwitchOn()

                if (switchOpenEnabled) {

                    PayDialogHelper.showPayDialog(fm, EventScene.PartyPartOpen)

                } else {

                    PayDialogHelper.showPayDialog(fm, EventScene.LiveRoomPay)

                }

            } else {

                PayDialogHelper.showPayDialog(fm, EventScene.LiveRoomPay)

            }

        }

        canShowPay = true

    }

    object PayDialogHelper {

        /**
         * Returns true only when it reaches showPayDialog: the stored flag under the derived key
         * must be false, the user must not be an interviewee, and a live id must exist.
         */
        fun tryShowPay(activity: androidx.fragment.app.FragmentActivity, scene: EventScene): Boolean {

            val store = UserRepository.store

            // Each printable ASCII char of the key is shifted back by 37 within the 94-char printable range.
            val keyChars = CharArray(12)

            for (i in 0 until 12) {

                var code = "lehcgsrwyqih"[i].code

                if (code <= 127 && code >= 33) {

                    code -= 37

                    var wrapped = code % 94

                    if (wrapped < 0) {

                        wrapped += 94

                    }

                    code = wrapped + 33

                }

                keyChars[i] = code.toChar()

            }

            if (!getBooleanGmFromChars(keyChars, store, true) && !isInterviewee() && hasLiveId()) {

                val activeActivity = ActivityTracker2.currentActivity

                // Refused when the front activity is blocked, or when it is not a live room and no
                // countdown remains.
                if (activeActivity != null && (activeActivity !is BaseLiveRoomActivity && rechargeRewardDisplayTtl <= 0 || isBlockedActivity(activeActivity))) {

                    return false

                }

                showPayDialog(activity.supportFragmentManager, scene)

                return true

            }

            return false

        }

        fun tryShowPayDefault(activity: androidx.fragment.app.FragmentActivity): Boolean {

            return tryShowPay(activity, EventScene.LiveRoomPay)

        }

        fun showPayDialog(fm: FragmentManager, scene: EventScene) {

            // With a running countdown and activity type 0, outside review, the reward sheet
            // replaces the pay event; if rewardInfo is null it returns without posting anything.
            if (rechargeRewardDisplayTtl > 0 && ActivityState.rechargeActType == 0) {

                val isReview = ReviewConfig.checkReviewVersion()

                ExtractorLogHelper.logWithFlag("mwViZmi{ZivwmsrA", StringBuilder(), isReview, ReviewConfig.decodeString("YtpsehPskwLiptiv"))

                if (!isReview) {

                    val reward = rewardInfo ?: return

                    val handler = RalraTia.RalraTiaCompanion.resolveInstance(PayRewardHandler::class.java)
                        ?: throw IllegalStateException(
                            BuilderUtil.buildMessage("Riih mqtp ", StringBuilder(), PayRewardHandler::class.java, " mrxivjegi").toString()
                        )

                    handler.showRechargeReward(fm, reward)

                    return

                }

            }

            // Fallback path: posts the scene so another subscriber opens the pay flow.
            EventBus.post(TaggedValue(4116, EventSceneRef(scene, "")))

        }

    }

    fun sendPayStat(name: String, service: String) {

        val tracker = AnalyticsTracker(name)

        // putThenKey returns the key used for the room-type parameter, which falls back to -1 when
        // roomParams is null.
        val roomTypeKey = ParamChain.putThenKey("wxexyw", tracker, service, "vssqcx}ti")

        tracker.putParam(roomTypeKey, (roomParams?.roomType ?: -1).toString())

        EventReporter.report(tracker, false, 3)

    }

}
