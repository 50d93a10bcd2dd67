/*
 * Runs a centered, full-width bottom dialog, 350 dp high, that shows the current round of the
 * activity-scoped ChatViewModel and claims its reward at most once. getBinding inflates the layout
 * and attaches the shared view model. onViewReady then copies the round into selectedItem and
 * stateFlow, picks the progress drawable and image, wires the observers and sends a session
 * report. subscribeAndLoad can be reached from onViewReady, StateObserver and ImageStateObserver.
 * hasRequested and a stage check on stateFlow make sure only the first eligible call sends the
 * claim. On dismiss, dismissCallback receives the status argument.
 */
package app.live.ui3

import app.ui5.BaseBottomDialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.syradex.lite.vibe.app.R

import app.live.model2.RoundState
import app.databinding2.ProgressBindingBase
import app.strings.ReviewConfig
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.activity.AppResources
import app.activity.ClickUtils
import app.flags2.StatsReporter
import app.report2.ReportSender
import app.bag3.ChatViewModel
import app.bag3.ErrorLogHandler
import app.bag3.MicSnapshotHandler
import app.livedata.IntValue
import app.result.LiveValue
import app.result.FailureInfo
import app.user.CoinRepository
import app.live.api.LiveApi
import app.util.AppUtils.wrapFlow
import app.net5.GsonFactory
import app.request.RequestRegistry
import app.di.EventReporter
import analytics.AnalyticsTracker
import app.collections.Functions

