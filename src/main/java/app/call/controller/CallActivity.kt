/*
 * Runs a call screen. The activity puts a CallRoomFragment into its layout and passes activity
 * results, new intents, permission results and back presses to that fragment's session.
 * checkCallState decides whether the screen may stay open. It combines the shared launchAllowed
 * flag, a UserRepository check and a channel id taken from a sticky ChannelEvent, then reports,
 * finishes or redirects. CallLauncher starts the screen: it clears launchAllowed, posts two
 * events, sends an analytics event and fills an Intent from CallData and CallExtraInfo. onDestroy
 * sets launchAllowed back to true, so a later instance that was not started through the launcher
 * counts as not allowed.
 */
package app.call.controller

import app.offline.GarveFenHelper

import app.strings.ReviewConfig

import FormatUtil.MessageBuilder2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.widget.DB
import androidx.fragment.app.FragmentManager

import app.account.ExtractorLogHelper

import app.live.room.activity.LiveRoomActivity
import app.live.room.activity.LiveRoomActivity as LiveRoomActivity2

import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity

import java.util.ArrayList

import app.core2.ConfigHolder
import app.core2.TrackingState

import app.call.model.CallParticipant
import app.call.model.ChannelEvent
import app.bootstrap2.CallCancelReason

import app.block.AppResetHelper

import logging.Logger
import app.activity.DownloadBootstrap
import app.activity.ActivityTracker2
import app.activity.LogQueue

import app.call.room.CallRoomFragment

import eventbus.Subscribable
import eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import app.bootstrap2.CallType
import app.bootstrap2.CallScene

import app.camera.layout.CameraHelper
import app.camera.UnitConverter

import app.user.UserRepository

import app.call5.CallBaseActivity

import analytics.AnalyticsTracker

import app.live.features.TaggedValue

import app.game.ListAppender

import unnamed.TextHelper

import app.resource.OfflineResources

import app.audit.FollowCallController

import unnamed.LogHelper
import app.log.LogTextHelper

import app.di.FlagHelpers

import app.charlog.CharLogger as DiagLogger

/**
 * Events reach this class through registerMsg. callFragment and pendingCallId belong to each
 * instance, while launchAllowed in the companion is shared by every instance and by CallLauncher.
 */
@Subscribable
class CallActivity : CallBaseActivity() {

    companion object {
        @JvmField
        val LOG_TAG: String

        /**
         * CallLauncher sets this to false just before startActivity, checkCallState reads it, and
         * onDestroy sets it back to true first thing. While it is true, checkCallState treats the
         * screen as not started by the launcher and ends it.
         */
        @JvmField
        var launchAllowed = true

        /**
         * Builds LOG_TAG once, when the class loads. Each of the 7 characters of the first literal
         * with a code in 33..127 goes through DB.hW with the constants 33, 4 and 94. A negative
         * result is raised by 94, then 33 is added. Characters outside that range are copied
         * unchanged, and TextHelper.concat joins the result with the second literal.
         */
        init {
            val chars = CharArray(7)
            for (i in 0 until 7) {
                var charAt = "geppcec"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted = DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            LOG_TAG = TextHelper.concat(chars, "AKVam4qtN3Tm9gs")
        }

        // Shifts every printable ASCII character of an embedded string back into place.
        internal fun decodeChars(encoded: String): CharArray {
            // The output has the same length as the input. Codes 33..127 move down by 37 and wrap
            // into 33..126, and every other code, space included, is kept. Kotlin's % keeps the
            // sign of the dividend, so codes 33..36 give a negative remainder that the next step
            // raises by 94: 34 becomes -3, then 91, then 124.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                chars[i] = charAt.toChar()
            }
            return chars
        }
    }

    /**
     * Holds the value of the latest ChannelEvent of type Cancel. checkCallState finishes the
     * screen when this equals accountId, and a later Cancel overwrites it.
     */
    var pendingCallId: String? = null
    /**
     * Created in initData. Every forwarding method below reaches the session through safe calls,
     * so before initData, or with no session, they do nothing.
     */
    var callFragment: CallRoomFragment? = null

