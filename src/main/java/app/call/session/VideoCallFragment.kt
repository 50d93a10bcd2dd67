/*
 * Runs a video call screen: lifecycle callbacks track whether it is resumed, lay out the
 * placeholder and controls views, and attach a drag touch listener to the video container, while a
 * lazily built video event handler gets its callbacks in createAgoraHandler. Events reaching
 * shouldConsume on the "video", "video_audio" or "all" channels are matched by event id and
 * forwarded to the view model and its call view through methods such as setMuted, hangUp and
 * startCall. startCallUi sets the shared initialized flag, which the face-detection result event
 * checks before it records anything. checkPermissions keeps its last result in permissionsGranted
 * to spot a newly granted state, and onDestroy reports the handler's stream and link statistics.
 */
package app.call.session

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import analytics.AnalyticsTracker
import logging.Logger
import app.bootstrap2.CallScene
import app.call.message.CallMessageSender
import app.device.DeviceCheck
import app.lazy.CommonUtils
import unnamed.LogHelper
import app.params.ParamHelper
import androidx.core.content.PermissionChecker
import app.di.EventReporter
import app.report2.ReportSender
import app.stats.LinkStats
import app.stats.StreamStats
import app.text.StringUtils
import app.text.TextSplitter
import eventparams.TrackerParams as TrackParams
import app.util.LogFormat
import app.util.Optionals
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler
import com.syradex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraVideoEventHandler
import eventbus.Subscribable
import unnamed.BuilderUtils
import unnamed.EventUtils

/**
 * Video call screen: shows the local preview, reacts to call events and reports
 * call and permission statistics.
 */
