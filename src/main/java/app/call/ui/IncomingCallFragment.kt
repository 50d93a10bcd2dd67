/*
 * Drives the incoming-call screen on top of CallDetailFragment. onFinish looks up the views and
 * starts loadUserInfo on an IO coroutine, which fetches the caller's record and then, on the main
 * thread, binds the name and tip, both avatars and the choice of answer button. onCreateView
 * reports the ring sound, sends an analytics event and starts observing the view model. onResume
 * refreshes showCallHint from remote config, and shouldConsume reads the same flag when it handles
 * the call events passed to this screen.
 */
package app.call.ui

import com.syradex.lib.cloudconfig.core.ConfigManager
import FormatUtil.MessageBuilder2
import app.strings.ReviewConfig
import app.platform.view.CallUiHelper
import app.user.UserRepository
import app.ringer.RingerReporter
import app.activity.ActivityTracker2 as AppState
import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.block.Providers
import app.block.UserInfoRepository
import app.image3.ImageLoader
import logging.Logger
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import com.google.android.material.imageview.ShapeableImageView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomingCallFragment : CallDetailFragment() {
    /**
     * These view fields stay null until onFinish assigns them; loadUserInfo and onCreateView read
     * them and skip any that are still null.
     */
    var rootLayout: ConstraintLayout? = null
    var selfAvatar: ShapeableImageView? = null
    var peerAvatar: ShapeableImageView? = null
    var statusText: TextView? = null
    var switchView: View? = null
    /**
     * Refreshed on every onResume and also read by shouldConsume, so it holds the value from the
     * most recent resume.
     */
    var showCallHint = false

    override fun onResume() {
        super.onResume()
        // Uses false when the config entry gives no value for the key.
        showCallHint = ConfigManager.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrcgepp"))
            .getBoolean(ReviewConfig.decodeString("mwcstircgeqivectvi"), false)
        val TAG = ReviewConfig.decodeString("ErglsvMrgsqmrkGeppGsqtsrirx")
        MessageBuilder2.appendAndLog(StringBuilder().append(ReviewConfig.decodeString("hu1gepp mwStirGeqiveTviA")), showCallHint, TAG)
        // The switch event is emitted only when all three checks pass. A null callRecord gives a
        // null location, which never equals the scene code, so that check passes.
        if (showCallHint) {
            if(!UserRepository.isFaceRecognitionRequired()){
                if (callRecord?.location != EventScene.LiveRoomIncomingCall.getSceneCode()) {
                    notifyEvent(ReviewConfig.decodeString("zmhis"),ReviewConfig.decodeString("w{mxglZmhisTvizmi{Zmi{"),true)
                }
            }
        }
    }

    override fun onCreateView() {
        super.onCreateView()
        RingerReporter.reportRingerSound(callRecord?.phoneNumber, AVChatSoundPlayer.RingerTypeEnum.RING)
        // The parameters are the peer phone number, the call tag id, two fixed flag strings and
        // the foreground state as the text "true" or "false".
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("fijsvicgsrrigxcgeppcgsqtsrirx"))
        tracker.putParam(ReviewConfig.decodeString("glexcmh"), callRecord?.phoneNumber)
        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
        tracker.putParam(ReviewConfig.decodeString("mwcmrgsqmrk"), ReviewConfig.decodeString("xvyi"))
        tracker.putParam(ReviewConfig.decodeString("mwcerglsv"), ReviewConfig.decodeString("xvyi"))
        tracker.putParam(ReviewConfig.decodeString("jm|cxmqi"), AppState.isForeground.toString())

        FlagHelpers.DefaultFlags.applyFlag(tracker, false)
        // Nothing is launched when contextHolder is null. Main.immediate runs the observer at once
        // when the caller is already on the main thread.
        contextHolder
            ?.let { it.lifecycle.coroutineScope }
            ?.launch(Dispatchers.Main.immediate) {
                CallInfoFlowObserver(viewModel)
            }
        // The view is visible only when isInterview is true; a null viewModel hides it.
        switchView?.setVisibility(
            if (viewModel?.isInterview == true) View.VISIBLE else View.GONE
        )
    }

    override fun onFinish() {
        super.onFinish()

        // nameTv and tipTv stay local and are passed to the loader; the other views are kept in
        // fields.
        val nameTv  = view?.findViewById<TextView>(R.id.iny)
        val tipTv   = view?.findViewById<TextView>(R.id.inz)
        rootLayout  = view?.findViewById<ConstraintLayout>(R.id.fqw)
        selfAvatar  = view?.findViewById<ShapeableImageView>(R.id.lcm)
        peerAvatar  = view?.findViewById<ShapeableImageView>(R.id.lf1)
        statusText  = view?.findViewById<TextView>(R.id.it1)
        switchView  = view?.findViewById(R.id.o5c)


        // The repository lookup is a suspend call made off the main thread; loadUserInfo switches
        // back to Main before it touches any views.
        contextHolder
            ?.let { it.lifecycle.coroutineScope }
            ?.launch(Dispatchers.IO) {
                loadUserInfo(nameTv,tipTv)
            }
    }

    /**
     * Every event is logged before filtering, tags and events this screen does not consume
     * included. True means consumed; anything outside these tags or
     * events returns false.
     */
    override fun shouldConsume(tag: String, event: String, data: Any?): Boolean {
        logEvent(tag, event, data)
        // Only these three tags are handled; events under any other tag fall through to false.
        if (tag == "incoming" || tag == "before_connect" || tag == "all") {
            when (event) {
                // This event always hides the loading view and is consumed. It also emits the
                // switch event, but only when showCallHint is true.
                ReviewConfig.decodeString("erw{iv") -> {
                    loadingView?.visibility = View.GONE
                    if(showCallHint){
                        Logger.info(ReviewConfig.decodeString("ErglsvMrgsqmrkGeppGsqtsrirx"),ReviewConfig.decodeString("hu1gepp w{mxgl psgep zmi{"))
                        notifyEvent(ReviewConfig.decodeString("zmhis"),ReviewConfig.decodeString("w{mxglZmhisTvizmi{Zmi{"),true)
                    }
                    return true
                }
                // The let/elvis returns true whether or not loadingView exists, so both of these
                // events are always consumed.
                ReviewConfig.decodeString("gsrrigxWyggiww") -> return loadingView?.let {
                    it.visibility = View.GONE;true
                } ?: true
                ReviewConfig.decodeString("lmhiFijsviGsrrigx") -> return loadingView?.let {
                    it.visibility = View.GONE;true
                } ?: true

                // This event is re-emitted as the switch event without checking showCallHint.
                ReviewConfig.decodeString("mrxivzmi{ZmhisTvizmi{Zmi{") -> {
                    notifyEvent(ReviewConfig.decodeString("zmhis"),ReviewConfig.decodeString("w{mxglZmhisTvizmi{Zmi{"),true)
                    return true
                }
            }
        }
        return false
    }

    override fun getType(): Int {
        return R.layout.ofg
    }

    private suspend fun loadUserInfo(nameTv: TextView?, tipTv: TextView?){
        val userInfo = UserInfoRepository.getUserByAccount(callRecord?.contactName)
        // The gate is read on the IO thread so that only view updates run on Main.
        val isVideo = Providers.abTestGate.asBoolean()
        withContext(Dispatchers.Main) {
            // The name and tip are bound only if a user was found and both views exist. The
            // binding takes its data from callRecord's extraInfo, not from userInfo, and a missing
            // extraInfo skips it.
            if (userInfo != null && nameTv!=null&& tipTv!=null) {
                callRecord?.extraInfo?.let { ext -> CallUiHelper.bindCallInfo(ext, nameTv, tipTv) }
            }
            if(selfAvatar!=null&&peerAvatar!=null){
                ImageLoader.loadWithFallbackDefaults(contextHolder,selfAvatar,  UserRepository.getUserInfo2()?.avatarUrl)
                // The peer avatar uses the fetched user's URL, which is null when no user was
                // found.
                ImageLoader.loadWithFallbackDefaults(contextHolder,peerAvatar,  userInfo?.avatarUrl)
            }
            // Exactly one of the two answer buttons is visible: video when the gate is true, audio
            // otherwise.
            videoCallButton?.visibility = if(isVideo) View.VISIBLE else View.GONE
            audioCallButton?.visibility = if(isVideo) View.GONE else View.VISIBLE
        }
    }
}