    override fun initData() {
        super.initData()
        // Assigned before the transaction, so callFragment is non-null as soon as initData
        // returns.
        this.callFragment = CallRoomFragment()
        val manager: FragmentManager = this.supportFragmentManager
        val transaction = androidx.fragment.app.g(manager)
        transaction.cN(R.id.fj_, callFragment, CallRoomFragment::class.java.simpleName)
        transaction.i5(true, true)
        // Called on every initData, before the state check.
        DownloadBootstrap.stop()
        // True when launchAllowed was still set or the UserRepository check failed, and only then
        // is the extra event with accountId and callTagId sent. afterInitConfig also calls
        // checkCallState, so its own event and finish call can happen twice per instance.
        if (checkCallState()) {
            val tracker = AnalyticsTracker(ReviewConfig.fixAd("geppcjyrrip"))
            tracker.putParam(
                ListAppender.putParam(
                    "55",
                    tracker,
                    ReviewConfig.fixAd("i|x4"),
                    "glexcmh"
                ),
                this.accountId
            )
            tracker.putParam(ReviewConfig.fixAd("geppcxekcmh"), this.callExtraInfo.callTagId)
            FlagHelpers.Sender.send(tracker, false, 3)
        }
    }

    override fun onPermissionsDenied(type: Int, data: ArrayList<String?>?) {
        super.onPermissionsDenied(type, data)
        // Every denial is logged, whatever its type.
        Logger.info(LOG_TAG, String(decodeChars("hu1gepp srTivqmwwmsrwKverxih")))
        // Only type 1366 reaches the fragment's connector, and a null fragment or connector turns
        // it into a no-op.
        when (type) {
            1366 -> this.callFragment?.connector?.onStateChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oie
    }

    override fun setRequestedOrientation(r: Int) {
        // On API level 26 only, when ActivityTracker2.checkWindowStyleFlag reports true, the
        // request is dropped and the superclass never sees it. Other levels pass it through.
        if (Build.VERSION.SDK_INT == 26 && ActivityTracker2.checkWindowStyleFlag(this)) return
        super.setRequestedOrientation(r)
    }

    override fun afterInitConfig() {
        super.afterInitConfig()
        this.checkCallState()
    }

    override fun getScreenId(): Int {
        // Audio calls use screen id 23, and every other CallType uses 24.
        return if (this.callType == CallType.AUDIO) 23 else 24
    }

    override fun isEdgeToEdge(): Boolean {
        return false
    }

    override fun cleanUp() {
        super.cleanUp()
    }

    override fun isDrawerPage(): Boolean {
        return true
    }

    /**
     * Left empty, so this class does nothing in response.
     */
    override fun exitOnLogout() {}

    /**
     * Returns true when the screen must not continue: launchAllowed is still true, or the
     * UserRepository check is false. For example, launchAllowed false with the check true returns
     * false, and the activity then finishes only if accountId equals pendingCallId.
     */
    fun checkCallState(): Boolean {
        val isAnchor = UserRepository.shouldShowPrompt()
        // Evaluated before any branch, so the first analytics event is sent whenever either
        // condition holds.
        val shouldFinish = launchAllowed || !isAnchor
        if (shouldFinish) {
            val tracker = AnalyticsTracker(ReviewConfig.fixAd("riihcjmrmwl"))
            tracker.putParam(ReviewConfig.fixAd("glexcmh"), this.accountId)
            val mutedKey = ReviewConfig.fixAd("mwcmrgsqmrk")
            val tagKey = LogHelper.sendStringValue(
                this.videoMuted,
                tracker,
                mutedKey,
                "geppcxekcmh"
            )
            tracker.putParam(
                UnitConverter.reportCallTag(this.callExtraInfo, tracker, tagKey, "lewcpskmr"),
                isAnchor.toString()
            )
            FlagHelpers.Sender.send(tracker, false, 3)
        }
        // A false check calls AppResetHelper.launchRequest and returns true at once. This skips
        // the pendingCallId comparison and the finish call further down.
        if (!isAnchor) {
            AppResetHelper.launchRequest(String(decodeChars("riih6WxstTeki")))
            return true
        }
        val callId = this.accountId
        // A null accountId never counts as a match, even when pendingCallId is also null.
        val sameChannel = callId != null && callId == this.pendingCallId
        if (sameChannel) {
            val tracker = AnalyticsTracker(
                ReviewConfig.fixAd("vigimzicgergipcglerripMhcgpswi")
            )
            tracker.putParam(
                ReviewConfig.fixAd("gergipcglexcmh"),
                this.accountId
            )
            val mutedKey = ReviewConfig.fixAd("mwcmrgsqmrk")
            tracker.putParam(
                LogHelper.sendStringValue(
                    this.videoMuted,
                    tracker,
                    mutedKey,
                    "geppcxekcmh"
                ),
                this.callExtraInfo.callTagId
            )
            FlagHelpers.Sender.send(tracker, false, 3)
        }
        // Either condition finishes the activity, but only shouldFinish is returned. A finish
        // caused only by a channel match therefore returns false, and initData skips its event.
        if (shouldFinish || sameChannel) this.finish()
        return shouldFinish
    }

    override fun finish() {
        // Logs the current isFinishing value, then calls super.finish only while the activity is
        // not yet finishing. checkCallState can run from both initData and afterInitConfig, and
        // this guard stops the repeat calls from reaching Activity.finish.
        Logger.info(LOG_TAG, String(decodeChars("jmrmwl mwJmrmwlmrkA")) + isFinishing)
        if (!this.isFinishing) {
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs after the superclass has handled the result. Without a fragment or session only the
        // superclass sees it.
        super.onActivityResult(requestCode, resultCode, data)
        (this.callFragment?.session)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super.onBackPressed is never called, so back does not close the activity by itself. The
     * session's onReady decides, and without a fragment or session the press is ignored.
     */
    override fun onBackPressed() {
        (this.callFragment?.session)?.onReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26, when checkWindowStyleFlag is true, reflection reads the private mActivityInfo
        // field of Activity and sets its screenOrientation to unspecified. This happens before
        // super.onCreate, so the superclass starts with no fixed orientation. A reflection failure
        // is printed and swallowed, and creation continues.
        if (Build.VERSION.SDK_INT == 26) {
            if (ActivityTracker2.checkWindowStyleFlag(this)) {
                try {
                    val activityField = Activity::class.java.getDeclaredField("mActivityInfo")
                    activityField.setAccessible(true)
                    (activityField[this] as ActivityInfo).screenOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    // Turns accessibility off again. This is skipped if the write throws, because
                    // control jumps to the catch block.
                    activityField.setAccessible(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onCreate(savedInstanceState)
        // Stores this class name in ConfigHolder after the superclass has created the activity.
        ConfigHolder.activityName = CallActivity::class.java.name
    }

    override fun onDestroy() {
        // Reset before anything else, so the flag is true again even if a later step throws, such
        // as the IllegalStateException below.
        launchAllowed = true
        super.onDestroy()
        Logger.info(
            LOG_TAG,
            ReviewConfig.fixAd("egxmzmx} hiwxvs}")
        )
        // FollowCallController is resolved through RalraTia and released only when
        // UserRepository.isAnchorUser is false. If no instance is registered, onDestroy throws an
        // IllegalStateException after the superclass has already run.
        if (!UserRepository.isAnchorUser()) {
            val service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                ?: throw IllegalStateException(
                    MessageBuilder2.buildMessage(
                        "Riih mqtp ",
                        StringBuilder(),
                        FollowCallController::class.java,
                        " mrxivjegi"
                    ).toString()
                )
            val controller = service as FollowCallController
            controller.release()
        }
        // LiveRoomActivity and LiveRoomActivity2 name the same class, so two distinct classes are
        // checked. OfflineResources sync and LogQueue start only when no instance of either is
        // tracked.
        if (!ActivityTracker2.hasAnyActivityOfClasses(
                LiveRoomActivity::class.java, LiveRoomActivity2::class.java,
                PrivateRoomActivity::class.java
            )
        ) {
            Logger.info(
                ReviewConfig.fixAd("Sjjpmri[ifYxmpw"),
                ReviewConfig.fixAd("viwxevxGligoEppViwsyvgiwGsrjmk")
            )
            OfflineResources.startSync()
            LogQueue.start()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Runs after the superclass. Without a fragment or session the intent reaches only the
        // superclass.
        super.onNewIntent(intent)
        (this.callFragment?.session)?.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        Logger.info(LOG_TAG, String(decodeChars("hu1gepp srTeywi")))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The session gets each result first, then CameraHelper gets the same permissions and
        // grants under a fixed tag.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (this.callFragment?.session)?.onPermissionResult(requestCode, permissions, grantResults)
        CameraHelper.onPermissionResult(permissions, grantResults, String(decodeChars("gepp")))
    }

    override fun onResume() {
        super.onResume()
        Logger.info(LOG_TAG, String(decodeChars("hu1gepp srViwyqi0lerhpiViwyqiGeqive")))
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * A sticky subscription on the main thread, so a ChannelEvent posted before registration can
     * still arrive and set pendingCallId before checkCallState reads it. Cancel stores the value,
     * Error is only logged, and every other type is ignored.
     */
    fun registerMsg(p: ChannelEvent) {
        when (p.type) {
            CallCancelReason.Cancel -> this.pendingCallId = p.value
            CallCancelReason.Error -> Logger.info(
                LOG_TAG,
                String(decodeChars("gepp sttwmxi irh"))
            )
            else -> {}
        }
    }

    /**
     * The only place in this file that clears launchAllowed and builds the Intent for
     * CallActivity.
     */
    object CallLauncher {

        fun launchCall(
            v: ContextWrapper,
            outgoing: Boolean,
            caller: CallUser,
            callerLevel: String,
            otmConfig: CallData,
            extraInfo: CallExtraInfo,
            reuseTask: Boolean = false
        ) {
            // The launch happens only when CallActivity2.isActive is false and the tracked current
            // activity is not a CallActivity2. Otherwise nothing is posted and launchAllowed keeps
            // its value.
            if (!CallActivity2.isActive) {
                val activity = ActivityTracker2.currentActivity
                if (activity !is CallActivity2) {
                    // Cleared before startActivity, so the new instance's checkCallState sees
                    // false. Any instance's onDestroy sets it back.
                    launchAllowed = false
                    // The participant and a TaggedValue with code 4182 are posted before any
                    // analytics event or Intent is built.
                    EventBus.post(CallParticipant(caller, extraInfo, outgoing))
                    EventBus.post(
                        TaggedValue(
                            4182,
                            null
                        )
                    )
                    var agentUid: String? = null
                    // The agent branch runs only for non-interviewees whose transfer reports an
                    // agent. Everyone else falls through to the caller.uid path after this block.
                    if (!GarveFenHelper.isInterviewee()) {
                        val transfer = extraInfo.transfer
                        if (transfer != null && transfer.isAgentExist) {
                            val transfer2 = extraInfo.transfer
                            // The transfer's agentId becomes the target uid and may itself be
                            // null.
                            agentUid = (if (transfer2 != null) transfer2.agentId else null)
                            val channelId: String? = otmConfig.channelId
                            // A missing agoraToken is sent as an empty string, while channelId may
                            // stay null.
                            val accessToken: String = otmConfig.agoraToken ?: ""
                            val paramMap: Int = otmConfig.displayRate
                            val payload: Long = otmConfig.servTime
                            val payloadB64: Boolean = otmConfig.isAllow2Call
                            val typeFlag: Int = otmConfig.signal
                            // Online unless onlineStatus is exactly 0. For example, null gives
                            // true, 0 gives false and 3 gives true.
                            var onlineFlag = false
                            val status = otmConfig.onlineStatus
                            if (status == null || status != 0) {
                                onlineFlag = true
                            }
                            val retryCount = otmConfig.code
                            val retryDelay: Int = otmConfig.retrySec
                            val welcomeGift: GiftInfo? = otmConfig.freeGift
                            // One analytics event per launch carries callTagId, channelId,
                            // callScene, anchorId, the target uid and outgoing.
                            val tracker = AnalyticsTracker(
                                ReviewConfig.fixAd(
                                    "geppcri{cwxevx"
                                )
                            )
                            tracker.putParam(
                                ReviewConfig.fixAd("geppcxekcmh"),
                                extraInfo.callTagId.toString()
                            )
                            tracker.putParam(
                                ReviewConfig.fixAd("glexcmh"),
                                channelId
                            )
                            tracker.putParam(
                                ReviewConfig.fixAd("wgiri"),
                                extraInfo.callScene.toString()
                            )
                            // If the transfer or anchorId is null, Kotlin's Any?.toString() sends
                            // the text "null" instead of leaving the value out.
                            tracker.putParam(
                                ReviewConfig.fixAd("erglsvcmh"),
                                extraInfo.transfer?.anchorId.toString()
                            )
                            tracker.putParam(
                                ReviewConfig.fixAd("xevkixcymh"),
                                agentUid
                            )
                            tracker.putParam(
                                ReviewConfig.fixAd("mwcmrgsqmrk"),
                                outgoing.toString()
                            )
                            FlagHelpers.Sender.send(tracker, false, 3)

                            val launchIntent = Intent()
                            var context: Context = v
                            // Interviewees keep v and add NEW_TASK. Otherwise a non-Activity v is
                            // replaced by the top visible activity from ActivityTracker2, and
                            // NEW_TASK is added only when no such activity exists, because Android
                            // needs that flag to start an activity from a non-Activity context.
                            if (GarveFenHelper.isInterviewee()) {
                                launchIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            } else if (v !is Activity) {
                                val topActivity =
                                    ActivityTracker2.findTopVisibleActivity(true)
                                if (topActivity != null) {
                                    context = topActivity
                                } else {
                                    launchIntent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                }
                            }
                            // reuseTask defaults to false, so SINGLE_TOP is normally added. A
                            // CallActivity already on top then gets onNewIntent, which this class
                            // passes to the session, instead of a new instance.
                            if (!reuseTask) {
                                launchIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                            }
                            launchIntent.setClass(
                                context,
                                CallActivity::class.java
                            )
                            // There are 17 extras, built from the arguments, otmConfig and
                            // extraInfo, and the last one is always 0. Their keys must match the
                            // other branch exactly, because the receiver cannot tell which branch
                            // filled the Intent.
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cMWcMRGSQMRK"),
                                outgoing
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cXEVKIXcYMH"),
                                agentUid
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cGLERRIPcMH"),
                                channelId
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cEKSVEcXSOIR"),
                                accessToken
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cVEXI"),
                                paramMap
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cVIUYIWXcGEPPcXMQI"),
                                payload
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cMWcIRSYKL"),
                                payloadB64
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cGEPPcJVSQ"),
                                callerLevel
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cGEPPcI\\XVEcMRJS"),
                                extraInfo
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cWMKREP"),
                                typeFlag
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("SRPMRIcWXEXYW"),
                                onlineFlag
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cGEPPcGSHI"),
                                retryCount
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cVIXV]WIG"),
                                retryDelay
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cJVIIcKMJX"),
                                welcomeGift
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cGEPPcHEXE"),
                                otmConfig
                            )
                            launchIntent.putExtra(
                                ReviewConfig.fixAd("OI]cHMEPSKc[EMXcWIGSRH"),
                                0
                            )
                            context.startActivity(launchIntent)
                            // For CallScene.CallBack launched from an Activity, the transition
                            // animation is switched off. A non-Activity context keeps the default
                            // animation.
                            if (extraInfo.callScene == CallScene.CallBack && context is Activity) {
                                context.overridePendingTransition(0, 0)
                            }
                            TrackingState.getInstance()
                            val builder = StringBuilder()
                            // The log line pairs channelId with callerLevel, and
                            // ExtractorLogHelper writes it under LOG_TAG together with reuseTask.
                            LogTextHelper.appendPairs(
                                "wxevxGepp glerripMh>",
                                builder,
                                channelId,
                                "0geppJvsqA",
                                callerLevel
                            )
                            ExtractorLogHelper.logWithFlag("0mwJvsqGeppIrhA", builder, reuseTask, LOG_TAG)
                            // Returns here so the caller.uid path below cannot start a second
                            // activity.
                            return
                        }
                    }
                    // The fallback path, taken by interviewees and by transfers without an agent:
                    // the caller's own uid becomes the target uid.
                    agentUid = caller.uid
                    val channelId2: String? = otmConfig.channelId
                    val accessToken2: String = otmConfig.agoraToken ?: ""
                    val paramMap2: Int = otmConfig.displayRate
                    val payload2: Long = otmConfig.servTime
                    val payloadB642: Boolean = otmConfig.isAllow2Call
                    val typeFlag2: Int = otmConfig.signal
                    var onlineFlag2 = false
                    val status2 = otmConfig.onlineStatus
                    // Same rule as the agent branch: only an onlineStatus of exactly 0 is offline.
                    if (status2 == null || status2 != 0) {
                        onlineFlag2 = true
                    }
                    val retryCount2 = otmConfig.code
                    val retryDelay2: Int = otmConfig.retrySec
                    val welcomeGift2: GiftInfo? = otmConfig.freeGift
                    val tracker2 = AnalyticsTracker(ReviewConfig.fixAd("geppcri{cwxevx"))
                    tracker2.putParam(
                        ReviewConfig.fixAd("geppcxekcmh"),
                        extraInfo.callTagId.toString()
                    )
                    tracker2.putParam(
                        ReviewConfig.fixAd("glexcmh"),
                        channelId2
                    )
                    tracker2.putParam(
                        ReviewConfig.fixAd("wgiri"),
                        extraInfo.callScene.toString()
                    )
                    tracker2.putParam(
                        ReviewConfig.fixAd("erglsvcmh"),
                        extraInfo.transfer?.anchorId.toString()
                    )
                    tracker2.putParam(
                        ReviewConfig.fixAd("xevkixcymh"),
                        agentUid
                    )
                    tracker2.putParam(
                        ReviewConfig.fixAd("mwcmrgsqmrk"),
                        outgoing.toString()
                    )
                    FlagHelpers.Sender.send(tracker2, false, 3)
                    // Same context choice and flag rules as the agent branch.
                    val launchIntentPrimary = Intent()
                    var contextPrimary: Context = v
                    if (GarveFenHelper.isInterviewee()) {
                        launchIntentPrimary.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    } else if (v !is Activity) {
                        val topActivity2 = ActivityTracker2.findTopVisibleActivity(true)
                        if (topActivity2 != null) {
                            contextPrimary = topActivity2
                        } else {
                            launchIntentPrimary.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    }
                    if (!reuseTask) {
                        launchIntentPrimary.addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                    launchIntentPrimary.setClass(
                        contextPrimary,
                        CallActivity::class.java
                    )
                    // Same keys and values as the agent branch, with agentUid as the only
                    // difference.
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cMWcMRGSQMRK"),
                        outgoing
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cXEVKIXcYMH"),
                        agentUid
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cGLERRIPcMH"),
                        channelId2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cEKSVEcXSOIR"),
                        accessToken2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cVEXI"),
                        paramMap2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cVIUYIWXcGEPPcXMQI"),
                        payload2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cMWcIRSYKL"),
                        payloadB642
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cGEPPcJVSQ"),
                        callerLevel
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cGEPPcI\\XVEcMRJS"),
                        extraInfo
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cWMKREP"),
                        typeFlag2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("SRPMRIcWXEXYW"),
                        onlineFlag2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cGEPPcGSHI"),
                        retryCount2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cVIXV]WIG"),
                        retryDelay2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cJVIIcKMJX"),
                        welcomeGift2
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cGEPPcHEXE"),
                        otmConfig
                    )
                    launchIntentPrimary.putExtra(
                        ReviewConfig.fixAd("OI]cHMEPSKc[EMXcWIGSRH"),
                        0
                    )
                    contextPrimary.startActivity(launchIntentPrimary)
                    // Same CallBack rule: no animation, and only when the context is an Activity.
                    if (extraInfo.callScene == CallScene.CallBack && contextPrimary is Activity) {
                        contextPrimary.overridePendingTransition(0, 0)
                    }
                    TrackingState.getInstance()
                    val builder2 = StringBuilder()
                    LogTextHelper.appendPairs(
                        "wxevxGepp glerripMh>",
                        builder2,
                        channelId2,
                        "0geppJvsqA",
                        callerLevel
                    )
                    // Logs the same channel and level line as the agent branch.
                    ExtractorLogHelper.logWithFlag("0mwJvsqGeppIrhA", builder2, reuseTask, LOG_TAG)
                    return
                }
            }
            // Reached only when the guard above rejects the launch. No event or Intent is
            // produced, and launchAllowed is not changed.
            DiagLogger.logChars(
                decodeChars("hu1gepp0mw jeoi gepp0vixyvr gepp"),
                LOG_TAG
            )
        }
    }
}
