/*
 * Shows a room's play-game reward progress: a single-row grid of reward boxes, a horizontal list
 * of the selected box's rewards, a progress bar and a hint line. The reward info and its type come
 * from the fragment arguments that newInstance fills. initData builds both adapters and then calls
 * updateProgress, and the main-thread liveRoomEvent subscriber calls it again with fresh data.
 * updateProgress relies on findCurrentBox to pick the selected box, which it also marks as
 * selected, and ends in updateHint. onResume reports the current box's task id.
 */
package app.live.room3

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.AppResources
import app.collections.ListJoiner
import app.databinding2.RecyclerBindingBase
import app.format.formatCompactCount
import app.home.gamelist.RewardBoxBinder
import app.home.gamelist.RewardItemBinder
import app.live.action.BaseRoomFragment
import app.live.features.TaggedValue
import app.report2.ReportSender
import app.strings.StringCodec
import app.ui.DispatchingCallback
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.data.PlayGameAllRewardInfo
import com.syradex.lite.vibe.app.live.data.PlayGameRewardBoxInfo
import com.syradex.lite.vibe.app.live.data.PlayGameRewardInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.roomParamsId

@Subscribable
class PlayGameRewardFragment : BaseRoomFragment() {

    /**
     * Both adapters are assigned only in initData, after the box list has proved non-empty;
     * updateProgress uses both, so it must not run before they exist.
     */
    lateinit var gridAdapter: RewardBoxBinder
    lateinit var listAdapter: RewardItemBinder

    /**
     * Read once from the arguments; it is null if the entry is missing or holds another Parcelable
     * type, and then initData, findCurrentBox and updateHint all return early.
     */
    private val rewardInfo: PlayGameRewardInfo? by lazy {
        arguments?.getParcelable<Parcelable>(decodeShifted("keqicvi{evhcmrjs")) as? PlayGameRewardInfo
    }

    /**
     * The fallback used when the argument is absent is the same decoded key that liveRoomEvent
     * matches for the daily branch.
     */
    private val rewardType: String
            by lazy { arguments?.getString(decodeShifted("tpe}ckeqicvi{evhcx}ti")) ?: decodeShifted("hemp}") }

    /**
     * Binds the root view on first access and caches the result, so the first use must come after
     * the root view exists; the unsynchronized lazy assumes main-thread access.
     */
    private val binding: RecyclerBindingBase by lazy(LazyThreadSafetyMode.NONE) {
        val view = rootView
        return@lazy RecyclerBindingBase.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.p9n
    }

    override fun initViews() {}

