/*
 * Shows a paged list of private rooms with swipe-to-refresh and load-more, and can start a private
 * room call from it. The view model gets list requests with a cursor and publishes results through
 * LiveData. The roomLive observer either replaces or appends a page, using isLoadingMore to tell
 * which. Other observers open the price dialog, launch the call screen after reporting, or open
 * payment. While the fragment is visible, a 60-second ticker runs in the lifecycle scope, and it
 * is cancelled when the fragment is hidden or its view is destroyed.
 */
package app.banner2

import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import app.actions.ListCallbacks
import app.analytics6.EventReporter
import app.avatar2.PrivateRoomViewModel
import app.bundle.BundleStrings
import app.call.report.ReportTab as ReportSourceKind
import app.call.report.ReportTab as ReportTargetKind
import app.chat4.BaseFragment
import app.fragment.PrefsStore as SPUtilsHelper
import app.ext.setVisible
import app.core2.TrackingState
import app.dialog3.PrivateRoomPriceDialog
import app.diag.PaymentLauncher
import app.call.model.AppMainEvent
import app.feed.PrivateRoomBinder
import app.bundle.readParcelableArgument
import app.logging.ErrorFormatter
import app.params.TrackParams
import app.publish.CallScene
import app.ringer.RingerReporter
import app.strings.StringTable
import app.text.EventSender
import analytics.AnalyticsTracker as TrackEvent
import app.activity.Flows
import logging.Logger as ReviewLogger
import eventbus.Subscribable
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class PrivateRoomListFragment : BaseFragment() {

    companion object {
        const val DEFAULT_PAGE = 0

        /** The stored flag that skips the price dialog and starts a call at once. */
        internal val directCallKey: String
            get() = String(decodeChars("tvmzexicgeppchmepskcwls{"))

        // Decodes an obfuscated key by rotating its printable ASCII characters.
        private fun decodeChars(encoded: String): CharArray {
            // Only codes from 33 to 127 are shifted; all others are copied unchanged. The shift
            // subtracts 37 and wraps into 94 slots starting at 33. Kotlin's % keeps the dividend's
            // sign, so a negative remainder gets 94 added back: 34 becomes -3, then 91, then 124.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var rem = code % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    code = rem + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }
    }

    /**
     * These stay null until initLogic finds them in rootView, so every use goes through a safe
     * call.
     */
    var swipeRefresh: SwipeRefreshLayout? = null
    var emptyView: TextView? = null
    var recyclerView: RecyclerView? = null

    var refreshJob: Job? = null

    /**
     * Set while a load-more request is pending. It blocks duplicate load-more triggers and makes
     * the next roomLive result append instead of replace.
     */
    var isLoadingMore: Boolean = false
    /**
     * Position taken from the last page's key and sent to loadRoomList. Zero requests the first
     * page, and loadData(true) resets it.
     */
    var nextCursor: Long = 0L
    /**
     * One-shot flag that onAppMainEvent clears before calling requestRoomList.
     */
    var shouldRefreshOnCall: Boolean = false

    val viewModel: PrivateRoomViewModel by viewModels()
    val adapter: PrivateRoomBinder by lazy(LazyThreadSafetyMode.NONE) {
        PrivateRoomBinder()
    }

    /**
     * Read once from the arguments. It is null when there are no arguments or the value is not a
     * PrivateRoomThemeInfo, and then loadRoomList gets a null theme.
     */
    val themeInfo: PrivateRoomThemeInfo? by lazy {
        arguments?.let {
            readParcelableArgument(decodeChars("tvmzexic{eppcpmwxcteveqw"), it)
        } as? PrivateRoomThemeInfo
    }
    val sourceValue: String? by lazy {
        arguments?.let { BundleStrings.getString(decodeChars("jvsq"), it) }
    }

    /**
     * Starts empty and is passed to the price, call and payment calls.
     */
    var sourceTag: String = ""

    /**
     * Despite its name, this does not load the list. If the stored flag is true, it mutes tracking
     * and starts a call directly. Otherwise it requests the price, and the result comes back
     * through priceSettingLive, which opens PrivateRoomPriceDialog.
     */
    fun requestRoomList() {
        if (SPUtilsHelper.getBooleanOrFalse(directCallKey)) {
            TrackingState.getInstance().muted.set(true)
            PrivateRoomViewModel.startCall(viewModel, sourceTag, CallScene.PRIVATE_ROOM_CALL_SCENE_PRIVATE_ROOM_LIST)
        } else {
            viewModel.loadRoomPrice(sourceTag)
        }
    }

    override fun initViews() {
        ReviewLogger.d(StringTable.decode("Tvmzexi[eppPmwxJvekqirx"), StringTable.decode("mrmxHexe tvmzexiZmi{QshipA") + viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.p9v
    }

    override fun initData() {
        swipeRefresh?.setOnRefreshListener {
            loadData(true)
        }

        adapter.emptyListener = ListCallbacks(this, 5)

        // 加载更多
        adapter.setOnLoadMoreListener({
            // Prevents a second page request while one is pending; the roomLive observer clears
            // the flag.
            if (!isLoadingMore) {
                isLoadingMore = true
                loadData(false)
            }
        }, recyclerView)

        recyclerView?.addOnScrollListener(IdleScrollListener(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        // Reacts only to this event type carrying the Int 5007, and only while shouldRefreshOnCall
        // is set, so each arming triggers at most one request.
        if (event.type == 16386) {
            val code = event.data as? Int
            if (code == 5007 && shouldRefreshOnCall) {
                shouldRefreshOnCall = false
                requestRoomList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker so it does not keep refreshing after the view is gone.
        refreshJob?.cancel()
        ReviewLogger.d(StringTable.decode("Tvmzexi[eppPmwxJvekqirx"), StringTable.decode("srHiwxvs}Zmi{"))
    }

    override fun onUserHidden() {
        super.onUserHidden()
        refreshJob?.cancel()
    }

    override fun initLogic() {
        emptyView = rootView?.findViewById(R.id.ik4)
        swipeRefresh = rootView?.findViewById(R.id.ic2)
        recyclerView = rootView?.findViewById(R.id.iag)

        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView?.adapter = adapter
    }

    override fun initListeners() {
        viewModel.priceSettingLive.observe(viewLifecycleOwner) {
            it?.let {
                PrivateRoomPriceDialog.create(requireActivity(), it, OnPrivateRoomToggleAction(this)).show()
            }
        }
        viewModel.callInfoLive.observe(viewLifecycleOwner) {
            it?.let {
                // If building the JSON throws, extra comes from ErrorFormatter instead, so the
                // call event is still reported.
                val jsonObject = JsonObject()
                jsonObject.addProperty(String(decodeChars("pmrocmh")), it.roomId)
                val extra = try {
                    jsonObject.toString()
                } catch (e: Exception) {
                    ErrorFormatter.format("i>", StringBuilder(), e, StringTable.decode("|lw1nwsr"), "")
                }
                EventReporter.reportCallEvent(StringTable.decode("wxevxcwyggiww"), extra = extra, callId = it.roomCallId,
                                              peerUid = it.peerUidString(), source = StringTable.decode("jvsqcpmwx"),
                                              role = it.role.name)
                RingerReporter.reportRingerSound(it.roomCallId, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
                TrackingState.getInstance().keepWatch(StringTable.decode("mrmxmexicgepp"), StringTable.decode(""), true)
                PrivateRoomActivity.CallLauncher.start(requireActivity(), it, false)
            }
        }
        viewModel.callDurationLive.observe(viewLifecycleOwner) {
            // Only this exact duration value opens the payment screen.
            if (it == 20101L) {
                PaymentLauncher.startDefaultPay(requireActivity(), EventScene.PrivateRoomCall, sourceTag)
            }
        }
        viewModel.roomLive.observe(viewLifecycleOwner) {
            // The cursor falls back to 0 when the page has no key. On a refresh the list is
            // replaced and the empty view is shown only for an empty page. On a load-more, an
            // empty page ends loading more and a non-empty one is appended. For example, a
            // load-more returning no rooms calls loadMoreEnd(true) and clears isLoadingMore.
            swipeRefresh?.isRefreshing = false
            nextCursor = it.key?.position ?: 0L

            if (!isLoadingMore) {
                adapter.setNewData(it.rooms)
                adapter.loadMoreComplete()
                emptyView?.setVisible(it.rooms.isEmpty())
            } else {
                if (it.rooms.isEmpty()) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.addData(it.rooms)
                    adapter.loadMoreComplete()
                }
                isLoadingMore = false
            }
        }
        // The owner here is the fragment, not viewLifecycleOwner, and only false values stop the
        // refresh spinner.
        viewModel.loadingLive.observe(this) {
            if (!it) {
                swipeRefresh?.isRefreshing = false
            }
        }

        // The first page is requested with a reset only after all observers are registered.
        loadData(true)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Each time the fragment becomes visible, a new ticker job replaces the stored reference.
        // onUserHidden and onDestroyView cancel the job through that reference.
        refreshJob = Flows.launchTicker(60000L, lifecycle.coroutineScope, RoomListTicker(this))

        val source = ReportSourceKind.INTIMATE_LIST.value
        // A missing source or an unparsable tab is reported as an empty string.
        val tab = PartyTabFragment.Factory.parseTab(sourceValue ?: "")?.value ?: ""
        val target = ReportTargetKind.INTIMATE_LIST.value
        val themeName = themeInfo?.themeName ?: ""
        val event = TrackEvent(StringTable.decode("pmwxcwls{"))
        TrackParams.putPair("pmwx", event, source, "jmvwxcxef", tab)
        TrackParams.putPair("wigsrhcxef", event, target, "xlmvhcxef", themeName)
        EventSender.send(event, false, 3)
    }

    fun loadData(reset: Boolean) {
        // A reset zeroes the cursor and clears load-more mode, so the result replaces the list
        // instead of being appended.
        if (reset) {
            nextCursor = 0L
            isLoadingMore = false
        }
        val theme = themeInfo?.themeType
        viewModel.loadRoomList(nextCursor, theme)
    }
}
