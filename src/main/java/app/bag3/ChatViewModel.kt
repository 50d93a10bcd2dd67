/*
 * Runs a gift-box round countdown. search loads the round, sets stage and starts updateProgress.
 * loadMessages fetches the schedule and restarts the countdown while one is running.
 * updateProgress shows a percentage in progressData and, while the round is unfinished, runs a
 * coroutine in loadJob that counts up once per second. When the count ends it sets loading.
 * cancelLoad and releaseResources stop that coroutine.
 */
package app.bag3

import androidx.lifecycle.viewModelScope
import logging.Logger as DialogFactory
import app.event2.BaseResourceModel
import app.event2.FlowResourceModel
import app.util.AppUtils.wrapFlow
import app.live.api.LiveApi
import app.live.model2.AcDuration
import app.live.model2.RoundState
import app.livedata.BooleanValue
import app.livedata.IntValue
import app.livedata.SafeLiveData
import app.livedata.StringValue
import app.net5.GsonFactory
import app.result.LiveValue
import app.strings.StringTable
import app.viewmodel.ClearableViewModel
import app.utils.DB
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatViewModel : ClearableViewModel() {
    // 记录加载的协程任务
    private var loadJob: Job? = null
    // 加载状态
    val loading = BooleanValue(null)
    // 回合数据
    val result = LiveValue<RoundState?>(null)
    // 进度数据
    val progressData = IntValue(null)
    // 剩余数量
    var progress = 0
    // 搜索查询字符串
    var query = ""
    // 阶段数据
    val stage = IntValue(null)
    val events = SafeLiveData<RoundState>(null)
    /**
     * This is only read by loadMessages, where false stops further schedule fetches.
     */
    val hasMore = BooleanValue(null)
    // 状态字符串
    val status = StringValue(null)

    /**
     * 加载礼盒日程
     * @return 返回资源模型，用于监听数据变化
     */
    fun loadMessages(): BaseResourceModel<AcDuration>? {
        // 如果回合不再进行中或者 hasMore 为 false，直接返回null
        if (result.value?.isRoundActive==false || hasMore.value == false){
            // Only an explicit false blocks a fetch. Null round data or a null hasMore still lets
            // the fetch go ahead.
            return null
        }
        DialogFactory.d(StringTable.decode("KiqFs|Zmi{Qship"), StringTable.decode("wxevx kixKmjxFs|Wglihypi"))
        // 调用LiveApi接口获取礼盒日程
        val helper = GsonFactory.getInstance(LiveApi::class.java, true, true)
            .getGiftBoxSchedule(query, result.value?.round?.roundId ?: 0)
            .wrapFlow()
        helper.dataEvent.observe(null) {
            if (it != null) {
                DialogFactory.d(
                    StringTable.decode("KiqFs|Zmi{Qship"),
                    StringTable.decode("kixKmjxFs|Wglihypi egHyvexmsrA") + it.acDuration
                )
                // 如果当前有正在进行的任务，取消之前的任务
                if (loadJob != null && loadJob?.isCancelled == false && loadJob?.isCompleted == false) {
                    // The running countdown is cancelled first. Otherwise the isActive guard in
                    // updateProgress would return early without restarting.
                    cancelLoad()
                    // acDuration is passed as current and roundNumber as total. If the round
                    // number is missing, total is 0.
                    updateProgress(it.acDuration, result.value?.roundNumber ?: 0,stage.value?:1)
                }
            }
        }
        helper.errorEvent.observe(null) {
            // 错误事件观察者，记录错误信息
            DialogFactory.e(
                StringTable.decode("KiqFs|Zmi{Qship"),
                StringTable.decode("kixKmjxFs|Wglihypi gshiA") + it.title + StringTable.decode(" qiwwekiA") + it.detail
            )
        }
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        helper.collectInScope(viewModelScope, DB.DEFAULT)
        return helper
    }

    /**
     * 释放资源
     */
    override fun releaseResources() {
        cancelLoad()
    }

    /**
     * 取消加载任务
     */
    fun cancelLoad() {
        // loadJob is cleared after the cancel, so a later updateProgress can start a new
        // countdown.
        if (loadJob != null && loadJob?.isCancelled == false && loadJob?.isCompleted == false) {
            loadJob?.cancel()
            loadJob = null
            // 记录取消加载的日志
            DialogFactory.d(StringTable.decode("KiqFs|Zmi{Qship"), StringTable.decode("gergipGsyrxHs{rNsf"))
        }
    }

    /**
     * 获取回合数据
     * @param string 查询字符串
     * @return 返回资源模型，用于监听数据变化
     */
    fun search(string: String):BaseResourceModel<RoundState?> {
        // 调用LiveApi接口获取礼盒回合信息
        val flow = GsonFactory.getInstance(LiveApi::class.java, true, true).getGiftBoxRound(string)
        val helper = FlowResourceModel(flow, result)
        helper.dataEvent.observe(null) { t ->
            if (t!=null){
                stage.value=t.roundStatus
                // The countdown starts only for a round that exists, with roundTotal as current
                // and roundNumber as total.
                if (t.hasRound) {
                    updateProgress(t.roundTotal, t.roundNumber,t.roundStatus)
                }
            }
        }
        helper.errorEvent.observe(null) {
            // 错误事件观察者，记录错误信息
            DialogFactory.e(
                StringTable.decode("KiqFs|Zmi{Qship"),
                StringTable.decode("kixKiqFs|Vsyrh gshiA") + it.title + StringTable.decode(" qiwwekiA") + it.detail
            )
        }
        helper.collectInScope(viewModelScope, DB.DEFAULT)
        return helper
    }

    /**
     * 更新进度
     * @param current 当前数
     * @param total 总数
     * @param status 阶段
     */
    fun updateProgress(current: Int, total: Int, status: Int) {
        DialogFactory.d(
            StringTable.decode("KiqFs|Zmi{Qship"),
            StringTable.decode("wxevxGsyrxHs{r wxevxA") + current +
                StringTable.decode(" qe|A") + total +
                StringTable.decode(" wxexywA") + status
        )
        // 如果当前有正在进行的任务，直接返回
        if (loadJob?.isActive == true) return
        // 计算当前进度
        progress = total - current
        // Integer division is used, and total must not be zero. For example, current 30 and total
        // 100 give progress 70 and target 100 - 7000 / 100 = 30.
        val target = 100 - progress * 100 / total
        progressData.value = target
        // 如果当前进度小于总数，启动协程任务
        if (current < total&&status!=2) {
            // Each tick adds 1 to progress, so the percentage falls toward 0. With total 100 and
            // progress 70, one second later it shows 29.
            loadJob = viewModelScope.launch {
                // 每秒更新一次进度，直到计数结束
                while (true) {
                    // 暂停1秒
                    delay(1000)
                    // 进度加1
                    progress++
                    // 更新进度
                    progressData.value = 100 - progress * 100 / total
                    // When the count reaches total, the shown value is 0 and loading is set to
                    // true.
                    if (progress >= total) {
                        loading.value=true
                        break
                    }
                }
            }
        }else{
            // If current is already at least total, or status is 2, no countdown starts. The round
            // is shown as complete and stage is set to 2.
            progressData.value = 100
            loading.value=true
            stage.value=2
        }
    }
}
