/*
 * Inside a live room, reads config flags and durations, then reacts to event-bus messages and
 * lifecycle callbacks by updating the countdown text, hiding the action view and posting or
 * removing two delayed tasks on mainHandler. onInitData decides through the atomic active flag
 * whether anything runs, and the face and push handlers, observeLiveRoom and the pause and resume
 * hooks check it first. Face events set liveState, room and push events set roomBusy, and
 * setCountdownEnabled combines these with camera support into countdownEnabled. logState snapshots
 * the shared fields into an analytics event at each transition.
 */
package app.live.ui4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner as ue
import app.live.room.LiveRoomBase
import eventbus.Subscribable as BindEventBus
import eventbus.AppEventBus as EventBusUtil
import app.camera.layout.CameraHelper as CameraUtil
import codec.StringCodec
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import common.CommonUtil
import com.syradex.lib.cloudconfig.core.ConfigManager
import org.greenrobot.eventbus.Subscribe as Subscriber
import app.call.model.AppMainEvent as FaceEvent
import app.image3.ImageLoader
import app.live.model2.TaggedValue as LiveRoomEvent
import platform.Platform
import video.AgoraVideoConfig
import plugin.PluginManager
import app.flags2.StatsReporter
import app.livedata2.LiveRoomNotification
import app.di.EventReporter
import service.AnalysisService
import session.SessionState
import tasks.PresenterTask
import analytics.AnalyticsTracker as TrackEvent
import app.ui6.ViewUtils as ViewUtil
import logging.LogUtil
import utils.ResUtil
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class CountdownPresenter(parentView: View, lifecycle: ue) : LiveRoomBase(parentView, lifecycle, false) {

    /**
     * Shown by tickCountdown; onInitData and resetCountdown set it back to countdownTotal, so the
     * default 10 only holds before onInitData.
     */
    var remainingSeconds = 10
    /**
     * Written only by setCountdownEnabled; onFaceEvent picks its branch from it.
     */
    var countdownEnabled = false

    lateinit var actionView: View
    lateinit var countdownView: TextView
    lateinit var avatarView: ImageView

    /**
     * Config value read once in onInitData; onResumed restores liveState to it before
     * refreshLiveState recomputes it.
     */
    var defaultLiveState = true

    var countdownTotal = 10
    /**
     * Both durations come from config with 10 as fallback; autoCloseSeconds is multiplied by 1000,
     * so 10 gives a 10 000 ms delay.
     */
    var autoCloseSeconds = 10
    /**
     * Reset by push event 8193; onFaceEvent derives elapsedSeconds from it by integer division,
     * e.g. 12 500 ms later gives 12.
     */
    var startTimeMillis = System.currentTimeMillis()
    var elapsedSeconds = 0L
    /**
     * Face events handled since the last 8193 push event or release; while it is 0, onFaceEvent
     * logs the state even when it did not change.
     */
    var eventCount = 0
    var pendingCount = 0
    /**
     * Set by room event 4099 and push event 8202, cleared by room events 4098 and 4112 and by
     * every onResumed; while true, setCountdownEnabled yields false and onPaused cancels both
     * tasks.
     */
    var roomBusy = false
    var firstTick = true
    /**
     * Set once in onInitData; while false, the face and push handlers, the avatar loads and the
     * pause and resume hooks do nothing.
     */
    val active = AtomicBoolean(false)
    var liveState = false
    var pendingStart = true
    var autoPlayEnabled = false
    /**
     * countdownTask is reposted by tickCountdown and autoCloseTask by scheduleAutoClose; the face,
     * pause and reset paths remove them from mainHandler.
     */
    val countdownTask = PresenterTask(this, 7)
    val autoCloseTask = com.google.android.exoplayer2.offline.cD(this, 7)

    /**
     * Every flag falls back to true and both durations to 10. E.g. audio enabled with the first
     * flag true gives pendingStart true, autoPlayEnabled false and active true. avatarView is
     * lateinit, so it must be bound before the avatar load at the end.
     */
    override fun onInitData() {
        val settings = ConfigManager.getConfigEntry(StringCodec.decode("ettcym"), StringCodec.decode("pmzicjegichixigxmsr"))
        val primaryEnabled = settings.getBoolean(StringCodec.decode("mwcirefpi"), true)
        val secondaryEnabled = ConfigManager.getConfigEntry(StringCodec.decode("ettcym"), StringCodec.decode("pmzicjegichixigxmsr"))
            .getBoolean(StringCodec.decode("eksvecjegichixigxcirefpi"), true)
        LogUtil.log(TAG, StringCodec.decode("jyHixigxIrefpiA") + primaryEnabled + StringCodec.decode("0eksveJegiHixigxIrefpiA") + secondaryEnabled)
        defaultLiveState = ConfigManager.getConfigEntry(StringCodec.decode("ettcym"), StringCodec.decode("pmzicjegichixigxmsr"))
            .getBoolean(StringCodec.decode("hijeypxclewcjegi"), true)
        liveState = defaultLiveState
        LogUtil.log(TAG, StringCodec.decode("viqsxi qViqsxiHijeypxLewJegiA") + defaultLiveState + StringCodec.decode("0qLewJegiA") + liveState)
        // The two flags depend on opposite results of AgoraVideoConfig.isAudioEnabled(), so at most
        // one of them is true.
        autoPlayEnabled = !AgoraVideoConfig.isAudioEnabled() && secondaryEnabled
        pendingStart = AgoraVideoConfig.isAudioEnabled() && primaryEnabled
        // With audio off and the second flag false, both modes are false and the presenter stays
        // idle.
        active.set(pendingStart || autoPlayEnabled)
        countdownTotal = ConfigManager.getConfigEntry(StringCodec.decode("ettcym"), StringCodec.decode("pmzicjegichixigxmsr"))
            .getInt(StringCodec.decode("gsyrxchs{rcwigsrhw"), 10)
        autoCloseSeconds = ConfigManager.getConfigEntry(StringCodec.decode("ettcym"), StringCodec.decode("pmzicjegichixigxmsr"))
            .getInt(StringCodec.decode("jegicgligocxmqi"), 10)
        remainingSeconds = countdownTotal
        LogUtil.log(TAG, StringCodec.decode("qViqsxiIrefpiA") + active + StringCodec.decode("0qGsyrxHs{rA") + remainingSeconds)
        if (!active.get()) return
        // Prefers the room parameters' anchor avatar, then the view model's current room info; a
        // null URL still goes to the loader with the placeholder.
        val avatarUrl: String? = getAvatarUrl()
        ImageLoader.loadUrlWithPlaceholder(avatarView.context, avatarView, avatarUrl, 0f, DEFAULT_AVATAR_RES)
    }


    /**
     * Looks views up from rootView, not from the inflated argument.
     */
    override fun bindView(inflated: View) {
        val view = rootView

        actionView = view.findViewById(R.id.i4v)
        avatarView = view.findViewById(R.id.ldz)
        countdownView = view.findViewById(R.id.ig6)
    }

    /**
     * Acts only on type 20481 while active and not inactive, and casts data to Boolean.
     * countdownEnabled is recomputed before liveState is overwritten.
     */
    @Subscriber(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFaceEvent(event: FaceEvent) {
        LogUtil.d(TAG, StringCodec.decode("qViqsxiIrefpiA") + active.get() + StringCodec.decode("0qGsyrxHs{rA") + remainingSeconds)
        if (active.get() && !isInactive() && event.type == 20481) {
            val enabled = event.data as Boolean
            setCountdownEnabled(enabled)
            // liveState still holds the previous flag here, so this logs on a change or on the
            // first event after eventCount was reset.
            if (eventCount == 0 || liveState != enabled) {
                LogUtil.log(TAG, StringCodec.decode("qLewJegiA") + enabled + StringCodec.decode("\uff0cmwXmtwA") + countdownEnabled +
                        StringCodec.decode("0XsGeppA") + roomBusy)
            }
            liveState = enabled
            eventCount++
            if (countdownEnabled) {
                scheduleAutoClose()
                elapsedSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
                logState(StringCodec.decode("rscjegi"))
                firstTick = false
            } else {
                // When not resumed, the queued tasks are left in place.
                if (!resumed) return
                resetCountdown()
                mainHandler.removeCallbacks(autoCloseTask)
                mainHandler.removeCallbacks(countdownTask)
            }
        }
    }

    /**
     * Runs whether or not the presenter is active; other types leave roomBusy unchanged.
     */
    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        when (event.type) {
            4099 -> {
                roomBusy = true
                LogUtil.log(TAG, StringCodec.decode("IZIRXcPIEZIcVSSQ"))
            }
            4098, 4112 -> roomBusy = false
        }
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: LiveRoomNotification) {
        if (!active.get() || isInactive()) return
        when (event.type) {
            // Restarts the elapsed-time origin and eventCount, so later face events measure from
            // here.
            8193 -> {
                startTimeMillis = System.currentTimeMillis()
                scheduleAutoClose()
                LogUtil.log(TAG, StringCodec.decode("wxevx pmzi0qLewJegiA") + liveState)
                eventCount = 0
                logState(StringCodec.decode("mrmx"))
            }
            8202 -> roomBusy = true
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        if (!active.get()) return
        // Each update reloads the avatar; a null room info or anchor passes a null URL and the
        // placeholder.
        viewModel.roomInfoLiveData.observe(lifecycleOwner) { roomInfo: LiveRoomInfo? ->
            ImageLoader.loadUrlWithPlaceholder(avatarView.context, avatarView, roomInfo?.anchorInfo?.avatarUrl, 0f, DEFAULT_AVATAR_RES)
        }
    }

    override fun onRelease() {
        // Cleared before logging, so the release event reports a count of 0.
        eventCount = 0
        logState(StringCodec.decode("srchiwxvs}"))
    }

    override fun onPaused() {
        if (!active.get() || isInactive()) return
        ViewUtil.setVisible(actionView, false)
        LogUtil.d(TAG, StringCodec.decode("srTeywi qMwPieziXsGeppA") + roomBusy)
        // When the room is idle, both tasks stay queued through the pause.
        if (roomBusy) {
            mainHandler.removeCallbacks(autoCloseTask)
            mainHandler.removeCallbacks(countdownTask)
        }
    }

    override fun onResumed() {
        // Cleared before the active check, so a busy mark never survives a resume.
        roomBusy = false
        if (active.get() && !isInactive()) {
            liveState = defaultLiveState
            LogUtil.log(TAG, StringCodec.decode("viwyqi qLewJegiA") + liveState)
            refreshLiveState()
            setCountdownEnabled(liveState)
            LogUtil.d(TAG, StringCodec.decode("srViwyqi qLewJegiA") + liveState)
            // Without camera support no auto-close is scheduled, and setCountdownEnabled has
            // already produced false.
            if (CameraUtil.isCameraSupported()) {
                scheduleAutoClose()
            }
        }
    }

    /**
     * With recording and audio both enabled, liveState is true when the analysis service reports
     * at least one result or the session has one; a missing service counts as 0. Otherwise it
     * follows the effect plugin's enabled flag, and a missing plugin or config gives false.
     */
    fun refreshLiveState() {
        if (AgoraVideoConfig.isRecordingEnabled() && AgoraVideoConfig.isAudioEnabled()) {
            LogUtil.log(TAG, StringCodec.decode("gligoMwXvegomrk0geglih qLewJegiA") + SessionState.hasResult)
            val resultCount = RalraTia.RalraTiaCompanion.resolveInstance(AnalysisService::class.java)?.getResultCount() ?: 0
            liveState = resultCount > 0 || SessionState.hasResult
            LogUtil.log(TAG, StringCodec.decode("gligoMwXvegomrk0jegiFieyx}A") + resultCount + StringCodec.decode("0qLewJegiA") + liveState)
        } else {
            liveState = PluginManager.instance.get(EffectModule::class.java)?.config?.enabled == true
            LogUtil.log(TAG, StringCodec.decode("gligoMwXvegomrk Eksve0qLewJegiA") + liveState)
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    fun scheduleAutoClose() {
        LogUtil.log(TAG, StringCodec.decode("gligoJegiHipe}A") + active.get() + StringCodec.decode("\uff0cqLewJegiA") + liveState)
        if (active.get() && !isInactive()) {
            mainHandler.postDelayed(autoCloseTask, autoCloseSeconds * 1000L)
        }
    }

    /**
     * The flag is negated: true always disables the countdown. Flag false, camera supported and
     * room idle give true.
     */
    fun setCountdownEnabled(enabled: Boolean) {
        countdownEnabled = !enabled && CameraUtil.isCameraSupported() && !roomBusy
    }

    fun resetCountdown() {
        LogUtil.d(TAG, StringCodec.decode("lmhiErglsvXmtwYM ") + countdownEnabled)
        ViewUtil.setVisible(actionView, false)
        mainHandler.removeCallbacks(countdownTask)
        // Logs only when the countdown differs from its total.
        if (countdownTotal != remainingSeconds) {
            logState(StringCodec.decode("vigsziv"))
        }
        remainingSeconds = countdownTotal
    }

    /**
     * Writes the value into the formatted text, then reposts countdownTask one second later while
     * it is above 0; at 0 or below it posts an 8197 notification to the event bus instead.
     */
    fun tickCountdown() {
        LogUtil.log(TAG, StringCodec.decode("wls{QiwwekiXi|x qGsyrxHs{rA") + remainingSeconds)
        countdownView.text = ResUtil.format(R.string.ng0, remainingSeconds.toString())
        if (remainingSeconds > 0) {
            mainHandler.postDelayed(countdownTask, 1000L)
        } else {
            EventBusUtil.post(LiveRoomNotification(8197, StringCodec.decode("rscjegi")))
            logState(StringCodec.decode("rscjegicpmzicirh"))
        }
    }

    fun getAvatarUrl(): String? {
        return roomParams?.anchorInfo?.avatarUrl
            ?: viewModel.roomInfoLiveData.value?.anchorInfo?.avatarUrl
    }

    /**
     * Converts each shared field to a string, adds platform, session and stats values, and reports
     * one event; tag names the transition.
     */
    fun logState(tag: String) {
        val event = TrackEvent(StringCodec.decode("pmzicjegichixigx"))
        event.put(StringCodec.decode("x}ti"), tag)
        event.put(StringCodec.decode("rscjegicgsyrx"), pendingCount.toString())
        event.put(StringCodec.decode("lewcjegi"), liveState.toString())
        event.put(StringCodec.decode("mwcfieyx}"), pendingStart.toString())
        event.put(StringCodec.decode("gsyrxcgeppcfego"), eventCount.toString())
        event.put(StringCodec.decode("mwcjmvwx"), firstTick.toString())
        event.put(StringCodec.decode("gyvcgsyrxchs{r"), remainingSeconds.toString())
        event.put(StringCodec.decode("viqsxicgsyrxchs{r"), countdownTotal.toString())
        event.put(StringCodec.decode("viqsxicgligocxmqi"), autoCloseSeconds.toString())
        event.put(StringCodec.decode("psgepcjegicirefpi"), Platform.getType().toString())
        event.put(StringCodec.decode("gsyrxcgeppcfego"), eventCount.toString())
        event.put(StringCodec.decode("xvegocwxexyw"), SessionState.state.toString())
        event.put(StringCodec.decode("hyvexmsr"), elapsedSeconds.toString())
        event.put(StringCodec.decode("pmzicwxexyw"), CommonUtil.level.toString())
        event.put(StringCodec.decode("hijeypxclewcjegi"), defaultLiveState.toString())
        event.put(StringCodec.decode("pmzicmh"), StatsReporter.pageId.toString())
        event.put(StringCodec.decode("qshicx}ti"), StatsReporter.userLevel.toString())
        EventReporter.report(event, false, 3)
    }

    companion object {
        val TAG = StringCodec.decode("hu1") + CountdownPresenter::class.java.simpleName

        val DEFAULT_AVATAR_RES = com.syradex.lite.vibe.app.R.mipmap.ps7
    }
}
