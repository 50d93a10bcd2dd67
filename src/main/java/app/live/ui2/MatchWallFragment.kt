/*
 * Runs a paged wall of users: MatchUsersViewModel fills a picture grid and a pager that users
 * cannot swipe, and one countdown animator is restarted for a set number of seconds per page.
 * initLogic binds the root view, builds both adapters and the countdown animator, then starts
 * loading. initData hooks observers and listeners onto what initLogic created. advancePage moves
 * the pager one step and restarts the countdown at twelve seconds. The skip action, auto-advance
 * on becoming visible and two event bus messages all lead to it. Visibility pauses and resumes the
 * countdown, while a separate progress animator and a looping coroutine vary the number shown
 * while tab 0 is selected.
 */
package app.live.ui2

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.feed.AvatarGridAdapter
import app.feed.UserListAdapter
import analytics.AnalyticsTracker
import app.chat4.BaseFragment
import app.model6.IntHolder
import app.model6.Sentinel
import app.call.model.CallEndEvent
import com.syradex.lite.vibe.app.R
import app.binding2.MainContentBaseBinding as PlayerPageBinding
import eventbus.Subscribable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import analytics.AnalyticsTracker as AnalyticsEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.Q5
import app.call.report.ReportTab as MatchReportKind
import app.call.report.ReportTab as MatchReportState
import app.call.report.ReportTab as PhotoReportKind
import app.share.util2.ShareUtils
import strings.StringTable
import eventparams.TrackerParams.putTwoMappings
import app.user.UserRepository
import app.avatar2.MatchUsersViewModel

@Subscribable
class MatchWallFragment : BaseFragment() {

    @Volatile
    var autoAdvanceEnabled = false

    var followJob: Job? = null

    private var progressAnimator: ValueAnimator? = null

    /**
     * Created only in initLogic when a context exists, so every use goes through ?. and does
     * nothing while it is null.
     */
    var pagerAdapter: UserListAdapter? = null
        private set(value) {
            field = value
        }

    /**
     * Set in initLogic from rootView; it stays null if rootView was null, and most methods return
     * early in that case.
     */
    var binding: PlayerPageBinding? = null
        private set

    private var picsAdapter: AvatarGridAdapter? = null

    /**
     * Built in initLogic over 0 to loading.max; startCountdown reuses this one instance, resetting
     * its range and duration each time.
     */
    private var countdownAnimator: ValueAnimator? = null

    /**
     * Current tab: 0 lets the number loop run, 0 or 2 pick the analytics event in onUserVisible,
     * and StateChangeCallback is told of every change.
     */
    @JvmField
    val tabIndex = ObservableInt()

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MatchUsersViewModel
    override fun getLayoutId(): Int {
        return R.layout.pel
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[MatchUsersViewModel::class.java]
    }

    override fun initData() {
       // Does its work only after initLogic has set the binding and created the countdown
       // animator; otherwise it returns here.
       val binding  = this@MatchWallFragment.binding ?: return
        viewModel.liveData.observe(this){
            val adapter = picsAdapter ?: return@observe
            // A null value skips the append, but the second refresh below still runs, launched
            // with Q5.u in the lifecycle scope.
            it?.let { info ->
                adapter.urls.addAll(info.picsOnEarth)
                adapter.notifyDataSetChanged()
            }
            lifecycle.coroutineScope.launch(Q5.u) {
                adapter.notifyDataSetChanged()
            }
        }
        binding.title.setOnClickListener(DebouncedClickListener(binding.title, this))
        viewModel.users.observe(this){
            // Each emission is appended rather than replacing the list, so two emissions of five
            // users leave ten pages.
            pagerAdapter?.users?.addAll(it)
            pagerAdapter?.notifyDataSetChanged()
        }
        countdownAnimator?.addUpdateListener(ProgressScaleListener(binding, 0))
        // removeAllListeners clears only Animator.AnimatorListener entries, not update listeners,
        // so ProgressScaleListener stays and RetryOnEnd becomes the only such listener.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.addListener(RetryOnEnd(this))
        val u = PageChangeListener(this, binding)
        binding.pager.registerOnPageChangeCallback(u)
        val stateChangeCallback = StateChangeCallback(this)
        tabIndex.addOnPropertyChangedCallback(stateChangeCallback)

    }

