/*
 * Shows or hides a cover overlay for a live room and adds or removes a placeholder fragment when
 * the room switches between solo and PK modes. observeLiveRoom combines the room mode with the
 * pending flag from roomStatusManager and drives the overlay through CoverVisibilityCollector,
 * which reads the views that bindView stored. Mode changes arrive from onLiveStatus, from
 * onRoomInfo and from two event-bus handlers, and all of them funnel into showRoomMode or
 * removePkFragment. The only state kept between calls is pkFragment and lastRoomId, so every add
 * or remove decision depends on them.
 */
package app.live.gift

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.LifecycleOwner as ue
import app.activity.ClickUtils
import logging.Logger
import app.bag3.StoreViewModel
import app.livedata.asFlow
import app.fragment.AppUtils
import app.fragment.FragmentHelper
import app.image3.ImageLoader
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.live.room.LiveRoomBase
import app.live.room3.LiveRoomPlaceholderFragment
import app.livedata2.LiveGiftNotification
import app.livedata2.LiveRoomNotification
import app.msg.pk.PkStartCmd
import app.share.util2.ShareUtils
import app.strings.StringTable
import app.ui5.BaseActivity
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Shifts every printable ASCII character back by 37 inside the 94-character range.
private fun shiftDecode(encoded: String): String = String(CharArray(encoded.length) { i ->
    var c = encoded[i].code
    // Characters outside 33..127, such as spaces and non-ASCII text, pass through unchanged.
    if (c in 33..127) {
        // For example, code 70 gives floorMod(33, 94) + 33 = 66, and code 33 gives floorMod(-4,
        // 94) + 33 = 123.
        c = Math.floorMod(c - 37, 94) + 33
    }
    c.toChar()
})

@Subscribable
class PkRoomCoverView(view: View, owner: ue) : LiveRoomBase(view, owner) {

    private var coverView: View? = null
    private var coverImage: ImageView? = null
    private var closeButton: ImageView? = null

    private var pkFragment: LiveRoomPlaceholderFragment? = null
    private var lastRoomId: String? = null

