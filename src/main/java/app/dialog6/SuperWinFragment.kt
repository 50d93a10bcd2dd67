/*
 * Shows a bottom dialog built from the requests LiveData of an activity-scoped SessionViewModel: a
 * ranking list, a progress bar, an optional countdown, a scrolling title and a rotating game
 * banner. Launcher.show creates the fragment and stores its arguments, which the lazy properties
 * read back. getBinding, initViews, setupView and observeData each return early when
 * DeviceUtils.shouldSkipUI holds. Each requests emission rebuilds the whole view and restarts the
 * banner rotation, which showItem drives by posting handler messages with what 100. Buttons lead
 * to recharge, the main screen or a plain dismiss, and trackEvent sends analytics that carry the
 * same arguments.
 */
package app.dialog6

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Message
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.activity.AppResources
import logging.Logger
import common.setThrottledClickListener
import app.bag3.SessionViewModel
import app.databinding2.RoomSuperWinBaseBinding
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.handler.WeakHandler
import app.image3.ImageLoader
import app.decoration.SpacingItemDecoration
import app.lazy.CommonUtils
import app.live.overlay.CountdownCoroutine
import app.live.ui5.PipHelper
import app.model4.Info
import app.model4.Slot
import app.strings.ReviewConfig
import app.text.EventSender
import app.text.formatCompact
import app.ui5.BaseBottomDialog
import app.ui6.ViewUtils
import app.user.UserRepository
import app.vibe.model.PlaylistLayoutModel
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import kotlinx.coroutines.launch

class SuperWinFragment : BaseBottomDialog() {
    /**
     * Assigned in getBinding and read with !! everywhere else, so all later view work depends on
     * getBinding having run first.
     */
    var binding: RoomSuperWinBaseBinding? = null
    var viewModel // 使用SessionViewModel
            : SessionViewModel? = null
    /**
     * Banner entries taken from the latest session's nodes; showItem and the handler use its size
     * to bound and wrap the shown index.
     */
    var gameItems: List<Slot>? = null
    /**
     * Read from the key under which Launcher.show stores its risk parameter, falling back to the
     * decoded default when the arguments or the key are absent.
     */
    val obfuscatedId: String by lazy {
        arguments?.getString(
            ReviewConfig.decodeString("oi}cpmzicmh"),
        ) ?: ReviewConfig.decodeString(
            "",
        )
    }
    /**
     * Read from the key under which Launcher.show stores its rtm string; it is passed on to
     * trackEvent and to the kind-3 branch of observeData.
     */
    val risk: String by lazy {
        arguments?.getString(
            ReviewConfig.decodeString("vssqcvspi"),
        ) ?: ReviewConfig.decodeString(
            "",
        )
    }
    /**
     * True only when the launcher passed gameBonus as true; setupView shows the back button only
     * in that case.
     */
    val rtm: Boolean by lazy {
        arguments?.getBoolean(
            ReviewConfig.decodeString("vssqcehqmr"),
            false,
        ) ?: false
    }
    /**
     * Badge text that the launcher passes in, forwarded to the recharge screen and to analytics.
     */
    val badge: String by lazy {
        arguments?.getString(
            ReviewConfig.decodeString("tekicjvsq"),
        ) ?: ReviewConfig.decodeString(
            "",
        )
    }
    /**
     * Index given to Launcher.show, or -1 when the arguments or the key are missing.
     */
    val currentIndex: Int by lazy {
        arguments?.getInt(
            ReviewConfig.decodeString("vssqcx}ti"),
            -1,
        ) ?: -1
    }

    override val gravity: Int
        get() = Gravity.BOTTOM

    override val dimAmount: Float
        get() = 0f

    /**
     * Inflates the layout without a parent. If UI must be skipped, it dismisses at once and
     * returns before the view model is fetched, which is why every later step repeats the same
     * check before using viewModel!!.
     */
    override fun getBinding(): ViewDataBinding? {

        binding = DataBindingUtil.inflate<RoomSuperWinBaseBinding>(
            layoutInflater,
            R.layout.pdo,
            null,
            false,
        )
        if (DeviceUtils.shouldSkipUI(activity)) {
            dismiss()
            return binding
        }

        // Scoped to the hosting activity, so this dialog shares the same SessionViewModel instance
        // with anything else in that activity.
        viewModel = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)