    override fun onDestroy() {
        super.onDestroy()
        countdownAnimator?.cancel()
    }
    override fun initLogic() {
        // A null rootView leaves binding null, so no adapters or countdown animator are created,
        // yet the loads at the end still run.
        val binding: PlayerPageBinding? = rootView?.let {
            PlayerPageBinding.bind(it)
        }
        this.binding = binding
        if (binding != null) {
            binding.page = this
            context?.let { ctx ->
                picsAdapter = AvatarGridAdapter(ctx)
                // The adapter reports an action string and an index; only "skip" and "follow" are
                // handled, and the index is not used.
                pagerAdapter = UserListAdapter(ctx) { s, index ->
                    when (s) {
                        "skip" -> {
                            val action = StringTable.decode("womt")
                            // Falls back to a fixed default when there is no user info or no role.
                            val role = UserRepository.getUserInfo2()?.role ?: StringTable.decode("ywiv")
                            val event = AnalyticsEvent(StringTable.decode("jeoicqexglcpmwxcteki"))
                            putTwoMappings("izirxcegxmsr", event, action, "vspi", role)
                            AnalyticsTracker.track(event, false, 3)
                            advancePage()
                        }
                        "follow" -> {
                            // Each follow replaces followJob with a newly launched job, then
                            // starts a five second countdown instead of the twelve seconds
                            // advancePage uses.
                            followJob = lifecycle.coroutineScope.launch {
                            }
                            startCountdown(5)
                        }

                    }

                }
                binding.list.adapter = picsAdapter
                pagerAdapter?.let { adapter ->
                    binding.pager.adapter = adapter
                    // Swiping is off, so the pager moves only when code sets currentItem, as
                    // advancePage does.
                    binding.pager.isUserInputEnabled = false
                }
            }
            countdownAnimator = ValueAnimator.ofInt(0, binding.loading.max)
        }
        // These three calls form the load sequence that onTabSelectedEvent repeats when the pager
        // is empty.
        viewModel.loadUsers()
        startProgressAnimation()
        viewModel.loadStatus()
    }

    override fun initListeners() {

    }

