/*
 * Shows daily tasks in two lists: a live-room list and a general list. Each list is a
 * DailyTaskAdapter that takes whatever the LiveUserData view model's LiveData emit. Every resume
 * and every NoOpToken event reload the task list, with UserTaskObserver, built on the view model,
 * registered as the success callback. Item clicks pass through the two click callbacks into
 * handleTaskClick, which starts a task or claims its reward and attaches further callbacks to the
 * request. Those callbacks read back this fragment's lazy fields, so viewModel must be set in
 * initViews before any request is built.
 */
package dailytask.ui

import app.live.model.ActionEvent
import app.dialog3.DailyTaskAdapter
import analytics.AnalyticsTracker as AnalyticsEvent
import android.app.Dialog
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui5.BaseFragment
import app.binding2.ListPanelBaseBinding
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.task.DailyTask
import eventbus.EventBus
import eventbus.Subscribable
import app.call.model.NameHolder2
import events.TaskJumpEvent
import monitor.RequestMonitor
import network.Requests
import org.greenrobot.eventbus.ThreadMode
import qOg.a7p
import app.utils.DB
import rating.RatingDialog
import app.activity.RedDotStore
import remote.RemoteDataSource
import analytics.AnalyticsTracker
import request.RequestExt
import app.guide.ChatLinkOpener
import org.greenrobot.eventbus.Subscribe as jY
import app.signin3.RechargeDialogFragment
import app.strings.ReviewConfig
import app.model6.NoOpToken
import app.avatar2.LiveUserData
import app.avatar2.UserTaskObserver
import eventparams.TrackerParams as EventParams
import unnamed.Logger2
import app.user.UserRepository
import viewutil.UiUtils
import app.ext.setVisible

@Subscribable
class DailyTaskFragment : BaseFragment() {
    /**
     * Bound lazily on first use, so it must not be read before the base fragment has a rootView.
     */
    private val binding by lazy {
        ListPanelBaseBinding.bind(rootView)
    }

    /**
     * Read once: with no arguments bundle the value is an empty string, and with a missing key it
     * is the decoded default.
     */
    private val sourceType by lazy {
        arguments?.getString(ReviewConfig.decodeString("jvsq"), ReviewConfig.decodeString("")) ?: ""
    }

    /**
     * orEmpty turns a missing bundle into an empty string; handleTaskClick and DeepLinkCallback
     * compare this value against "room_reward".
     */
    val sourceScene by lazy {
        arguments?.getString(ReviewConfig.decodeString("wgiri"), ReviewConfig.decodeString("")).orEmpty()
    }

    /**
     * Sent as the second argument of every startTask request built in handleTaskClick.
     */
    private val dataValue by lazy {
        arguments?.getString(ReviewConfig.decodeString("pmzicmh"), ReviewConfig.decodeString("")).orEmpty()
    }

    /**
     * Assigned in initViews; every request here launches in this view model's scope, so reading it
     * earlier throws.
     */
    lateinit var viewModel: LiveUserData

    /**
     * Clicks from this adapter reach handleTaskClick with isLiveRoom true, which
     * RewardClaimCallback uses to refresh the row here.
     */
    val liveRoomAdapter by lazy {
        DailyTaskAdapter().apply{
            onTaskClick = LiveRoomTaskClickCallback(this@DailyTaskFragment)
        }
    }

    /**
     * Clicks from this adapter reach handleTaskClick with isLiveRoom false.
     */
    val taskAdapter by lazy {
        DailyTaskAdapter().apply{
            onTaskClick = TaskClickCallback(this@DailyTaskFragment)
        }
    }

    /**
     * Built on first access; if the fragment has no context then, lazy caches the null and every
     * later show or dismiss does nothing.
     */
    val loadingDialog: Dialog? by lazy {
        context?.let {
            Logger2.showLoadingDialog(it, false, 62)
        }
    }

