/*
 * Bottom-anchored dialog listing tasks in a RecyclerView beside two reward slots. Arguments are
 * read lazily and feed both the task request and the analytics sent by reportEvent. observeData
 * loads task info on the IO dispatcher, then moves to the main thread to fill the adapter, apply
 * the status and bind rewards. binding is lateinit and set only in getBinding, so anything
 * touching it needs that call first.
 */
package app.live.ui3

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.AppResources
import app.api4.DenaryServiceHolder
import app.databinding2.CardRowBinding
import app.dispatch3.CallbackDispatcher
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.game2.BundleUtil
import app.home.gamelist.GameListAdapter
import app.live.features.TaggedValue
import app.live.sidebar.SidebarTaskResponse
import app.live.sidebar.SidebarUseType
import app.image3.ImageLoader
import app.playback.Success
import app.strings.StringTable
import app.text.EventSender
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as TrackParams
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Maps every character in 33..127 four places back, wrapping within the printable range.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes below 37 go negative; for example 34
            // gives -3, lifted to 91, so the output code is 124.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

class RewardDialogFragment : BaseBottomDialog() {
    companion object {
        const val ZERO_VALUE = 0
    }

    lateinit var binding: CardRowBinding

    /**
     * Without arguments the safe call yields null, and toString turns it into the text null rather
     * than an empty string.
     */
    private val roomId by lazy {
        arguments?.let { BundleUtil.getString(decodeChars("pmzicmh"), it) }.toString()
    }

    private val sessionId by lazy {
        arguments?.let { BundleUtil.getString(decodeChars("vssqcmh"), it) }.toString()
    }

    /**
     * The cast throws when the arguments or this entry are missing, at first access, which
     * reportEvent triggers.
     */
    private val anchorInfo: AnchorInfo by lazy {
        arguments?.getSerializable(
            String(decodeChars("s{rivcmrjs")),
        ) as AnchorInfo
    }

    /**
     * Bundle.getInt already returns 0 for a missing key; ZERO_VALUE only covers absent arguments.
     */
    private val sourceType: Int by lazy {
        arguments?.getInt(
            String(decodeChars("qshicx}ti")),
        )
            ?: ZERO_VALUE
    }

    /**
     * Unsynchronized lazy, so the first access must come from a single thread; here it is reached
     * from view setup and the main-dispatcher block.
     */
    private val adapter: GameListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GameListAdapter()
    }

    private var selectedTab = -1

    override fun getWindowHeight(): Int =
        AppUtils.dipToPxInt(500)

    override fun getWindowWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float =
        0f

    /**
     * binding is assigned before the tablet check, so a non-null binding is returned even when
     * dismiss is requested.
     */
    override fun getBinding(): ViewDataBinding? {
        binding = CardRowBinding.inflate(layoutInflater)
        if (DeviceUtils.isTablet(activity)) {
            dismiss()
        }
        return binding
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initViews() {
        val view = binding.durationView
        view.setOnClickListener(ActionButtonClickListener(view, this))
        adapter.itemCallback = CallbackDispatcher(this, 4)
    }

    override fun setupView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        // Sends the view event with extra left at its empty default.
        reportEvent(String(decodeChars("wls{")))
    }

    override fun observeData() {
        // Scoped to the view lifecycle, so the request is cancelled once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val responseData =
                DenaryServiceHolder
                    .denaryService
                    .loadFlags(
                        SidebarUseType.LIVE_SIDEBAR_USE_TYPE_NEW_USER_PARTY_ROOM_TASK.value,
                        roomId,
                    )
            // Any non-Success result leaves the dialog unchanged.
            if (responseData !is Success<*>) {
                return@launch
            }
            val data = (responseData.data as SidebarTaskResponse).taskInfo
            // With no task info, post the tagged event and then close; allowing state loss avoids
            // an exception if state was already saved.
            if (data == null) {
                EventBus.post(TaggedValue(4200, null))
                dismissAllowingStateLoss()
                return@launch
            }

            withContext(Dispatchers.Main) {
                adapter.setNewData(data.tasks)
                updateTabState(data.status)
                val rewards = data.rewards
                // getOrNull keeps short lists safe; a missing slot loads a null URL and its count
                // reads xnull, as the second slot does when only one reward arrives.
                val firstReward = rewards.getOrNull(0)
                val secondReward = rewards.getOrNull(1)
                ImageLoader.loadUrlWithDefaults(requireActivity(), binding.firstRewardIcon, firstReward?.gift?.iconUrl)
                binding.firstRewardCount.text = "x" + firstReward?.gift?.count
                ImageLoader.loadUrlWithDefaults(requireActivity(), binding.secondRewardIcon, secondReward?.gift?.iconUrl)
                binding.secondRewardCount.text = "x" + secondReward?.gift?.count
                // The tag shows only for an existing second reward flagged showTag.
                AppUtils.setVisible(binding.secondRewardTag, secondReward != null && secondReward.showTag)
            }
        }
    }

    /**
     * Status 0 dims and disables the button. Status 2 swaps its label, shows the completed marker
     * and dims the content to 0.4. Any other value, such as 1, gives a full, enabled button with
     * the default label.
     */
    fun updateTabState(state: Int) {
        selectedTab = state
        binding.durationView.text =
            AppResources.getStringById(if (state == 2) R.string.nma else R.string.nmo)
        binding.durationView.alpha = if (state == 0) 0.5f else 1.0f
        binding.durationView.isEnabled = state != 0
        AppUtils.setVisible(binding.completedView, state == 2)
        binding.contentView.alpha = if (state == 2) 0.4f else 1.0f
    }

    /**
     * Builds one tracker event with six values in three pairs: event and extra, session and anchor
     * uid, room and source type. A null anchor uid is sent as empty.
     */
    fun reportEvent(
        event: String,
        extra: String = "",
    ) {
        val session = sessionId
        val anchorUid = anchorInfo.anchorUid.orEmpty()
        val room = roomId
        val source = sourceType.toString()
        val trackEvent = TrackEvent(StringTable.decode("ri{cywivcxewocteki"))
        TrackParams.putPair("x}ti", trackEvent, event, "xewo", extra)
        TrackParams.putPair("vssqcmh", trackEvent, session, "xevkixcymh", anchorUid)
        TrackParams.putPair("pmzicmh", trackEvent, room, "qshicx}ti", source)
        EventSender.instance.send(trackEvent, false, 3)
    }
}
