/*
 * Runs a swipe-card screen of nearby users. initLogic binds the views, builds the grid and card
 * adapters and creates the countdown animator; initData then attaches observers and listeners to
 * them, and the view model's user list feeds both adapters. One countdown animator drives two
 * progress bars: updateProgress resets it and then starts or pauses it, swipeTopCard and the
 * follow dialog call updateProgress, and visibility callbacks pause or resume the countdown.
 * Event-bus messages delivered on the main thread trigger a swipe, and visibility changes also
 * tell the parent HomeFragment whether its pager may scroll.
 */
package app.live.ui2

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import common.DialogFactory
import logging.Logger
import app.activity.ToastUtils
import app.avatar2.MatchUsersViewModel
import app.binding2.SwipeCardBinding
import app.call.model.ConfigSlotB
import app.call.report.ReportTab as ReportSource
import app.call.report.ReportTab
import app.call.report.ReportTab as ReportType
import app.chat4.BaseFragment
import app.feed.AvatarGridAdapter
import app.feed.UserCardAdapter
import app.guide.DialogLifecycleObserver
import app.guide.SecondaryProgressListener
import app.home.ui.screen.profile.ProfileActivity
import app.home4.HomeFragment
import app.image3.ImageLoader
import app.ktx.observeLifecycle
import logging.LogHelper
import app.model6.Sentinel
import app.strings.StringDecoder
import app.text.WindowInsetsHandler
import app.di.EventReporter
import app.ui5.FullBleedDialog
import app.user.UserRepository
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeLayout
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class MatchCardFragment : BaseFragment() {
    /**
     * Set in initLogic; most methods return early while this is still null.
     */
    private var binding: SwipeCardBinding? = null
    /**
     * Like cardStack, this is assigned only when initLogic runs with a non-null context, so
     * reading it before then throws.
     */
    lateinit var adapter: AvatarGridAdapter
    lateinit var cardStack: UserCardAdapter
    private lateinit var viewModel: MatchUsersViewModel
    @JvmField
    val tabIndex = ObservableInt()

    private var pulseAnimator: ValueAnimator? = null
    /**
     * Created in initLogic only once views are bound, so a null value means the screen is not set
     * up yet.
     */
    private var countdownAnimator: ValueAnimator? = null
    /**
     * Holds the last follow dialog so that a new one can dismiss it first.
     */
    private var loadingDialog: FullBleedDialog? = null

    companion object {
        internal const val INITIAL_STATE = 0

        /**
         * Resets both progress bars to full. Bit 1 of [flags] gives the countdown 12 seconds
         * (otherwise 0), bit 2 starts it; without bit 2 the countdown is paused.
         */

        fun updateProgress(fragment: MatchCardFragment, flags: Int) {
            // For example, flags 3 sets the duration to 12000 ms and starts the countdown, flags 1
            // sets 12000 ms but pauses it, and flags 0 gives 0 ms and pauses it.
            val updateText = flags and 1 != 0
            val updateStart = flags and 2 != 0

            val _binding = fragment.binding ?: return
            val timeInSeconds = if (updateText) {
                12L
            } else {
                0L
            }

            // Restarts the animated range at 0..spinner.max, while both bars are set straight to
            // full.
            fragment.countdownAnimator?.setIntValues(0, _binding.spinner.max)
            _binding.progress.progress = _binding.spinner.max
            _binding.spinner.progress = _binding.spinner.max
            fragment.countdownAnimator?.duration = timeInSeconds * 1000

            if (updateStart) {
                fragment.countdownAnimator?.start()
            } else {
                fragment.countdownAnimator?.pause()
            }
        }
    }

    /**
     * A parent that is not a HomeFragment makes the safe cast yield null, so the call is skipped
     * without error.
     */
    private fun notifyParentVisibility(isScrollable: Boolean) {
        val tag = StringDecoder.decode("MqekiQemrJvek")
        LogHelper.appendAndLog(
            "JeoiQexglWgvsppJvekqirx wixTevirxZt6YwivMrtyxIrefpih irefpihA",
            StringBuilder(),
            isScrollable,
            Logger,
            tag
        )
        val homeFragment = parentFragment as? HomeFragment
        homeFragment?.setPagerScrollable(isScrollable)
    }

    override fun getLayoutId(): Int {
        return R.layout.peg
    }

    override fun initViews() {
        // Must run before initLogic, which calls loadMatchUsers on this lateinit view model.
        viewModel = ViewModelProvider(this).get(MatchUsersViewModel::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEndEvent(message: ConfigSlotB) {
        // Ignores the event until initLogic has created the countdown animator.
        if (countdownAnimator != null) {
            swipeTopCard()
        }
    }

    override fun initData() {
        // Depends on initLogic having bound the views; otherwise none of the wiring below happens.
        val _binding = binding ?: return
        viewModel.liveData.observe(this) { photoTabPicList ->
            ToastUtils.showShortToast("loadPhotoTabData count: ${photoTabPicList.size}")
        }

        _binding.icon.setOnClickListener(PlayOnceClickListener(_binding.icon, _binding))
        _binding.secondaryText.setOnClickListener(RestartClickListener(_binding.secondaryText, this))

        // An empty list returns early, so the current cards stay on screen.
        viewModel.users.observe(this) { users ->
            if (users.isEmpty()) return@observe

            adapter.submitList(users)
            _binding.tIcon.apply {
                visibility = View.VISIBLE
                // For example, a list of 12 users shows "12 Nearby now".
                text = "${users.size} Nearby now"
            }

            cardStack.apply {
                // The card stack takes the new list and is fully redrawn, and then the remaining
                // cards are checked again for a top-up.
                mainSlots.swap(users)
                notifyDataSetChanged()
            }
            loadMoreIfNeeded()

        }
        countdownAnimator?.addUpdateListener(ProgressUpdateListener(_binding))
        // removeAllListeners clears only lifecycle listeners, not update listeners, so the
        // progress listener added above survives and just one ResetAnimatorListener stays
        // attached.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.addListener(ResetAnimatorListener(this))

        _binding.swipeCard.setOnSwipeListener(SwipeCardCallback(this))
        tabIndex.addOnPropertyChangedCallback(StateChangeCallback2(this))
    }

    override fun onUserHidden() {
        super.onUserHidden()
        // Pauses rather than cancels the countdown, so onUserVisible can resume it from the same
        // point.
        countdownAnimator?.pause()
        notifyParentVisibility(true)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        val index = tabIndex.get()

        // Only tab 0 lets the parent pager scroll; for tabs 1 and 2 it is locked.
        notifyParentVisibility(index == 0)
        // Tabs 2 and 0 report different event names with the same role field, which falls back to
        // a default when no user info is present.
        if (index == 2) {
            val event = AnalyticsTracker(StringDecoder.decode("jeoicqexglcpmwxcteki"))
            WindowInsetsHandler.putTwoMappings(
                "izirxcegxmsr",
                event,
                StringDecoder.decode("wls{"),
                "vspi",
                UserRepository.getUserInfo2()?.role ?: StringDecoder.decode("ywiv")
            )
            EventReporter.report(event)
        } else if (index == 0) {
            val event = AnalyticsTracker(StringDecoder.decode("jeoicqexglcteki"))
            WindowInsetsHandler.putTwoMappings(
                "izirxcegxmsr",
                event,
                StringDecoder.decode("wls{"),
                "vspi",
                UserRepository.getUserInfo2()?.role ?: StringDecoder.decode("ywiv")
            )
            EventReporter.report(event)
        }

        // Has no effect unless the countdown was paused before.
        countdownAnimator?.resume()
        val eventCs = AnalyticsTracker(StringDecoder.decode("pmwxcwls{"))
        WindowInsetsHandler.putTwoMappings("pmwx", eventCs, ReportSource.MATCH_WALL.value(), "jmvwxcxef", "${ReportTab.PHOTO_TAB.value()}")
        WindowInsetsHandler.putTwoMappings(
            "wigsrhcxef",
            eventCs,
            ReportType.MATCH_WALL.value(),
            "xlmvhcxef",
            ""
        )
        EventReporter.report(eventCs)
    }

    override fun initLogic() {
        binding = rootView?.let {
            SwipeCardBinding.bind(it)
        }
        binding?.let { _binding ->
            _binding.lifecycleOwner = this@MatchCardFragment

            context?.let {
                adapter = AvatarGridAdapter(it)
                cardStack = UserCardAdapter(it) { action, user ->
                    when (action) {
                        "follow" -> showFollowDialog(user)
                    }
                }
                _binding.recyclerView.adapter = adapter
            }
            // The duration stays unset here until updateProgress sets it.
            countdownAnimator = ValueAnimator.ofInt(0, _binding.spinner.max)
        }
        viewModel.loadMatchUsers()
        startPulseAnimation()
        // Reads the lateinit cardStack, so it requires the context to have been available above.
        loadMoreIfNeeded()
    }

    override fun initListeners() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollNextEvent(message: Sentinel) {
        swipeTopCard()
    }

    private fun startPulseAnimation() {
        val _binding = binding ?: return

        // Picks an inclusive random target, for example 4200, which the label counts up to from 10
        // over 3 seconds.
        val targetNumber = Random.nextInt(3108..5719)

        pulseAnimator = ValueAnimator.ofInt(10, targetNumber)
        pulseAnimator?.addUpdateListener { animation ->
            _binding.tIcon.text = animation.animatedValue.toString()
        }
        pulseAnimator?.duration = 3000

        pulseAnimator?.start()

        // Attaching the listener after start still delivers the end callback, because the
        // animation runs for 3000 ms.
        pulseAnimator?.addListener(ScrollNumberAnimatorListener(this, _binding))
    }

    private fun loadMoreIfNeeded() {
        val cards = cardStack.cards

        // For example, 3 remaining cards trigger a load, while 4 do not.
        if (cards.size < 4) {
            viewModel.loadMoreUsers()
        }
    }

    fun swipeTopCard() {
        if (cardStack.topCard == null) {
            // Shows a toast instead when the stack has no top card; the toast text is empty if
            // there is no context.
            ToastUtils.showShortToast(context?.getString(R.string.sx0) ?: "")
        } else {
            binding?.swipeCard?.let {
                // Resets only the first child, and only if it is a SwipeLayout.
                val child = it.getChildAt(0)
                if (child is SwipeLayout) {
                    child.resetSwipe()
                }
            }
            // Flags 3 sets both bits, so the countdown restarts at 12 seconds and runs.
            updateProgress(this, 3)
        }
    }

    private fun showFollowDialog(user: UserInfo) {
        binding?.let {
            // Dismissing the earlier dialog runs its dismiss listener, which cancels that dialog's
            // timer and animator.
            loadingDialog?.dismiss()
            // Flags 1 resets the bars and holds the countdown paused while the dialog is open.
            updateProgress(this, 1)
            activity?.let { activity ->
                val action: (mathced: Boolean) -> Unit = { matched ->
                    if (matched) {
                        context?.let {
                            ProfileActivity.ProfileLauncher.start(
                                it,
                                user.uid
                            )
                        }
                    } else {
                        swipeTopCard()
                    }
                }
                val view = activity.layoutInflater.inflate(R.layout.ojg, null)
                val dialog = DialogFactory.showCenterDialog(activity, view)
                // Touching outside cannot close the dialog, so it ends through the timer or
                // through its own dismissal.
                dialog.setCanceledOnTouchOutside(false)

                val ivAvatarClose = view.findViewById<ImageView>(R.id.lj_)
                val progressBarSecondary = view.findViewById<ProgressBar>(R.id.i61)
                val tvTitle = view.findViewById<TextView>(R.id.o6q)

                ImageLoader.load(
                    activity,
                    ivAvatarClose,
                    user.avatarUrl
                )

                tvTitle.text = user.nickName

                dialog.show()
                // Fills the secondary bar from 0 to 100 over 5000 ms, matching the 5000 ms delay
                // below.
                val animator = ValueAnimator.ofInt(0, 100)
                animator.duration = 5000
                animator.addUpdateListener(SecondaryProgressListener(progressBarSecondary))
                animator.start()


                val matchJob =
                    activity.lifecycle.coroutineScope.launch {
                        delay(5000L)
                        // This dismissal cancels matchJob through the listener below, but the next
                        // line has no suspension point, so action still runs and opens the profile
                        // for user.uid.
                        dialog.dismiss()
                        action.invoke(true)
                    }
                // An earlier dismissal, for example by the back button, stops the timer, so the
                // profile is not opened.
                dialog.setOnDismissListener {
                    matchJob.cancel()
                    animator.cancel()
                }


                activity.lifecycle.observeLifecycle(DialogLifecycleObserver(dialog))
                loadingDialog = dialog
            }
            // Sits outside the activity block, so this event is reported even when no activity is
            // attached.
            val event = AnalyticsTracker(StringDecoder.decode("jeoicqexglcpmwxcteki"))
            WindowInsetsHandler.putTwoMappings(
                "izirxcegxmsr",
                event,
                StringDecoder.decode("pmoi"),
                "vspi",
                UserRepository.getUserInfo2()?.role ?: StringDecoder.decode("ywiv")
            )
            EventReporter.report(event)
        }
    }
}