    override fun initViews() {
        // Reports an opening event with no task id.
        reportEvent(shiftDecode("wls{"), null)
        viewModel = ViewModelProvider(this)[LiveUserData::class.java]
        viewModel.basicTaskData.observe(this) {
            liveRoomAdapter.setNewData(it)
        }
        viewModel.dailyTaskData.observe(this){
            taskAdapter.setNewData(it)
        }
        // Shows or hides the whole root layout depending on whether basic tasks exist.
        viewModel.hasBasicTask.observe(this) {
            binding.rootLayout.setVisible(it)
        }
        // Passes false, so no NameHolder2 event is posted on first display.
        fetchDailyTasks(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.pb4
    }

    override fun initData() {
        binding.run {
            // The adapters are attached here, and their data arrives through the observers set in
            // initViews.
            recyclerView.adapter = liveRoomAdapter
            secondaryRecycler.adapter = taskAdapter
        }
    }

    override fun initObservers() {

    }

    override fun initEvents() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports a closing event after the base teardown.
        reportEvent(shiftDecode("gpswi"), null)
    }

    /**
     * Delivered on the main thread; each NoOpToken event reloads the task list.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onRefreshTaskListEvent(event: NoOpToken){
        updateAppInstallState()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the install flag and reloads on every resume, so a package installed while
        // the user was away is seen on return.
        updateAppInstallState()
    }

    /**
     * Only handles the red dot. When RedDotStore reports one, it is marked read on the server,
     * removed locally and, if refreshRedDot is true, a NameHolder2 event is posted. With no red
     * dot, nothing happens.
     */
    fun fetchDailyTasks(refreshRedDot: Boolean) {
        if (RedDotStore.hasRedDotKeyA()) {
            val redDotKey = shiftDecode("qicxewo")
            // No callbacks are registered, so a failed server read leaves the local removal below
            // in place.
            RequestExt.launchIn(Requests.create(RemoteDataSource.getService().readRedDot(redDotKey)), viewModel.viewModelScope)
            RedDotStore.removeRedDot(ReviewConfig.decodeString("qicxewo"))
            if (refreshRedDot) {
                EventBus.post(NameHolder2(ReviewConfig.decodeString("qicxewo")))
            }
        }
    }

    /**
     * Sends whether one package is installed, as 1 or 0, together with sourceScene when loading
     * the task list.
     */
    private fun updateAppInstallState() {
        val packageManager = requireContext().packageManager
        val packageName: String = shiftDecode("gsq2erhvsmh2zirhmrk")
        // getPackageInfo throws NameNotFoundException when the package is absent, and the catch
        // turns that into null, which gives 0 below.
        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
        val installed = if (packageInfo != null) 1 else 0
        val request = Requests.create(RemoteDataSource.loadTaskList(installed, sourceScene))
        // The observer is registered before launch, so even an immediate result reaches it.
        request.successCallback.register(null, UserTaskObserver(viewModel))
        request.launch(viewModel.viewModelScope, DB.DEFAULT)
        RequestMonitor.watch(request)
    }

    /**
     * Builds one analytics event with a fixed name, paired with four values: the action name,
     * sourceType, the task id (empty when null) and the user's level as text.
     */
    private fun reportEvent(eventName: String, taskId: String?) {
        val source = sourceType
        val taskType = taskId ?: ""
        val level = UserRepository.getLevel().toString()
        val event = AnalyticsEvent(ReviewConfig.decodeString("wmkrcmrcxewo"))
        EventParams.put("izirxcegxmsr", event, eventName, "jvsq", source)
        EventParams.put("xewocx}ti", event, taskType, "ywivcpizip", level)
        AnalyticsTracker.track(event, false, 3)
    }