        // Bind the ViewModel to the layout
        binding?.viewModel = this
        // The layout's presenter variable receives the SessionViewModel, while its viewModel
        // variable receives this fragment.
        binding?.presenter = viewModel

        return binding
    }

    override fun getWindowHeight(): Int {

        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Sends the show event once the view is ready; trackEvent itself returns quietly if no view
     * model was obtained.
     */
    override fun onViewReady() {
        if (DeviceUtils.shouldSkipUI(activity)) {
            return
        }
        trackEvent(ReviewConfig.decodeString("wls{"))
    }

    /**
     * Drops pending banner messages so that a queued showItem cannot run against a view that has
     * been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理资源
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * All three buttons use throttled listeners, and each handler ends by dismissing the dialog.
     */
    public override fun initViews() {
        if (DeviceUtils.shouldSkipUI(activity)) {
            return
        }

        binding!!.iconView.setThrottledClickListener { gotoRecharge() }

        binding!!.confirmButton.setThrottledClickListener { gotoGame() }

        binding!!.backButton.setThrottledClickListener { backToMain() }
    }


    val adapter: PlaylistLayoutModel by lazy {
        PlaylistLayoutModel()
    }

    /**
     * Adds a 5 dp spacing, converted to pixels and truncated, then attaches the adapter and shows
     * the back button only when rtm is true.
     */
    @SuppressLint("SetTextI18n")
    public override fun setupView() {
        if (DeviceUtils.shouldSkipUI(activity)) {
            return
        }
        binding!!.recyclerView.addItemDecoration(
            SpacingItemDecoration((AppUtils.dipToPxFloat(5) as Float).toInt())
        )
        binding!!.recyclerView.setAdapter(adapter)

        AppUtils.setVisible(binding!!.backButton, this.rtm)

        ViewUtils.pulse(binding!!.confirmButton)
    }

    override fun observeData() {
        if (DeviceUtils.shouldSkipUI(activity)) {
            return
        }
        // Uses the fragment as lifecycle owner, so updates stop with it, and every emission
        // redraws all parts of the dialog.
        viewModel!!.requests.observe(
            this
        ) { session ->

            binding!!.rankImage.setCount(session.updateTime.toInt())
            adapter.layoutIndex = session.endTime.toInt()
            // Works on a copy of the rules, so the edits below never change the session's own
            // list.
            var rankList: ArrayList<Info>? = ArrayList(session.rules)
            val score = session.score
            // An empty ranking is submitted as null rather than as an empty list.
            if (rankList!!.isEmpty()) {
                rankList = null
            } else if (score != 0L) {
                // Make sure the current user's own entry is shown in the list
                val properties: UserProperties? = UserRepository.getUserInfo2()
                var myIndex = -1
                var mine: Info? = null
                // Compares uids as strings and keeps the last match; without user properties,
                // nothing matches and the user counts as absent.
                for ((index, info) in rankList.withIndex()) {
                    if (info.uid.toString() == properties?.uid) {
                        mine = info
                        myIndex = index
                    }
                }
                // Entries at index 0 to 3 stay in place; a match further down is taken out here
                // and re-inserted below.
                if (mine != null && myIndex > 3) {
                    rankList.remove(mine)
                }
                // Example: with 10 entries and the user at index 7, removal leaves 9, and
                // insertion at index 3 brings the list back to 10. With 2 entries and no match,
                // the user is appended as the third.
                if (mine != null && myIndex > 3 || mine == null) {
                    // Without user properties, toString turns the missing avatar and nickname into
                    // the text "null", and the uid becomes 0.
                    val avatar = properties?.avatarUrl.toString()
                    val nickName = properties?.nickName.toString()
                    val uid = properties?.uid?.toLong() ?: 0L
                    val self = Info(4, uid, 0L, avatar, nickName)
                    if (rankList.size > 3) {
                        rankList.add(3, self)
                    } else {
                        rankList.add(self)
                    }
                    // Trims only a single entry. For example, 11 entries without the user grow to
                    // 12 and are cut back to 11.
                    if (rankList.size > 11) {
                        rankList.removeLastOrNull()
                    }
                }
            }
            adapter.submitList(rankList)
            val total = session.ident

            binding!!.progressBar.binding.countText.text = formatCompact(total.toInt())
            // Percentage of startTime over total, with startTime multiplied by 100 as an Int
            // before the division. For example, 30 of 120 gives 3000 / 120 = 25. A total of zero
            // makes this integer division throw.
            val progress = (session.startTime.toInt() * 100).toLong() / total
            binding!!.progressBar.setProgress(
                progress.toInt()
            )
            val type = session.kind

            // Only kind 2 shows the countdown; every other kind hides it.
            if (type == 2) {
                // 倒计时
                val view = binding!!.countdownView
                val seconds = viewModel!!.remaining
                // The job runs in the lifecycle's coroutine scope, so it is cancelled when that
                // lifecycle is destroyed.
                val scope = lifecycle.coroutineScope
                Logger.d(
                    ReviewConfig.decodeString("VssqWytiv[mrGsyrxhs{rZmi{"),
                    ReviewConfig.decodeString("wxevxGsyrxHs{r wxevxA") + seconds,
                )
                // Starts a new countdown only when no job is active, so repeated emissions neither
                // restart nor stack timers. A remaining value of 0 is shown but launches no
                // coroutine.
                val job = view.countdownJob
                if (job == null || !job.isActive) {
                    view.remainingSeconds = seconds
                    view.showRemaining(seconds)
                    if (view.remainingSeconds != 0) {
                        view.countdownJob = scope.launch(block = CountdownCoroutine(view, null))
                    }
                }
                ViewUtils.setVisible(binding!!.countdownView)
            } else {
                ViewUtils.setGone(binding!!.countdownView)
            }

            val duration = binding!!.scrollingTitle

            // Title pair chosen by kind, then score. When startTime equals total and endTime is
            // below total, the formatted gap is stamp minus endTime; for example, stamp 10 and
            // endTime 7 format as 3.
            val title = if (type == 2) {
                arrayListOf(
                    AppResources.getStringById(R.string.nbz),
                    AppResources.getStringById(R.string.nhe),
                )
            } else if (score == 0L) {
                arrayListOf(
                    AppResources.getStringById(R.string.nh_),
                    if (session.startTime == total && session.endTime < total) {
                        AppResources.getFormattedString(R.string.nh3, session.stamp - session.endTime)
                    } else {
                        AppResources.getFormattedString(R.string.nh7, session.endTime)
                    },
                )
            } else {
                arrayListOf(
                    if (session.startTime == total && session.endTime < total) {
                        AppResources.getFormattedString(R.string.nh3, session.stamp - session.endTime)
                    } else {
                        AppResources.getStringById(R.string.nbv)
                    },
                    AppResources.getStringById(R.string.nhe),
                )
            }

            duration.setData(
                title
            )

            gameItems = session.nodes
            // Cancels any pending rotation before restarting at item 0, so only one chain of
            // banner messages is ever running.
            handler.removeMessages(100)
            showItem(0)

            // Kind 3 also passes the risk argument to Logger2.LogChannel.show.
            if (type == 3) {
                Logger2.LogChannel.show(activity, risk, true)
            }
        }
    }

    // 消息处理
    val handler: WeakHandler<SuperWinFragment> = WeakHandler({ msg: Message? ->
        if (msg!!.what == 100) {
            // arg1 holds the next index. Past the end, the rotation wraps to 0; for example, with
            // 3 items, arg1 3 shows item 0 again.
            var nextIndex = msg.arg1
            val size = if (gameItems == null) 0 else gameItems!!.size
            if (size > nextIndex) {
                showItem(nextIndex)
            } else {
                nextIndex = 0
                showItem(nextIndex)
            }
        }
    }, this)

    //去游戏
    private fun gotoGame() {
        // Only closes the dialog.
        dismiss()
    }

    //去充值
    private fun gotoRecharge() {
        // Opens BadgeHostActivity with the charge type and this dialog's badge, then dismisses.
        BadgeHostActivity.launch(
            requireActivity(),
            BadgeType.CHARGE,
            0, this.badge, ""
        )
        dismiss()
    }

    //返回首页
    private fun backToMain() {
        Logger2.MainChannel.launch(requireActivity())
        dismiss()
    }

    fun trackEvent(title: String) {
        // Does nothing without a view model. Otherwise it sends the title, the selected variant
        // name, risk, the current session's type name and badge as parameters.
        val vm = viewModel
        if (vm?.requests == null) return

        val layoutName = CommonUtils.selectVariantName()

        // Falls back to the decoded default when requests has no value yet.
        val displayText = vm.requests.value?.typeName() ?: ReviewConfig.decodeString("")

        val event = EventSender(ReviewConfig.decodeString("wytivc{mrcteki"))
        event.putParam(ReviewConfig.decodeString("izirxcegxmsr"), title)
        event.putParam(ReviewConfig.decodeString("vspi"), layoutName)
        event.putParam(ReviewConfig.decodeString("vssqcvspi"), risk)
        event.putParam(ReviewConfig.decodeString("tivmsh"), displayText)
        event.putParam(ReviewConfig.decodeString("jvsq"), badge)

        AnalyticsTracker.track(event, false, 3)
    }

    @SuppressLint("SetTextI18n")
    fun showItem(index: Int) {
        val items = gameItems
        if (items.isNullOrEmpty() || index >= items.size) {
            return
        }

        val game = items[index]
        Logger.d(
            ReviewConfig.decodeString("VssqWytiv[mrHmepsk"),
            ReviewConfig.decodeString("ythexiGpemqMrjs>tswmxmsrA") + index + " " + game,
        )

        // 加载图片
        ImageLoader.loadUrlWithDefaults(
            binding!!.bgImage.context,
            binding!!.bgImage, game.value, 0f, R.mipmap.px5, 40
        )

        // 设置游戏名
        binding!!.titleText.text = AppResources.getFormattedString(
            R.string.nha,
            game.name ?: ReviewConfig.decodeString(""),
            game.timestamp
        )

        // Each call posts exactly one follow-up after 2000 ms with arg1 set to index + 1, so items
        // change every two seconds.
        val message: Message =
            Message()
        message.what = 100
        message.arg1 = index + 1
        handler.sendMessageDelayed(
            message,
            2000L
        )
    }

    companion object {
        const val defaultIndex = 0

        object Launcher {
            fun show(
                activity: FragmentActivity?,
                risk: String,
                rtm: String,
                gameBonus: Boolean,
                badge: String,
                index: Int,
            ) {
                // Shows nothing when UI must be skipped or the activity is in picture-in-picture
                // mode.
                if (DeviceUtils.shouldSkipUI(activity) || activity != null && PipHelper.isInPipMode(
                        activity
                    )
                ) {
                    return
                }
                val fragmentManager = activity!!.supportFragmentManager
                val ft = fragmentManager.beginTransaction()

                // Looks up the same tag used in ft.add below, so repeated calls find the instance
                // that is already added.
                var fragment =
                    fragmentManager.findFragmentByTag(ReviewConfig.decodeString("VssqWytiv[mrHmepsk"))

                // An existing instance is reused and its callback cleared, and no new arguments
                // are given to it.
                if (fragment is SuperWinFragment) {
                    ft.kJ(fragment)
                    fragment.callback = null
                } else {
                    val newFragment = SuperWinFragment()
                    val args: android.os.Bundle =
                        android.os.Bundle()
                    args.putString(
                        ReviewConfig.decodeString("oi}cpmzicmh"),
                        risk
                    )
                    args.putString(
                        ReviewConfig.decodeString("vssqcvspi"),
                        rtm
                    )

                    args.putString(
                        ReviewConfig.decodeString("tekicjvsq"),
                        badge
                    )
                    args.putInt(
                        ReviewConfig.decodeString("vssqcx}ti"),
                        index
                    )

                    args.putBoolean(
                        ReviewConfig.decodeString("vssqcehqmr"),
                        gameBonus
                    )

                    newFragment.arguments = args
                    newFragment.callback = null
                    ft.add(
                        newFragment,
                        ReviewConfig.decodeString("VssqWytiv[mrHmepsk")
                    )
                    fragment = newFragment
                }

                // Commits even after the activity's state has been saved; such a commit can be
                // lost if that state is later restored.
                ft.commitAllowingStateLoss()
            }
        }
    }
}
