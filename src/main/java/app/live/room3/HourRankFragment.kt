/*
 * Shows a rank list fetched through RankRequester. The first three entries go to a
 * HourRankHeaderView added as the adapter header, the rest go to the RecyclerView, and the
 * viewer's own entry goes to a separate panel. Arguments set by create supply the rank type, mode
 * and own-room flag, and each is read lazily once. requestData runs at observer setup and again on
 * a tagged bus event, each time clearing the old rows and header before rebuilding them. In mode
 * INITIAL_INDEX it also shows the marquee header and runs a countdown job, which is cancelled
 * before each reload and when the view is destroyed.
 */
package app.live.room3

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParser
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserGalvoVioInfo
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView
import app.ui5.BaseFragment
import app.databinding2.NowPlayingBinding2
import app.home.gamelist.RankItemBinder
import app.strings.StringTable
import app.utils.launchFlow
import app.audit.FollowCallController
import app.live.features.TaggedValue
import app.fragment.formatElapsedTime
import app.ext.isViewVisible
import app.ext.setVisible
import app.image3.ImageLoader
import app.game2.BundleUtil
import app.home2.ActionDispatcher
import app.tasks2.CallbackAdapter
import common.setDebouncedClickListener
import app.ui6.DialogHelper
import app.ext.makeVisible
import app.ext.setGone
import app.bag3.RankRequester
import app.text.TextJoiner
import session.SessionManager
import eventbus.Subscribable
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode

@Subscribable
class HourRankFragment : BaseFragment() {