    companion object {
        // Status 0 starts the task, status 1 claims its reward.
        @JvmStatic
        fun handleTaskClick(position: Int, fragment: DailyTaskFragment, task: DailyTask, isLiveRoom: Boolean) {
            // Any other status, such as the 2 that RewardClaimCallback sets after a claim, matches
            // no branch, so the click is ignored.
            when (task.status) {
                0 -> {
                    fragment.reportEvent(ReviewConfig.decodeString("ks"), task.taskId)
                    // Live-room tasks wait for the start response: the loading dialog stays up
                    // until DeepLinkCallback handles the result or the failure callback dismisses
                    // it.
                    if (task.isLiveRoomTask) {
                        val taskId = task.taskId
                        fragment.loadingDialog?.show()
                        val request = Requests.create(
                            RemoteDataSource.getService().startTask(taskId ?: "", fragment.dataValue)
                        )
                        request.launch(fragment.viewModel.viewModelScope, DB.DEFAULT)
                        request.successCallback.register(fragment, DeepLinkCallback(fragment))
                        request.failureCallback.register(fragment, DialogDismissOnCompleteCallback(fragment))
                        RequestMonitor.watch(request)
                    } else {
                        // Other tasks fire the start request without callbacks and act at once on
                        // local data, so the rating dialog or link opens whatever the request's
                        // outcome.
                        val taskId = task.taskId ?: ReviewConfig.decodeString("")
                        Requests.create(RemoteDataSource.getService().startTask(taskId, fragment.dataValue))
                            .launch(fragment.viewModel.viewModelScope, DB.DEFAULT)
                        if (task.isRatingTask) {
                            val ratingTaskId = task.taskId
                            // Skipped when UiUtils.isActivityInvalid returns true for the current
                            // activity.
                            if (!UiUtils.isActivityInvalid(fragment.activity)) {
                                RatingDialog.show(fragment.requireActivity().supportFragmentManager, ratingTaskId)
                            }
                        } else {
                            val deeplink = task.deeplink
                            // A null link, or one for which a7p() returns true, opens nothing.
                            if (deeplink != null && !deeplink.a7p()) {
                                // In the room_reward scene, any hosting RechargeDialogFragment is
                                // dismissed after the action. Chat tasks post an ActionEvent
                                // rather than opening the link themselves.
                                if (fragment.sourceScene == "room_reward") {
                                    if (task.isChatTask) {
                                        EventBus.post(ActionEvent(81937, null))
                                        if (fragment.parentFragment is RechargeDialogFragment) {
                                            (fragment.parentFragment as RechargeDialogFragment).dismiss()
                                        }
                                    } else {
                                        EventBus.post(TaskJumpEvent())
                                        fragment.activity?.let {
                                            ChatLinkOpener.open(it, task.deeplink)
                                        }
                                        if (fragment.parentFragment is RechargeDialogFragment) {
                                            (fragment.parentFragment as RechargeDialogFragment).dismiss()
                                        }
                                    }
                                } else {
                                    // In other scenes the link opens and the host is left as it
                                    // is.
                                    fragment.activity?.let {
                                        ChatLinkOpener.open(it, task.deeplink)
                                    }
                                }
                            }
                        }
                    }
                }
                // The loading dialog stays up until RewardClaimCallback or DialogDismissCallback
                // dismisses it; position and isLiveRoom travel with the callback so the right row
                // is refreshed.
                1 -> {
                    fragment.loadingDialog?.show()
                    val taskId = task.taskId ?: ""
                    val request = Requests.create(RemoteDataSource.getService().claimTaskReward(taskId))
                    request.launch(fragment.viewModel.viewModelScope, DB.DEFAULT)
                    request.successCallback.register(fragment, RewardClaimCallback(position, fragment, task, isLiveRoom))
                    request.failureCallback.register(fragment, DialogDismissCallback(fragment))
                    RequestMonitor.watch(request)
                    // The claim event is reported right after launch, before the result is known.
                    fragment.reportEvent(shiftDecode("kix"), task.taskId)
                }
            }
        }
    }
}

/** Shifts every character in the range 33..127 back by 37 within the 94 printable characters. */
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Characters outside 33..127 are copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give a negative remainder.
            // For code 33, subtracting 37 gives -4, adding 94 makes 90, and the result is 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