    override fun initData() {
        val dataBinding = binding
        val rewardInfo = rewardInfo ?: return
        val dataList = rewardInfo.rewardBoxList

        if (dataList.isNullOrEmpty()) {
            return
        }

        // The span count equals the number of boxes, so in the default vertical grid every box
        // gets one column of a single row.
        gridAdapter = RewardBoxBinder()
        dataBinding.listView.apply {
            val rowCount = dataList.size
            layoutManager = GridLayoutManager(hostContext, rowCount)
            adapter = gridAdapter
        }

        listAdapter = RewardItemBinder()
        dataBinding.recyclerView.apply {
            val layoutManager = LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            adapter = listAdapter
        }
        // The first fill runs before the long-click callback is attached to the grid adapter.
        updateProgress(rewardInfo)

        gridAdapter.onItemLongClickListener =
            DispatchingCallback(this, 5)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        when (event.tag) {
            // Only this tag is handled, and only when its value is a PlayGameAllRewardInfo; any
            // other value is ignored.
            4161 -> {
                val lemwqcpmxLivePlayGameReward = event.value as? PlayGameAllRewardInfo ?: return
                // The first key selects dailyRewardInfo and the second selects weeklyRewardInfo;
                // any other rewardType falls back to the daily info.
                val handleValue =
                    when (rewardType) {
                        decodeShifted("hemp}") -> {
                            lemwqcpmxLivePlayGameReward.dailyRewardInfo
                        }

                        decodeShifted("{iiop}") -> {
                            lemwqcpmxLivePlayGameReward
                                .weeklyRewardInfo
                        }

                        else -> lemwqcpmxLivePlayGameReward.dailyRewardInfo
                    }
                handleValue ?: return
                updateProgress(handleValue)
            }

            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // A report is sent only when a current box exists, so an empty box list sends nothing.
        val boxInfo = findCurrentBox()
        boxInfo?.let {
            val pageName = StringCodec.decode("vizmi{ctegoeki")
            val pageExtra =
                StringCodec.decode(
                    if (rewardType == "daily") "he}ctegoeki" else "{iioctegoeki"
                )
            val pageValue = it.taskId
            // Uses -1 when there are no room params.
            val bizId = roomParams?.roomType ?: -1
            val bizExtra = roomParams?.roomParamsId()
                ?: StringCodec.decode("")
            ReportSender.sendOptionalDetails(pageName, pageExtra, pageValue, bizId.toString(), null, bizExtra, 16)
        }
    }

    /**
     * Returns the first box flagged as selected, or else the one ListJoiner.pickFirst gives and
     * flags it, so later calls return that same box. Returns null without reward info or a box
     * list.
     */
    fun findCurrentBox(): PlayGameRewardBoxInfo? {
        val rewardInfo = rewardInfo ?: return null
        val rewardBoxList = rewardInfo.rewardBoxList

        var boxInfo = rewardBoxList?.firstOrNull { it.isSelected }
        if (boxInfo == null) {
            boxInfo = rewardBoxList?.let { ListJoiner.pickFirst(it) }
            boxInfo?.isSelected = true
        }

        return boxInfo
    }

    /**
     * Example: four boxes give slots of 25; targets are 100, 200, 300 and 400, the current value
     * is 150, and only the first box is finished. The first box adds 25, the second adds min(20,
     * (150-100)*25/100 = 12.5), so the bar is set to 37. The selected box comes from the argument
     * info, while the percentages use the info passed in.
     */
    fun updateProgress(rewardInfo: PlayGameRewardInfo) {
        val boxInfo = findCurrentBox() ?: return
        val totalCount = rewardInfo.totalProgressValue
        // When the total is not positive the bar keeps its value, but the hint and both lists are
        // still refreshed.
        if (totalCount > 0) {
            val rewardBoxList = rewardInfo.rewardBoxList
            if (!rewardBoxList.isNullOrEmpty()) {
                val boxWidthPercent = 100f / rewardBoxList.size
                var progressPercent = 0f
                // Finished boxes fill their whole slot; the first unfinished one fills its share and ends the scan.
                for ((index, box) in rewardBoxList.withIndex()) {
                    if (box.status != 0) {
                        progressPercent += boxWidthPercent
                        continue
                    }
                    val progressValue: Float
                    val rangeValue: Float
                    if (index > 0) {
                        val previousBox = rewardBoxList[index - 1]
                        progressValue =
                            (rewardInfo.curProgressValue - previousBox.taskProgressValue) * boxWidthPercent
                        rangeValue = (box.taskProgressValue - previousBox.taskProgressValue).toFloat()
                    } else {
                        progressValue = rewardInfo.curProgressValue * boxWidthPercent
                        rangeValue = box.taskProgressValue.toFloat()
                    }
                    // The cap of slot width minus 5 keeps an unfinished box from ever filling its
                    // whole slot.
                    progressPercent += minOf(
                        boxWidthPercent - 5,
                        progressValue / rangeValue,
                    )
                    break
                }

                var adjustedProgress = progressPercent
                // A positive value below 3, such as 1.2, is raised to 3 so that a small amount of
                // progress stays visible.
                if (adjustedProgress > 0f) {
                    if (adjustedProgress < 3f) {
                        adjustedProgress = 3.0f
                    }
                }
                // A value that lands exactly on a slot boundary is pulled back by 5, unless every
                // slot is full. For example, 50 of 4×25 becomes 45, but 100 stays 100.
                if (adjustedProgress % boxWidthPercent == 0f &&
                    adjustedProgress / boxWidthPercent < rewardBoxList.size
                ) {
                    adjustedProgress -= 5f
                }
                binding.progressBar.progress = adjustedProgress.toInt()
            }
        }
        updateHint(boxInfo)
        listAdapter.setNewData(boxInfo.rewardContentList)
        gridAdapter.setNewData(rewardInfo.rewardBoxList)
    }

    /**
     * For an unfinished box (status 0), the hint shows the box target minus the current value in
     * compact form, for example 300 - 150 = 150. Any other status shows the fixed text.
     */
    fun updateHint(boxInfo: PlayGameRewardBoxInfo) {
        val rewardInfo = rewardInfo ?: return
        val hintView = binding.emptyText
        val hintText =
            if (boxInfo.status == 0) {
                val stillNeedValue = boxInfo.taskProgressValue - rewardInfo.curProgressValue
                String.format(
                    AppResources.getStringById(R.string.s8h),
                    stillNeedValue.formatCompactCount(),
                )
            } else {
                AppResources.getStringById(R.string.njo)
            }
        hintView.text = hintText
    }

    // Reverses the rotation applied to printable ASCII characters of the stored key literals.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Codes 33 to 127 move back four places within a 94-code ring: 37 becomes 33, and
                // 33 becomes 123. All other characters pass through unchanged.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object Factory {

        /**
         * Packs the reward info, the type and the room params into the arguments bundle that the
         * lazy properties above read.
         */
        fun newInstance(
            playGameRewardInfo: PlayGameRewardInfo,
            rewardType: String,
            roomParams: BaseRoomParams,
        ): PlayGameRewardFragment {
            val args =
                Bundle().apply {
                    putParcelable(StringCodec.decode("keqicvi{evhcmrjs"), playGameRewardInfo)
                    putString(StringCodec.decode("tpe}ckeqicvi{evhcx}ti"), rewardType)
                    putParcelable(StringCodec.decode("vssqchexe"), roomParams)
                }
            return PlayGameRewardFragment().apply {
                arguments = args
            }
        }
    }
}