import app.utils.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProgressDialogFragment : BaseBottomDialog() {
    lateinit var binding: ProgressBindingBase
    /**
     * The view model is taken from the hosting activity, so its result, stage and loading state
     * are shared with that activity. It stays uninitialized when the activity is invalid.
     */
    lateinit var viewModel: ChatViewModel
    val sessionId by lazy {
        arguments?.getString(decodeKey("oi}cpmzicmh")) ?: ""
    }
    /**
     * The default is -1, which matches neither branch in onViewReady, so no timestamp is stored
     * when the argument is missing.
     */
    val mode by lazy { arguments?.getInt(decodeKey("vssqcx}ti")) ?: -1 }
    private val contentType by lazy {
        arguments?.getString(decodeKey("vssqckeqicmh")) ?: ""
    }

    /**
     * This is a snapshot of viewModel.result taken in onViewReady. The claim logging reads it
     * instead of the claim response.
     */
    val selectedItem = LiveValue<RoundState?>(null)
    /**
     * The stage gate for subscribeAndLoad. It starts as null, so nothing is requested until it
     * becomes 2, either copied from viewModel.stage or set by ImageStateObserver.
     */
    val stateFlow = IntValue(null)
    /**
     * Set before the request is built, so later calls from any observer return at once.
     */
    var hasRequested: Boolean = false
    private val status by lazy { arguments?.getString(decodeKey("oi}cjvsq")) ?: "" }
    var dismissCallback: ((String) -> Unit)? = null

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return AppUtils.dipToPxFloat(350).toInt()
    }

    override fun getDimAmount(): Float {
        return 0.7f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getBinding(): ViewDataBinding {
        binding = ProgressBindingBase.inflate(layoutInflater)
        // The binding is still returned so the base class gets a view, but viewModel is never
        // assigned on this path.
        if (DeviceUtils.isActivityInvalid(activity)) {
            dismiss()
            return binding
        }
        viewModel = ViewModelProvider(requireActivity())[ChatViewModel::class.java]
        binding.viewState = this
        binding.model = viewModel
        return binding
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(
            binding.linearLayout,
            ConfirmClickAction(this@ProgressDialogFragment)
        )
        ClickUtils.setThrottledClickListener(
            binding.frameLayout,
            DismissClickListener(this@ProgressDialogFragment)
        )
        // Clicks on the content area are consumed without action.
        ClickUtils.setThrottledClickListener(binding.constraintLayout) {
        }
    }

    override fun setupView() {

    }

    override fun onViewReady() {
        // Same guard as getBinding: viewModel may be uninitialized here, so nothing below may
        // run.
        if (DeviceUtils.isActivityInvalid(activity)) return

        // When there is no result, only the two observers below and the timestamp step run. No
        // image, drawable, claim or report is set up.
        val currentSelectedItem = viewModel.result.value
        val currentStatus = status
        currentSelectedItem?.let {
            selectedItem.value = it
            stateFlow.value = viewModel.stage.value
            binding.progressBar.run {
                // isRoundActive picks the drawable, and roundStatus picks the image. For example,
                // an active round with roundStatus 2 gets dpo and mpv, and an inactive round with
                // roundStatus 1 gets dy5 and mus.
                if (it.isRoundActive) {
                    progressDrawable = AppResources.getDrawableById(R.drawable.dpo)
                    binding.imageView.setImageResource(if (it.roundStatus == 2) R.mipmap.mpv else R.mipmap.mpy)
                } else {
                    progressDrawable = AppResources.getDrawableById(R.drawable.dy5)
                    binding.imageView.setImageResource(if (it.roundStatus == 2) R.mipmap.muy else R.mipmap.mus)
                }
            }
            // A non-null result triggers the claim through StateObserver once its data arrives. A
            // null result triggers it at once. Either path still passes the guards in
            // subscribeAndLoad.
            val loadMessagesLiveData = viewModel.loadMessages()
            loadMessagesLiveData?.dataEvent?.observe(this, StateObserver(this))
            if (loadMessagesLiveData == null) {
                subscribeAndLoad()
            }

            val stage = viewModel.stage.value
            // A null stage counts as not 2, so the report takes the else branches.
            val isAfterGrabbing = stage?.toInt() == 2
            // The arguments follow the same order as reportEvent. A missing reward becomes "0",
            // and a missing box type or round id becomes the text "null".
            ReportSender.sendSessionEvent(
                ReviewConfig.decodeString("wls{"),
                if (isAfterGrabbing) {
                    ReviewConfig.decodeString("tpe}cxskixliv")
                } else if (it.isRoundActive) {
                    ReviewConfig.decodeString("tpe}ckeqi")
                } else {
                    ReviewConfig.decodeString("")
                }, if (isAfterGrabbing) {
                    ReviewConfig.decodeString("5")
                } else {
                    ReviewConfig.decodeString("4")
                },
                (it.round?.reward ?: 0).toString(),
                (it.round?.boxType).toString(),
                mode.toString(),
                sessionId,
                contentType,
                StatsReporter.calcElapsedSeconds().toString(),
                (it.round?.roundId).toString(),
                status
            )
        }

        viewModel.progress.observe(this, ProgressUpdater(this))
        // A loading emission can move the stage to 2 and start the claim through
        // ImageStateObserver.
        viewModel.loading.observe(this, ImageStateObserver(this))

        // A timestamp is stored only for status "active" with mode 1 or 2, and each mode uses its
        // own key.
        if (currentStatus == "active"){
            if (mode == 2){
                PrefsStore.put(System.currentTimeMillis(), decodeKey("tevx}cvssqckiqcfs|cstircxmqi"))
            }else if (mode == 1){
                PrefsStore.put(System.currentTimeMillis(), decodeKey("keqicvssqckiqcfs|cstircxmqi"))
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base dismiss and passes the status argument, not the claim outcome.
        dismissCallback?.invoke(status)
    }

    // Sends the request only once, and only after the stage has reached 2.
    fun subscribeAndLoad() {
        if (hasRequested) return
        if (stateFlow.value?.toInt() != 2) return
        hasRequested = true
        val viewModel = this.viewModel
        val currentSessionId = sessionId
        // The round id falls back to 0 when there is no result or no round.
        val roundId = viewModel.result.value?.round?.roundId ?: 0
        val liveData = GsonFactory.getInstance(LiveApi::class.java, true, true).claimGiftBoxReward(currentSessionId, roundId).wrapFlow()
        // MicSnapshotHandler gets the claim data for the view model, and collection runs in
        // viewModelScope. The request therefore follows the view model's lifetime rather than the
        // dialog's.
        liveData.dataEvent.observe(null, MicSnapshotHandler(viewModel))
        liveData.errorEvent.observe(null, ErrorLogHandler)
        liveData.collectInScope(
            viewModel.viewModelScope,
            CoroutineDispatchers.DEFAULT
        )
        // This second, lifecycle-bound observer only logs and reports, so it stops once the dialog
        // is destroyed.
        liveData.dataEvent.observe(this) { result: RoundState? ->
            if (result != null) {
                // Any earlier sync job is cancelled first, so CoinRepository.instance only ever
                // holds the newest GlobalScope job.
                CoinRepository.instance?.cancel()
                CoinRepository.instance =
                    GlobalScope.launch { CoinRepository.syncSilentlyNowait() }
                // The logged item is the round shown when the dialog opened, not the claim
                // response.
                val item = selectedItem.value
                logStatus(
                    ReviewConfig.decodeString("wyggiww"),
                    item
                )
                // The extra analytics event is sent only when the response carries no round.
                if (!result.hasRound) {
                    val event = AnalyticsTracker(ReviewConfig.decodeString("pmzicxviewyvicvi{evhchsri"))
                    Functions.putTwoMappings("vssqcmh", event, sessionId, "vssqcx}ti", mode.toString())
                    Functions.putTwoMappings(
                        "xewocxmqi",
                        event,
                        (item?.round?.roundId).toString(),
                        "{exglcxmqi",
                        StatsReporter.calcElapsedSeconds().toString()
                    )
                    Functions.putTwoMappings("pmzicmh", event, sessionId, "vssqckeqicmh", contentType)
                    EventReporter.report(event)
                }
            }
        }
        // On failure, the same log is written with a different status key, again using the
        // snapshot round.
        liveData.errorEvent.observe(this) { _: FailureInfo ->
            logStatus(
                decodeKey("jemp"),
                selectedItem.value
            )
        }
        RequestRegistry.register(liveData)
    }

    /**
     * The passed status and the dialog's own status argument both go into one event. A null item
     * or round logs a reward of "0" and the text "null" for type and id.
     */
    fun logStatus(status: String, item: RoundState?) {
        val event = AnalyticsTracker(ReviewConfig.decodeString("pmzicxviewyvicvi{evhckixckiqw"))
        Functions.putTwoMappings(
            "viwypx",
            event,
            status,
            "kixckiqw",
            (if (item != null && item.round != null) item.round
                ?.reward else 0).toString()
        )
        Functions.putTwoMappings(
            "fs|cx}ti",
            event,
            (if (item != null && item.round != null) item.round
                ?.boxType else null).toString(),
            "vssqcx}ti",
            mode.toString()
        )
        Functions.putTwoMappings(
            "vssqckeqicmh",
            event,
            contentType,
            "xewocxmqi",
            (if (item != null && item.round != null) item.round
                ?.roundId else null).toString()
        )
        Functions.putTwoMappings(
            "jvsq",
            event,
            this.status,
            "pmzicmh",
            sessionId
        )
        EventReporter.report(event)
    }

    /**
     * The null defaults match logStatus, and the elapsed time comes from StatsReporter at the
     * moment of the call.
     */
    fun reportEvent(item: RoundState?, status: String, details: String) {
        val roundId = decodeKey("gpmgo")
        val coins = (if (item != null && item.round != null) item.round
            ?.reward else 0).toString()
        val types = (if (item != null && item.round != null) item.round
            ?.boxType else null).toString()
        val activityTypes = mode.toString()
        val contentId = sessionId
        val contentTypes = contentType
        val stayTimes = StatsReporter.calcElapsedSeconds().toString()
        val contentIds = (if (item != null && item.round != null) item.round
            ?.roundId else null).toString()
        ReportSender.sendSessionEvent(
            roundId,
            status,
            details,
            coins,
            types,
            activityTypes,
            contentId,
            contentTypes,
            stayTimes,
            contentIds,
            this.status
        )
    }

}