    /**
     * Binds to rootView on first access, so it must not be touched before the view exists; NONE
     * means there is no locking, so use it from the main thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        NowPlayingBinding2.bind(rootView)
    }
    private val adapter: RankItemBinder by lazy(LazyThreadSafetyMode.NONE) { RankItemBinder() }
    private val viewModel: RankRequester by viewModels()
    /**
     * Holds the running countdown; at most one is kept, since every relaunch and onDestroyView
     * cancels the previous one.
     */
    private var job: Job? = null
    private val rankType: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleUtil.getBundleString(decodeChars("pmzicmh"), it) }.toString()
    }
    /**
     * Falls back to INITIAL_INDEX only when there are no arguments at all; this mode decides
     * whether the header, marquee and countdown are used.
     */
    private val rankMode: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(String(decodeChars("verocx}ti")))
            ?: INITIAL_INDEX
    }
    private val isMyRoom: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(String(decodeChars("mwcvssqcs{riv")))
            ?: false
    }

    /**
     * Overwritten from the response JSON on each successful load, with the empty decode when a key
     * is absent.
     */
    var headerName = StringTable.ReviewConfig.decodeString("")
    var headerLink = StringTable.ReviewConfig.decodeString("")
    var marqueeText = StringTable.ReviewConfig.decodeString("")
    companion object Factory {
        const val INITIAL_INDEX = 0

        // Packs the type, mode and own-room flag into the arguments Bundle that the lazy
        // properties above read back.
        fun create(mode: Int, rankType: String, isMyRoom: Boolean): HourRankFragment {
            return HourRankFragment().also {
                it.arguments = Bundle().apply {
                    putString(StringTable.ReviewConfig.decodeString("pmzicmh"), rankType)
                    putInt(StringTable.ReviewConfig.decodeString("verocx}ti"), mode)
                    putBoolean(StringTable.ReviewConfig.decodeString("mwcvssqcs{riv"), isMyRoom)
                }
            }
        }
    }

    override fun initViews() = Unit
    override fun getLayoutId() = R.layout.pea
    /**
     * The header is visible only for mode INITIAL_INDEX; the marquee TextView must be selected or
     * it will not scroll.
     */
    override fun initData() {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.trackList.layoutManager = layoutManager
        binding.trackList.adapter = adapter
        binding.headerLayout.setVisible(rankMode == INITIAL_INDEX)

        if (binding.headerLayout.isViewVisible) {
            binding.marqueeText.isSelected = true
            binding.marqueeText.setMarquee(true)
        }
    }

    override fun initObservers() {
        requestData()
    }

    /**
     * Runs on the main thread; only code 4203 triggers a reload, and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(tag: TaggedValue) {
        when (tag.code) {
            4203 -> requestData()
        }
    }

    /**
     * The info icon listener is attached only when this fragment is hosted in a RankDialogFragment
     * whose binding is present.
     */
    override fun initEvents() {
        (parentFragment as? RankDialogFragment)?.viewBinding?.let { parentBinding ->
            parentBinding.infoIcon.setDebouncedClickListener(InfoDialogAction(this))
        }
        adapter.childClickListener = CallbackAdapter(this, 9)
        adapter.itemClickListener = ActionDispatcher(this, 7)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so it no longer updates views of a destroyed layout.
        job?.cancel()
    }

    /**
     * A ranked user who is live, when this is not the viewer's own room, opens the deeplink (empty
     * if missing) and closes the parent dialog; every other case opens the user's room. An
     * unresolved service throws IllegalStateException.
     */
    fun onRankItemClick(info: RankItemInfo) {
        if (info.rankExtend?.biz?.inLive == true && !isMyRoom) {
            val service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                ?: throw IllegalStateException(
                    TextJoiner.join("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi")
                )
            service.openPage(
                requireActivity(),
                info.rankExtend?.biz?.deeplink.orEmpty()
            )
            (parentFragment as? RankDialogFragment)?.dismissAllowingStateLoss()
        } else {
            openRoom(info.uid)
        }
    }

    fun requestData() {
        // Cancels the old countdown first so a reload never leaves two timers writing tvTimer.
        job?.cancel()
        val liveView = viewModel.fetchRankPage(String(decodeChars("vssqclsyvcveromrk")), null, rankType, 0, rankMode, 100, 2)
        // Stops the parent cover animation on any data event, then uses only the first dataList
        // entry; a null result or empty list changes nothing else.
        liveView.dataEvent.observeData(null) { dataInfo: UserGalvoVioInfo? ->
            (parentFragment as? RankDialogFragment)?.viewBinding?.coverImage?.clearAnimation()
            dataInfo?.let {
                it.dataList.getOrNull(0)?.let { data ->
                    if (binding.trackList.childCount > 0) {
                        binding.trackList.removeAllViews()
                        adapter.data.clear()
                        adapter.setNewData(null)
                    }
                    adapter.removeAllHeaderView()
                    // headerType and countdownSeconds must be present as ints in extendStr; the
                    // three text keys are optional.
                    JsonParser.parseString(it.dataList[0].extendStr).asJsonObject.apply {
                        val headerType = get(StringTable.ReviewConfig.decodeString("vssqcx}ti")).asInt
                        val countdownSeconds = get(StringTable.ReviewConfig.decodeString("gsyrxhs{rcwig")).asInt
                        marqueeText = get(StringTable.ReviewConfig.decodeString("vi{evhcgsrxirx"))?.asString
                            ?: StringTable.ReviewConfig.decodeString("")
                        headerName = get(StringTable.ReviewConfig.decodeString("vypicwyfcxmxpi"))?.asString
                            ?: StringTable.ReviewConfig.decodeString("")
                        headerLink = get(StringTable.ReviewConfig.decodeString("vypicgsrxirx"))?.asString
                            ?: StringTable.ReviewConfig.decodeString("")
                        val headerView = HourRankHeaderView(requireActivity(), null)
                        headerView.onHeaderItemClickListener = HeaderItemClick(this@HourRankFragment)
                        headerView.onItemClickListener = UserClickAction(this@HourRankFragment)
                        adapter.addHeaderView(headerView, -1)
                        // Splits the list, e.g. 10 items give 3 to the header and items 3 to 9
                        // (seven) to the adapter; with 3 or fewer, only the header is filled and
                        // the empty view is shown.
                        headerView.setRankList(headerType, ArrayList(data.itemList.take(3)))
                        if (data.itemList.size > 3) {
                            adapter.animType = headerType
                            adapter.setNewData(data.itemList.subList(3, data.itemList.size))
                            binding.emptyView.setGone()
                        } else {
                            binding.emptyView.makeVisible()
                        }
                        // The countdown runs only in mode INITIAL_INDEX; the label gets its first
                        // value at once and is then updated by the launched flow.
                        if (rankMode == INITIAL_INDEX) {
                            binding.tvTimer.text = String(decodeChars("Gsyrxhs{r> ")) + countdownSeconds.formatElapsedTime()
                            job?.cancel()
                            job = launchFlow(
                                countdownSeconds,
                                this@HourRankFragment.lifecycle.coroutineScope,
                                CountTextUpdater(this@HourRankFragment),
                                LoadErrorHandler(this@HourRankFragment)
                            )
                        }
                        binding.marqueeText.text = marqueeText
                        // The viewer's own panel is shown only when meInfo is present.
                        binding.contentLayout.setVisible(data.meInfo != null)
                        data.meInfo?.let { me ->
                            ImageLoader.loadUrlWithDefaults(
                                requireActivity(),
                                binding.artworkView,
                                me.rankExtend?.avatarUrl
                            )
                            // Ranks 1 through 100 are shown as numbers; 0, a negative rank or 101
                            // and above show the fallback text.
                            binding.tvSongName.text = if (me.rank in 1..100) me.rank.toString() else String(decodeChars("==/"))
                            binding.tvArtist.text = me.rankExtend?.nickName
                            binding.tvScore.text = me.score.toString()
                        }
                    }
                }
            }
        }
        // An error only stops the cover animation, leaving any earlier list on screen.
        liveView.errorEvent.observeData(null) {
            (parentFragment as? RankDialogFragment)?.viewBinding?.coverImage?.clearAnimation()
        }
        DialogHelper.dismissCallback(liveView)
    }

    fun openRoom(uid: String?) {
        // A null uid does nothing.
        uid?.let {
            val service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                ?: throw IllegalStateException(
                    TextJoiner.join("Riih mqtp ", StringBuilder(), SessionManager::class.java, " mrxivjegi")
                )
            service.showDialog(requireActivity(), it, false, false)
        }
    }
}

// Rotates each printable ASCII character (33..127) back within the 94-character range.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // For example, code 40 gives 3 and ends as 36, while code 35 gives −2, is raised to 92
            // and ends as 125; codes outside 33..127 are copied unchanged.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