    fun removePkFragment() {
        if (pkFragment != null) {
            // lifecycleOwner must be a FragmentActivity, because this cast sits outside the try
            // block.
            val fragmentManager = (lifecycleOwner as FragmentActivity).supportFragmentManager
            val fragment = pkFragment
            fragmentManager?.let { fm ->
                fragment?.let { f ->
                    try { // 检查Fragment是否还添加在Activity中
                        if (f.isAdded) { // 1. 开启事务并删除
                            val transaction = fm.beginTransaction()
                            transaction.remove(f) // 2. 提交事务，使用commitAllowingStateLoss避免在onSaveInstanceState之后提交事务的状态丢失问题
                            transaction.commitAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        Log.e(StringTable.ReviewConfig.decodeString("JvekqirxYxmpw"), StringTable.ReviewConfig.decodeString("viqsziJvekqirx ivvsv ") + e)
                    }
                }
            }
        }
        // The field is cleared even when the fragment was never added or its removal threw, so the
        // next PK_LIVE call builds a fresh fragment.
        pkFragment = null
    }

    override fun onInitData() {
        // The returned instance is not kept, so the call only makes ViewModelProvider create or
        // reuse a StoreViewModel in host's store.
        ViewModelProvider(host).get(StoreViewModel::class.java)
    }

    override fun bindView(view: View) {
        coverView = view.findViewById(R.id.i4g)
        coverImage = view.findViewById(R.id.ll_)
        closeButton = view.findViewById(R.id.lit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: LiveGiftNotification) {
        // Only code 69637 is handled. The payload must be a PkStartCmd whose result passes
        // containsInt against 2 and 3, and the room must currently report isPkLive.
        if (event.code == 69637) {
            Logger.info(StringTable.ReviewConfig.decodeString("W{mxglVssqQshiGsrxvsppiv"), StringTable.ReviewConfig.decodeString("IZIRXcTOcVSSQcIRH"))
            val data = event.data
            if (data is PkStartCmd && AppUtils.containsInt(data.getResult(), 2, 3)) {
                val status = viewModel.seatLiveData.value
                if (status?.isPkLive == true) {
                    // update pkState
                    viewModel.seatLiveData.value = PkRoomState(RoomMode.SOLO_LIVE, null, null, null)
                    // removePkFragment does nothing but reset the field when no fragment is held,
                    // so calling it here is harmless even if the fragment is already gone.
                    removePkFragment()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: LiveRoomNotification) {
        // Only code 8198 is handled, and pkMode comes from LiveRoomBase.
        if (event.code == 8198) {
            val tag = StringTable.ReviewConfig.decodeString("W{mxglVssqQshiGsrxvsppiv")
            Logger.info(tag, StringTable.ReviewConfig.decodeString("IZIRXcVIcWXEVXcTYWLcVSSQ w{mxgl WSPScPMZI mwErglsvToA") + pkMode)
            // When pkMode is false, the event is only logged.
            if (pkMode) {
                viewModel.seatLiveData.value = PkRoomState(RoomMode.SOLO_LIVE, null, null, null)
            }
        }
    }

    /**
     * Observes room status changes. 观察房间播放流状态
     */
    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // The coroutine runs in the scope that ShareUtils returns for lifecycleOwner.
        ShareUtils.getLifecycleScope(lifecycleOwner).launch {
            // combine emits each time either source emits, once both have a value. For example,
            // mode 0 with pending false gives true, mode 0 with pending true gives false, and mode
            // 1 gives false. distinctUntilChanged then drops repeated values, so the collector
            // only sees changes.
            val liveUrlFlow = viewModel.modeLiveData.asFlow().combine(viewModel.roomStatusManager.pendingFlow) { a, b ->
                Logger.debug(StringTable.ReviewConfig.decodeString("W{mxglVssqQshiGsrxvsppiv"), StringTable.ReviewConfig.decodeString("irefpiViepPmzi ") + b + StringTable.ReviewConfig.decodeString("0 vssqX}ti ") + a)
                // The cover shows only when nothing is pending and the value from
                // modeLiveData is exactly 0. A null value hides it.
                !b && a != null && a == 0
            }
                .distinctUntilChanged() // 仅当值改变时才发射
            // 使用 flowWithLifecycle 确保只有在STARTED或RESUMED状态下才收集数据
            liveUrlFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(CoverVisibilityCollector(this@PkRoomCoverView))
        }
    }

    // Holds the outer view so that emissions can reach its views and viewModel. Views left null by
    // bindView are skipped through the safe calls.
    private class CoverVisibilityCollector(private val outer: PkRoomCoverView) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            Logger.debug(StringTable.ReviewConfig.decodeString("W{mxglVssqQshiGsrxvsppiv"), StringTable.ReviewConfig.decodeString("wls{Qewo ") + value)
            if (value) {
                outer.coverView?.isVisible = true
                outer.coverImage?.let { iv ->
                    val url = outer.viewModel.roomInfoLiveData.value?.reportExt
                        ?: StringTable.ReviewConfig.decodeString("")
                    // The image is loaded only when the resolved URL is non-empty, and
                    // R.mipmap.ps7 is passed to the loader as the fallback. Otherwise the image
                    // view keeps whatever it showed before.
                    if (url.isNotEmpty())
                        ImageLoader.loadWithFallbackDefaults(outer.host, iv, url, R.mipmap.ps7)
                }
                // The click handler is set again on every true emission, replacing the earlier
                // one.
                outer.closeButton?.let { ClickUtils.setOnClick(it, PayClickHandler(outer)) }
            } else {
                // Hiding only changes visibility and leaves the loaded image and the click handler
                // in place.
                outer.coverView?.isVisible = false
            }
        }

    }

    override fun onLiveStatus(status: PkRoomState) {
        showRoomMode(status.roomMode)
    }

    private fun showRoomMode(mode: RoomMode) {
        Logger.info(StringTable.ReviewConfig.decodeString("W{mxglVssqQshiGsrxvsppiv"), StringTable.ReviewConfig.decodeString("w{mxglVssqQshi ") + mode)
        // Modes other than SOLO_LIVE and PK_LIVE are ignored, so any existing fragment stays.
        when (mode) {
            RoomMode.SOLO_LIVE -> { // 单人房 清理直播分流Fragment
                removePkFragment()
            }
            RoomMode.PK_LIVE -> {
                // The null check stops a second fragment from being added. Only removePkFragment
                // resets it.
                if (pkFragment == null) { // 动态加载分流fragment
                    val params = roomParams
                    val fragment = LiveRoomPlaceholderFragment()
                    val bundle = Bundle()
                    // Without roomParams the fragment still gets an empty bundle as its arguments.
                    if (params != null) {
                        bundle.putParcelable(shiftDecode("vssqchexe"), params)
                    }
                    fragment.arguments = bundle
                    // The field is assigned before the add call, so pkFragment!! below cannot be
                    // null.
                    pkFragment = fragment
                    // 显示对应的容器
                    (host as BaseActivity).rootView.findViewById<View>(R.id.i2e)?.let {
                        ViewUtils.setVisible(it)
                    }
                    FragmentHelper.addFragment((lifecycleOwner as FragmentActivity).supportFragmentManager, R.id.i2e, pkFragment!!)
                }
            }
            else -> {}
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger.info(StringTable.ReviewConfig.decodeString("W{mxglVssqQshiGsrxvsppiv"), StringTable.ReviewConfig.decodeString("srVssqMrjsGlerkih VssqQshiA") + info.roomMode() +
                StringTable.ReviewConfig.decodeString("  rs{ vssqQshiA") + viewModel.seatLiveData.value?.roomMode +
                StringTable.ReviewConfig.decodeString(" vssqMhA") + lastRoomId +
                StringTable.ReviewConfig.decodeString(" vssqMrjs2vssqMhA") + info.roomId
        )
        // A room switch always applies the new mode. Otherwise the mode is applied only when a
        // previous non-blank room id exists and differs. For example, a first update with
        // lastRoomId null only records the id, and a later update for a different room applies its
        // mode.
        if (!info.isFromSwitch) {
            val roomId = lastRoomId
            if (!roomId.isNullOrBlank() && roomId != info.roomId) {
                showRoomMode(info.roomMode())
            }
        } else {
            showRoomMode(info.roomMode())
        }
        // The id is recorded on every call, including calls that skipped showRoomMode.
        lastRoomId = info.roomId
    }

    override fun onRelease() {
    }

}