    private fun startProgressAnimation() {
        val binding  = this@MatchWallFragment.binding ?: return
        // random() includes both ends, so the value animates from 10 to a target between 3108 and
        // 5719, for example 4200, over 3000 ms.
        progressAnimator = ValueAnimator.ofInt(10, (3108..5719).random()).apply {
            addUpdateListener(AnimValueListener(binding, 0))
            duration = 3000
            start()
        }
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
               // When the progress animation ends, the number loop starts, but only if tab 0 is
               // selected at that moment.
               ShareUtils.getLifecycleScope(this@MatchWallFragment).launch {
                   try {
                       if(tabIndex.get() != 0){
                           return@launch
                       }
                       delay(2000)
                       // Shift the shown number by a small random step every two seconds while the first tab is selected.
                       while (true){
                           // toInt throws NumberFormatException when the text is not an integer,
                           // which the catch turns into a printed trace and the end of the loop; a
                           // shown 4000 becomes a value from 3979 to 4021.
                           val action = binding.actionText.text.toString().toInt()
                           binding.actionText.text = ((-21..21).random() + action).toString()
                           // The tab is checked after each change, so switching tabs during a
                           // delay still allows one more change before the loop stops.
                           if(tabIndex.get() != 0){
                               break
                           }
                           delay(2000)
                       }
                   }catch(e:Exception){
                       e.printStackTrace()
                   }
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

    }
    fun advancePage() {
        // An empty list returns without restarting the countdown; a null adapter passes this
        // check, skips the move, and still reaches startCountdown.
        if(pagerAdapter?.users?.size == 0)return
        pagerAdapter?.let {
            binding?.pager?.apply {
                // On the last page, for example index 2 of 3 users, the pager stays put and only a
                // log line is written, yet the countdown still restarts.
                if (currentItem < it.users.size - 1) {
                    currentItem++
                } else {
                    Logger.info( StringTable.decode("JeoiQexglJvekqirx"), StringTable.decode("rs qsvi hexe"))
                }
            }
        }
        startCountdown(12)
    }

    fun startCountdown(time: Long ) {
        val binding = this@MatchWallFragment.binding ?: return
        // Resetting the range picks up any change to loading.max, and both bars are filled to that
        // max first; time is in seconds, so 12 gives 12000 ms.
        countdownAnimator?.setIntValues(0, binding.loading.max)
        binding.progress.progress = binding.loading.max
        binding.loading.progress = binding.loading.max
        countdownAnimator?.setDuration(time * 1000)
        countdownAnimator?.start()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Tabs 0 and 2 send different events with the same action and role; any other tab sends
        // neither.
        when(tabIndex.get()){
            0 -> {
                val action = StringTable.decode("wls{")
                val role = UserRepository.getUserInfo2()?.role ?: StringTable.decode("ywiv")
                val event = AnalyticsEvent(StringTable.decode("jeoicqexglcteki"))
                putTwoMappings("izirxcegxmsr", event, action, "vspi", role)
                AnalyticsTracker.track(event, false, 3)
            }
            2 -> {
                val action = StringTable.decode("wls{")
                val role = UserRepository.getUserInfo2()?.role ?: StringTable.decode("ywiv")
                val event = AnalyticsEvent(StringTable.decode("jeoicqexglcpmwxcteki"))
                putTwoMappings("izirxcegxmsr", event, action, "vspi", role)
                AnalyticsTracker.track(event, false, 3)
            }
        }


        // With auto-advance on, the page moves and the list event below is not sent.
        if(autoAdvanceEnabled){
            advancePage()
            return
        }
        // resume has an effect only on a paused animator, as onUserHidden leaves it.
        countdownAnimator?.resume()
        // All three aliases name the same ReportTab, so first and third hold the same code.
        val first = MatchReportKind.MATCH_WALL.code()
        val second = PhotoReportKind.PHOTO_TAB.code()
        val third = MatchReportState.MATCH_WALL.code()
        val fourth = charArrayOf().concatToString()
        val event = AnalyticsEvent(StringTable.decode("pmwxcwls{"))
        putTwoMappings("pmwx", event, first, "jmvwxcxef", second)
        putTwoMappings("wigsrhcxef", event, third, "xlmvhcxef", fourth)
        AnalyticsTracker.track(event, false, 3)
    }
    override fun onUserHidden() {
        super.onUserHidden()
        countdownAnimator?.pause()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEndEvent(event: CallEndEvent?) {
        if(!userVisible) {
            return
        }
        // Advances only when the countdown is neither started, running nor paused, so a countdown
        // still in progress is left to finish.
        if(countdownAnimator?.isRunning == false &&
            countdownAnimator?.isStarted == false &&
            countdownAnimator?.isPaused == false){
           advancePage()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedEvent(event: IntHolder) {
        // Reacts only to the R.string.stm tab; a null adapter counts as size 0 below, so the
        // reload also runs then.
        if(event.value == R.string.stm){
            Logger.info(StringTable.decode("JeoiQexglJvekqirx"),
                StringTable.decode("vijviwlQexglHexe mxiqGsyrxA") + pagerAdapter?.users?.size)
            if((pagerAdapter?.users?.size ?: 0) <= 0){
                viewModel.loadUsers()
                startProgressAnimation()
                viewModel.loadStatus()
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollNextEvent(event: Sentinel?) {
        // Unlike callEndEvent, this advances without checking visibility or countdown state.
        advancePage()

    }
}