@Subscribable
class VideoCallFragment : Frame() {
    companion object {
        @JvmField
        val TAG: String

        /**
         * Builds TAG once per class load: each character of the literal whose code is in 33..127
         * is passed to DB.hW with these arguments, a negative result is wrapped by adding 94, and
         * 33 is added back; other characters are copied unchanged. The result is then prefixed to
         * the class's simple name.
         */
        init {
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var c = "hu1"[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            TAG = String(chars) + VideoCallFragment::class.java.simpleName
        }

        /** Decodes an inline-obfuscated string into its characters. */
        private fun decodeChars(encoded: String): CharArray {
            // Only codes 33..127 are shifted; spaces and other characters pass through, so word
            // breaks survive. Kotlin's % keeps the sign of the dividend, hence the +94 wrap: code
            // 40 gives 3, then 36, while code 33 gives -4, wraps to 90 and ends at 123.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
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
            return chars
        }

        /**
         * Reports a call event for the given fragment; flag only decides which key
         * EventUtils.resolveKey returns for the phone number. If callRecord or its extraInfo is
         * null, the matching parameter is put as null, not skipped.
         */
        @JvmStatic
        fun trackCallEvent(fragment: VideoCallFragment, flag: Boolean) {
            Logger.info(TAG, StringUtils.decode("ywiv nsmr wxevx gepp"))
            val cmCallStatsReporter = AnalyticsTracker(StringUtils.decode("sttscywivcirxiv"))
            val key = EventUtils.resolveKey(flag, cmCallStatsReporter, StringUtils.decode("i|x4"), "glexcmh")
            cmCallStatsReporter.putParam(key, fragment.callRecord?.phoneNumber)
            cmCallStatsReporter.putParam(StringUtils.decode("geppcxekcmh"), fragment.callRecord?.extraInfo?.callTagId)
            EventReporter.report(cmCallStatsReporter, false, 3)
        }
    }

    /**
     * Starts true so the first checkPermissions call is not treated as a change from denied to
     * granted; it is overwritten at the end of every check.
     */
    var permissionsGranted = true

    val maxRetries = 10
    var pendingState = 0
    var previewBounds: Rect? = null
    var maxItems = 0
    /**
     * Both timestamps are taken when the fragment object is constructed, not when the lifecycle
     * methods run.
     */
    var createdAt = System.currentTimeMillis()
    var resumedAt = System.currentTimeMillis()
    var sampleRate = 0
    var callStartTime = 0L
    var resumed = false

    // Created on first use
    val eventHandler = Optionals.Lazy<AgoraVideoEventHandler> {
        // Reads callRecord only on the first access of eventHandler.value, so the phone number and
        // extra info are those present at that moment.
        val record = callRecord
        AgoraVideoEventHandler(record?.phoneNumber, record?.extraInfo)
    }
    var controlsView: View? = null
    var placeholderView: View? = null

    var retryCount = 0
    /**
     * Attached to videoContainer in onFinish; it holds a reference back to this fragment.
     */
    val touchListener = DragTouchListener(this, 0)

    /**
     * Reads the shared handler's two statistics objects and, for each, sends one analytics event
     * and writes one log line built from the same values.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, StringUtils.decode("srHiwxvs}"))
        // The AgoraVideoEventHandler instance is used through its AgoraOtherEventHandler type
        // here; otherStats and callStats are read from it.
        val handler: AgoraOtherEventHandler = eventHandler.value

        // The cast throws if otherStats holds anything other than StreamStats, which would abort
        // the rest of onDestroy.
        val streamStats = handler.otherStats.value as StreamStats
        // Captured once so the event's time parameter and the log line below carry the same value.
        val timeMillis = System.currentTimeMillis().toString()
        val peerStates = streamStats.peerStates.toString()
        val ownStates = streamStats.ownStates.toString()
        val peerExtraStates = streamStats.peerExtraStates.toString()
        val ownExtraStates = streamStats.ownExtraStates.toString()
        val stateEvent = AnalyticsTracker(StringUtils.decode("geppczmhisceyhmscwxexi"))
        stateEvent.putParam(StringUtils.decode("glexcmh"), streamStats.sessionId)
        stateEvent.putParam(StringUtils.decode("geppcxekcmh"), streamStats.sessionTag)
        stateEvent.putParam(StringUtils.decode("psgepYwivMh"), streamStats.ownId)
        // ParamHelper.putPair takes the tracker first, while TrackParams.putPair takes the first
        // key first and the tracker second; keep the order when adding parameters.
        ParamHelper.putPair(stateEvent, StringUtils.decode("viqsxiYwivMh"), streamStats.peerId, "viqsxiZmhisWxexiQet", peerStates)
        TrackParams.putPair("psgepZmhisWxexiQet", stateEvent, ownStates, "viqsxiEyhmsWxexiQet", peerExtraStates)
        TrackParams.putPair("psgepEyhmsWxexiQet", stateEvent, ownExtraStates, "xmqiQmppmw", timeMillis)
        EventReporter.report(stateEvent, false, 3)
        // The log line repeats the event's fields in text form and is logged under the stream
        // statistics' own tag, not TAG.
        val builder = StringBuilder()
        builder.append(StringUtils.decode("geppczmhisceyhmscwxexi > ! psgepYwivMh > "))
        BuilderUtils.appendWithSuffix(builder, streamStats.ownId, " 0  viqsxiYwivMh > ")
        BuilderUtils.appendWithSuffix(builder, streamStats.peerId, " 0  glerripMh ")
        LogFormat.appendAll(builder, streamStats.sessionId, " 0 psgepZmhisWxexiQet > ", ownStates, " 0  geppcxekcmh ")
        LogFormat.appendAll(builder, streamStats.sessionTag, "  viqsxiZmhisWxexiQet > ", peerStates, "0  psgepEyhmsWxexiQet > ")
        LogFormat.appendAll(builder, ownExtraStates, "0  viqsxiEyhmsWxexiQet > ", peerExtraStates, "0  xmqiQmppmw > ")
        val stateLog = EventUtils.appendAndBuild(builder, timeMillis, " #")
        Logger.info(streamStats.tag, stateLog)

        // Same sequence for link statistics, with its own timestamp, so the two events can differ
        // by a few milliseconds.
        val linkStats = handler.callStats.value as LinkStats
        val linkTime = System.currentTimeMillis().toString()
        val ownLinkStates = linkStats.ownStates.toString()
        val peerLinkStates = linkStats.peerStates.toString()
        val linkEvent = AnalyticsTracker(StringUtils.decode("eppcqmpicuyepmx}"))
        linkEvent.putParam(StringUtils.decode("psgepYwivMh"), linkStats.ownId)
        linkEvent.putParam(StringUtils.decode("viqsxiYwivMh"), linkStats.peerId)
        linkEvent.putParam(StringUtils.decode("glexcmh"), linkStats.sessionId)
        ParamHelper.putPair(linkEvent, StringUtils.decode("geppcxekcmh"), linkStats.sessionTag, "psgepUyepmx}Qet", ownLinkStates)
        TrackParams.putPair("viqsxiUyepmx}Qet", linkEvent, peerLinkStates, "xmqiQmppmw", linkTime)
        EventReporter.report(linkEvent, false, 3)
        val builder2 = StringBuilder()
        builder2.append(StringUtils.decode("eppcqmpicuyepmx} > ! psgepYwivMh > "))
        BuilderUtils.appendWithSuffix(builder2, linkStats.ownId, " 0 viqsxiYwivMh > ")
        BuilderUtils.appendWithSuffix(builder2, linkStats.peerId, " 0 glerripMh ")
        LogFormat.appendAll(builder2, linkStats.sessionId, " 0 psgepUyepmx}Qet > ", ownLinkStates, " 0  viqsxiQetWxvmrk > ")
        val linkLog = builder2.append(peerLinkStates).append(StringUtils.decode("0 xmqiQmppmw > ")).append(linkTime)
            .append(StringUtils.decode(" #")).toString()
        Logger.info(linkStats.tag, linkLog)
    }

    override fun onResume() {
        super.onResume()
        Logger.info(StringUtils.decode("hu1gepp"), StringUtils.decode("viwyqi"))
        // Set only after super.onResume() returns; onPause clears it before logging.
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        Logger.info(StringUtils.decode("hu1gepp"), StringUtils.decode("srTeywi"))
    }

    override fun onFinish() {
        super.onFinish()
        Logger.info(TAG, String(decodeChars("hu1gepp mrmxZmi{")))
        // If rootView is null, both lookups give null and the placeholder stays in its previous
        // state.
        placeholderView = rootView?.findViewById(R.id.fns)
        placeholderView?.visibility = View.VISIBLE
        controlsView = rootView?.findViewById(R.id.flg)
        // Nothing is attached if videoContainer is null at this point.
        videoContainer?.setOnTouchListener(touchListener)
    }

    /**
     * Wires the callbacks into the shared event handler and returns it.
     */
    override fun createAgoraHandler(): AgoraVideoEventHandler {
        // Every callback object below receives this fragment; the property each one is stored in
        // is as written here, so check the callback class itself before relying on its name.
        val handler = eventHandler.value
        handler.onCallEnded = TickCallback(this)
        handler.onReconnecting = HangupCallback(this)
        handler.onUidChanged = TimeoutCallback(this)
        handler.onFirstFrame = StartCallback(this)
        handler.onUserJoined = EndCallback(this)
        handler.onCallStarted = OfflineCallback(this)
        handler.onError = ErrorCallback(this)
        handler.onVolumeIndicated = VolumeIndicateCallback(this)
        handler.onNetworkQualityChanged = NetworkQualityCallback(this)
        handler.onMuteChanged = MuteChangedCallback(this)
        // Returns the same lazily created instance that was just configured.
        return eventHandler.value
    }

    override fun shouldConsume(str: String, eventId: String, data: Any?): Boolean {
        // The super result is ignored; only the channel filter and the cases below decide the
        // return value.
        eventBusLog(str, eventId, data)
        super.shouldConsume(str, eventId, data)
        // Events on any other channel are never consumed, whatever their id.
        if (str != "video" && str != "video_audio" && str != "all") {
            return false
        }
        // Event names are matched by hash first, then against their decoded text
        when (eventId.hashCode()) {
            -2129808928 -> {
                // If N1_2.fg returns false for the decoded name and the id, the event is left
                // unconsumed for other handlers.
                if (!N1_2.fg(decodeChars("wxevxGepp"), eventId)) {
                    return false
                }
                // Non-Boolean data is still reported as consumed, with no change; the other
                // Boolean cases below behave the same way.
                if (data is Boolean) {
                    viewModel?.setCallActive(data)
                }
                return true
            }

            -1476588954 -> {
                if (!N1_2.fg(decodeChars("w{mxglZmhisTvizmi{Zmi{"), eventId)) {
                    return false
                }
                viewModel?.release()
                return true
            }

            -1441446939 -> {
                if (!N1_2.fg(decodeChars("irefpiJegiHixigxmsr"), eventId)) {
                    return false
                }
                if (data is Boolean) {
                    val listener = viewModel
                    if (listener != null) {
                        // When DeviceCheck.isRestricted() is true, the call view is left alone but
                        // faceDetectionEnabled is still stored, which later gates face-detection
                        // results.
                        if (!DeviceCheck.isRestricted()) {
                            listener.callView?.enableFaceDetection(data)
                        }
                        listener.faceDetectionEnabled = data
                    }
                }
                return true
            }

            -1412808770 -> {
                if (eventId != StringUtils.decode("erw{iv")) {
                    return false
                }
                // Only the LiveCall scene sends the call message, using the view model's peer,
                // call id and last timestamp.
                val callScene = callRecord?.extraInfo?.callScene
                if (callScene == CallScene.LiveCall) {
                    val listener = viewModel
                    if (listener != null) {
                        val callInfo = listener.callInfo
                        CallMessageSender.sendCallMessageWithId(
                            4,
                            listener.peerUid,
                            listener.callId,
                            callInfo,
                            StringUtils.decode(""),
                            1,
                            listener.lastTimestamp,
                            0,
                            callInfo.callTagId ?: StringUtils.decode("")
                        )
                    }
                }
                // The notification is shown for every scene before the Interview check.
                viewModel?.showNotification(callRecord?.durationSec, activity)
                // For Interview calls the call UI starts here and the event is consumed before any
                // statistics are reported.
                if (viewModel?.callInfo?.callScene == CallScene.Interview) {
                    startCallUi()
                    notifyEvent(StringUtils.decode("erglsvcywiv"), StringUtils.decode("ywivZmhisMrxivzmi{"), true)
                    return true
                }
                val durationSec = callRecord?.durationSec
                if (activity != null && durationSec != null) {
                    val record = callRecord
                    // The report needs an activity, a duration, an avatar, a phone number and
                    // CommonUtils.sharedIndex equal to 2; every path through this case returns
                    // true.
                    if (record != null && record.avatar != null && record.phoneNumber != null && CommonUtils.sharedIndex == 2) {
                        val cmCallStatsReporter = AnalyticsTracker(StringUtils.decode("pmzmrkcrsxcgeppfegocpijxcpmzicvssq"))
                        cmCallStatsReporter.putParam(StringUtils.decode("glexcmh"), callRecord?.phoneNumber)
                        cmCallStatsReporter.putParam(StringUtils.decode("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
                        EventReporter.report(cmCallStatsReporter, false, 3)
                        return true
                    }
                }
                return true
            }

            -1224574323 -> {
                if (!N1_2.fg(decodeChars("lerkyt"), eventId)) {
                    return false
                }
                viewModel?.hangUp()
                return true
            }

            -1205405660 -> {
                if (!N1_2.fg(decodeChars("psgepQyxi"), eventId)) {
                    return false
                }
                if (data is Boolean) {
                    viewModel?.setLocalMuted(data)
                }
                return true
            }

            -1115055203 -> {
                if (eventId != StringUtils.decode("lerhpiJegiHixigxmsrViwypx")) {
                    return false
                }
                // Before startCallUi has run, results are dropped but the event still counts as
                // consumed.
                if (!initialized.get()) {
                    return true
                }
                // A data value of true is stored as 0 and sends no analytics event; anything else,
                // including non-Boolean data, is stored as the current time.
                val timestamp = if (data is Boolean && data) 0L else System.currentTimeMillis()
                val listener = viewModel
                if (listener != null) {
                    Logger.d("g", StringUtils.decode("ythexiJegiHixigxmsrViwypx fijsvi > ") + listener.faceResults)
                    val separators = arrayOf(StringUtils.decode("0"))
                    val separator = separators[0]
                    // Entries are added only while the split count is below maxFaceResults and
                    // detection is enabled; otherwise faceResults is unchanged.
                    if (TextSplitter.split(listener.faceResults, separators, 0, 6).size < listener.maxFaceResults &&
                        listener.faceDetectionEnabled
                    ) {
                        // The first entry is the bare timestamp; later ones are appended after the
                        // separator, so two misses at T1 and T2 give T1, separator, T2.
                        listener.faceResults = if (listener.faceResults.length > 0) {
                            listener.faceResults + separator + timestamp
                        } else {
                            timestamp.toString()
                        }
                        LogFormat.appendAndLog(
                            StringBuilder().append(StringUtils.decode("ythexiJegiHixigxmsrViwypx ejxiv > ")),
                            listener.faceResults,
                            Logger,
                            "g"
                        )
                        // A stored 0 marks a true result, so only stored times are reported.
                        if (timestamp != 0L) {
                            val eventType = StringUtils.decode("lmhmrkcjegi")
                            val cmCallStatsReporter = AnalyticsTracker(StringUtils.decode("jegicvigskrmxmsr"))
                            cmCallStatsReporter.putParam(StringUtils.decode("x}ti"), eventType)
                            EventReporter.report(cmCallStatsReporter, false, 3)
                        }
                        return true
                    }
                }
                return true
            }

            -339046519 -> {
                if (!N1_2.fg(decodeChars("wls{Qewo"), eventId)) {
                    return false
                }
                if (data is Boolean) {
                    // Without a controls view the event is consumed and nothing changes.
                    val controls = controlsView ?: return true
                    controls.visibility = if (!data) View.GONE else View.VISIBLE
                }
                return true
            }

            -127175153 -> {
                if (!N1_2.fg(decodeChars("stirGeqive"), eventId)) {
                    return false
                }
                if (data is Boolean) {
                    val listener = viewModel
                    if (listener != null) {
                        val open = data
                        Logger.info("g", String(decodeChars("gepp stir geqive ")) + open)
                        // Open disables local audio, closed calls onCallConnected; in both cases
                        // local video is muted exactly when the camera is closed.
                        if (open) {
                            listener.callView?.setLocalAudioEnabled(false)
                        } else {
                            listener.callView?.onCallConnected()
                        }
                        listener.callView?.muteLocalVideoStream(!open)
                    }
                    val action = if (data) String(decodeChars("stir")) else String(decodeChars("gpswi"))
                    // Sent whenever data is Boolean, even if viewModel is null.
                    ReportSender.sendRequestWithOptions(action, null, null, 6)
                }
                return true
            }

            878556707 -> {
                if (!N1_2.fg(decodeChars("rsxIrsykl"), eventId)) {
                    return false
                }
                val listener = viewModel
                if (listener != null) {
                    // The flag is set before the volume call, so code reading isDialing sees true
                    // during onVolumeChanged.
                    listener.isDialing.set(true)
                    LogHelper.logChars(decodeChars("hu1gepp srTpe}Ijjigx rsQsri}Vmrk"), "g")
                    listener.callView?.onVolumeChanged(1, 0)
                }
                return true
            }

            1332749620 -> {
                if (!N1_2.fg(decodeChars("zmhisQyxi"), eventId)) {
                    return false
                }
                if (data is Boolean) {
                    viewModel?.setMuted(data)
                }
                return true
            }
        }
        // Reached for any hash not listed above, so unknown ids are never consumed.
        return false
    }

    /**
     * Starts the call once and shows the video and audio containers.
     */
    fun startCallUi() {
        // The flag is set before startCall, so a second call, including one made while startCall
        // is running, returns at once.
        if (initialized.get()) return
        initialized.set(true)
        Logger.info(TAG, String(decodeChars("hu1gepp gsrrigxZmhisWyg")))
        viewModel?.startCall()
        videoContainer?.visibility = View.VISIBLE
        audioContainer?.visibility = View.VISIBLE
    }

    /**
     * Checks the required permissions, resumes or pauses the local preview accordingly
     * and reports missing permissions.
     */
    fun checkPermissions() {
        val context = this.activity

        val permissions = arrayOf(
            StringUtils.decode("erhvsmh2tivqmwwmsr2GEQIVE"),
            StringUtils.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")
        )
        var allGranted = true

        for (element in permissions) {
            // With &&, once one permission is denied the remaining checks are skipped; 0 is
            // PermissionChecker's granted result.
            allGranted = allGranted && PermissionChecker.checkSelfPermission(context, element) == 0
        }

        Logger.info(
            StringUtils.decode("hu1gepp"),
            StringUtils.decode("qLewTivqmwwmsrA") + (this.permissionsGranted) + StringUtils.decode("0gligoTivqmwwmsrA") + allGranted
        )

        // Only the change from denied on the previous check to granted now calls onCallEnded;
        // granted-to-granted, granted-to-denied and denied-to-denied all disable local audio
        // instead.
        if (!(this.permissionsGranted) && allGranted) {
            val listener = viewModel
            if (listener != null) {
                LogHelper.logChars(decodeChars("hu1viWxevxTviZmi{"), "g")
                listener.callView?.onCallEnded()
            }
        } else {
            viewModel?.callView?.setLocalAudioEnabled(false)
        }

        // Report missing permissions
        if (!allGranted) {
            val cmCallStatsReporter = AnalyticsTracker(StringUtils.decode("gligoctivqmwwmsr"))
            // Calling toString on these nullable values gives the text "null" when the view model
            // or field is missing, so those parameters are never null.
            cmCallStatsReporter.putParam(StringUtils.decode("geppcxekcmh"), viewModel?.callInfo?.callTagId.toString())
            cmCallStatsReporter.putParam(StringUtils.decode("glexcmh"), viewModel?.callId)
            cmCallStatsReporter.putParam(StringUtils.decode("wgiri"), viewModel?.callInfo?.callScene.toString())
            cmCallStatsReporter.putParam(StringUtils.decode("erglsvcmh"), viewModel?.callInfo?.transfer?.anchorId.toString())
            cmCallStatsReporter.putParam(StringUtils.decode("xevkixcymh"), viewModel?.peerUid)
            cmCallStatsReporter.putParam(StringUtils.decode("mwcmrgsqmrk"), viewModel?.isOutgoing.toString())
            EventReporter.report(cmCallStatsReporter, false, 3)
        }

        // Stored last so the next call compares against this result; a denied check followed by a
        // granted one takes the first branch above.
        this.permissionsGranted = allGranted
    }
}
