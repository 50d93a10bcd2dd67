/*
 * Room component that shows a floating highlights window when a LiveHighlightsCmd for this room
 * arrives on the main thread through EventBus. One tag string both names the window at creation
 * and finds it in FloatWindowManager, so onRelease and the dismissal observer cancel it by that
 * tag. The dismissal LiveData sets highlightsShown, which stops any later window. viewModel28 is
 * lateinit and read in onCreate, so onInitData has to run first.
 */
package app.live.ui4

import app.offline.GarveFenHelper

import analytics.AnalyticsTracker

import android.app.Application
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import app.live.room.activity.LiveRoomActivity

import app.core3.AppApplication

import app.home2.ClickDispatcher

import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd

import app.fragment.AppUtils

import java.util.Arrays

import eventbus.Subscribable

import floatconfig.FloatConfig
import floatenums.FloatMode
import floatenums.FloatScope
import floatenums.FloatSide
import floatpopup.FloatWindow
import floatwindow.FloatWindowManager

import app.live.net.LiveViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.di.EventReporter
import app.live.room.LiveRoomBase
import app.contract.UploadScreen
import strings.StringTable
import eventparams.TrackerParams as TrackParams

@Subscribable
class LiveHighlightsFragment(view: View, owner: LifecycleOwner, flag: Boolean) :
    LiveRoomBase(view, owner, flag) {

    override fun onRelease() {
        val key = StringTable.decodeString("xekcpmziclmkl")
        // Cancel only when a window is registered under the tag; otherwise release does nothing.
        if (FloatWindowManager.windows[key] != null) {
            FloatWindowManager.find(StringTable.decodeString("xekcpmziclmkl"))?.cancel()
        }
    }

    override fun onRoomInfo(e: LiveRoomInfo) {

    }

    private lateinit var viewModel28: LiveViewModel
    override fun onInitData() {
        viewModel28 = ViewModelProvider(host)[LiveViewModel::class.java]
    }

    override fun onCreate() {
        super.onCreate()
        viewModel28.highlightsDismissed.observe(lifecycleOwner) {
            // Set before cancelling, so every later command is ignored even if no window existed.
            highlightsShown = true
            val key = StringTable.decodeString("xekcpmziclmkl")
            if (FloatWindowManager.windows[key] != null) {
                FloatWindowManager.find(StringTable.decodeString("xekcpmziclmkl"))?.cancel()
            }
        }
    }

    override fun bindView(v: View) {

    }

    var highlightsShown = false

    /**
     * 直播消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveHighlights(data: LiveHighlightsCmd) {
        // Only for interviewee accounts before any dismissal, and only when RalraTia provides an
        // UploadScreen.
        if (!highlightsShown && GarveFenHelper.isInterviewee()) {
            // No UploadScreen instance means no window is shown.
            if (RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen::class.java) == null) {
                return
            }
            // The command's live id is compared with the room title from the base class's
            // viewModel, not viewModel28.
            if (data.getLiveId() == viewModel.getRoomTitle()) {
                val key = StringTable.decodeString("xekcpmziclmkl")

                // An existing window is reused: only its R.id.oal child is made visible, so
                // repeated commands never stack windows.
                if (FloatWindowManager.windows[key] != null) {
                    FloatWindowManager.find(StringTable.decodeString("xekcpmziclmkl"))?.let { handle ->
                        handle.contentView()?.findViewById<View>(R.id.oal)?.let {
                            AppUtils.setVisible(it, true)
                        }
                    }
                } else {
                    val b2 = FloatConfig.Builder()
                    // Offsets are given in dp (-2 and 131) and converted to pixels.
                    b2.offsetX =
                        AppUtils.dipToPxFloat(-2)
                    b2.offsetY =
                        AppUtils.dipToPxFloat(131)
                    b2.scope = FloatScope.APP
                    val app = AppApplication.instance
                    // Uses the instance itself when it is an Application, else casts its
                    // application context.
                    b2.application = if (app is Application) app else app.applicationContext as Application
                    b2.layoutView = null
                    // layoutView is null, so the window inflates from layoutId.
                    b2.layoutId = R.layout.pm1
                    b2.draggable = false
                    // The window is not shown over LiveRoomActivity.
                    b2.ignoredClasses.addAll(Arrays.asList(LiveRoomActivity::class.java))
                    b2.snapToEdge = true

                    b2.side = FloatSide.RIGHT_OR_TOP
                    // applySide runs right after side is set, and applyMode right after mode, so
                    // each apply sees the value just assigned.
                    b2.applySide()
                    b2.animated = true
                    b2.mode = FloatMode.Normal

                    b2.applyMode()
                    // Same tag as the lookup key, so later find and cancel calls reach this
                    // window.
                    b2.setTag(StringTable.decodeString("xekcpmziclmkl"))
                    // Clicks go to ClickDispatcher with code 4, bound to this fragment.
                    val dispatcher = ClickDispatcher(this@LiveHighlightsFragment, 4)
                    b2.hasClickCallback = true
                    b2.clickCallback = dispatcher
                    b2.delayMillis = 100
                    // With auto-dismiss off, the window stays until cancelled by tag.
                    b2.autoDismiss = false

                    val spmb = StringTable.decodeString("wls{")
                    val spmc = StringTable.decodeString("erglsv")
                    val tracker = AnalyticsTracker(StringTable.decodeString("qsqirxcpmziclmklpmklx"))
                    TrackParams.putTwoMappings("izirxcegxmsr", tracker, spmb, "vspi", spmc)
                    // The impression event is reported before the window is shown.
                    EventReporter.report(tracker, false, 3)
                    (FloatWindowManager.create(b2.build()) as FloatWindow).show()
                }

            }
        }
    }
}
