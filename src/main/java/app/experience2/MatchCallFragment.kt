/*
 * A fragment that runs a match-call panel: startCall slides the panel in, starts background
 * animations and two coroutine jobs, and loads the user's avatar, while stopCall clears the shared
 * flag and cancels those jobs. Three LiveData observers set up in initViews turn view-model
 * results into calls, either through CallManager or, for fake calls, through CallStarter. A toast
 * result closes everything through dismissPanel. That method undoes the panel offset and,
 * depending on which parent fragment hosts it, hides that parent's UI, then finishes an
 * ExperienceCallActivity host. The companion flag callActive is shared by every instance.
 */
package app.experience2

import app.ext.compiledBlock
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.ToastUtils
import app.live.ui2.TextTranslateListener
import app.avatar2.ChatMessage
import app.avatar2.RecommendSettingsViewModel
import app.call9.CallManager
import app.call9.CallStarter
import app.chat4.BaseFragment
import app.experience.ExperienceCallActivity
import app.home4.HomeFragment as MainTabFragment
import app.home4.PhotoWallFragment2
import app.image3.ImageLoader
import app.user.UserRepository
import eventbus.EventBus
import app.log.LogTag
import app.bootstrap2.CallScene
import app.guide.FragmentHelper
import app.strings.StringDecoder
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.aK
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchCallFragment : BaseFragment() {

  /**
   * Read from the arguments in both initViews and startCall, so changed arguments are picked up on
   * each start; it is passed to every call placement and also decides audio versus video for real
   * random matches.
   */
  @JvmField var eventScene: EventScene? = null

  @JvmField var matchViewModel: ChatMessage? = null
  @JvmField var randomViewModel: RecommendSettingsViewModel? = null

  /**
   * These lazies resolve once on first access; if rootView is still null at that moment, null is
   * cached for the rest of the fragment's life.
   */
  private val svgaBackground: SVGAImageView? by lazy { rootView?.findViewById(R.id.ih3) }
  private val avatarView: ImageView? by lazy { rootView?.findViewById(R.id.llc) }
  private val panelLayout: ConstraintLayout? by lazy { rootView?.findViewById(R.id.l7s) }
  private val closeButton: ImageView? by lazy { rootView?.findViewById(R.id.lju) }
  /**
   * Slides from 20dp down to 0 over 200ms; dismissPanel puts translationY back to the same 20dp,
   * so each later startCall slides in from the same spot.
   */
  private val translateAnimator =
      ValueAnimator.ofFloat(AppUtils.dipToPx(20F), 0F).setDuration(200L)

  /**
   * Kept so startCall can cancel a previous run before relaunching and stopCall can cancel both.
   */
  private var introJob: Job? = null
  private var loopJob: Job? = null

  companion object {
    /**
     * Lives in the companion object, so it is one flag for all instances: true after startCall and
     * false after stopCall.
     */
    var callActive = false

    /**
     * Posts StateFlag(false), the opposite of startCall's post, and resets the panel offset. Only
     * the first matching parent branch runs; with any other parent, only the event post, the reset
     * and the activity check happen.
     */
    private fun dismissPanel(fragment: MatchCallFragment) {
      EventBus.post(StateFlag(false))
      fragment.panelLayout?.translationY = AppUtils.dipToPx(20F)
      when {
        fragment.parentFragment is StartupViewModel -> {
          val parentFragment = fragment.parentFragment as StartupViewModel
          // The parent is hidden only if its close view is still visible, which keeps a repeated
          // dismiss from toggling it twice.
          if (parentFragment.closeView?.visibility == View.VISIBLE) {
            parentFragment.setPanelVisible(false)
            FragmentHelper.shown = false
          }
        }
        fragment.parentFragment is PhotoWallFragment2 -> {
          val parentFragment = fragment.parentFragment as PhotoWallFragment2
          if (parentFragment.loadingContainer?.visibility == View.VISIBLE) {
            parentFragment.toggleEmptyState(false)
          }
        }
        fragment.parentFragment is MainTabFragment -> {
          val parentFragment = fragment.parentFragment as MainTabFragment
          if (parentFragment.searchContainer?.visibility == View.VISIBLE) {
            parentFragment.switchContentMode(false, EventScene.ExperienceCall)
          } else {
            parentFragment.placeholderLazy.value?.visibility = View.VISIBLE
          }
        }
      }
      if (fragment.activity is ExperienceCallActivity) {
        (fragment.activity as ExperienceCallActivity).finish()
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.p9h
  }

  override fun initViews() {
    eventScene = arguments?.getSerializable(unscramble("te}Wgiri")) as EventScene?

    matchViewModel =
        ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
            ChatMessage::class.java]
    randomViewModel =
        ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
            RecommendSettingsViewModel::class.java]

    // Every emission places a MeetMatch call to target_uid; if the argument is absent, the custom
    // id falls back to a decoded constant.
    matchViewModel?.meetMatchLive?.observe(this) {
      LogTag.brandedInfo(StringDecoder.decode("qiixcqexgl"))
      CallManager.placeCall(
          requireActivity(),
          it.target_uid,
          eventScene = eventScene,
          callScene = CallScene.MeetMatch,
          callSourceListener = CallBizInfo(this),
          customId = arguments?.getString(StringDecoder.decode("erglsvXek")) ?: StringDecoder.decode(""))
    }

    // An empty message skips the toast, but the panel is dismissed on every emission regardless.
    matchViewModel?.toastLive?.observe(this) {
      if (it.isNotEmpty()) {
        ToastUtils.showLongToast(it)
      }
      dismissPanel(this@MatchCallFragment)
    }

    // Emissions that arrive while detached are dropped. A fake call plays a video whose duration
    // falls back to 30 when not positive: 0 gives 30, 45 stays 45. A real call is audio only in
    // the ExperienceCall scene.
    randomViewModel?.randomMatchLive?.observe(this) {
      val activity = activity ?: return@observe
      LogTag.brandedInfo(StringDecoder.decode("verhsqcqexgl"))
      val offlineContext = MatchMinutesCoroutine(this)
      if (it.isFakeCall) {
        CallStarter.start(
            activity = activity,
            remoteUid = it.target_uid,
            fragment = offlineContext,
            videoUrl = it.fakeVideoUrl ?: StringDecoder.decode(""),
            isVideoCall = true,
            videoDuration = if (it.fakeVideoDuration > 0) it.fakeVideoDuration else 30)
      } else {
        CallManager.placeCall(
            activity = activity,
            toUid = it.target_uid,
            eventScene = eventScene,
            callScene = CallScene.MeetMatch,
            callSourceListener = offlineContext,
            isAudioCall = eventScene == EventScene.ExperienceCall)
      }
    }

    // Adds a 50ms wait before every start of the slide animation.
    translateAnimator.startDelay = 50L

    // After a 2s delay, two SVGA assets are decoded into their views; because the coroutine is
    // bound to lifecycleScope, destroying the view before the delay ends skips the decoding.
    lifecycleScope.launch {
      delay(2000L)
      if (rootView != null) {
        val svgaImageView = rootView!!.findViewById<SVGAImageView>(R.id.ihi)
        if (svgaImageView != null) {
          SVGAParser(context)
              .decodeFromAssets(
                  unscramble("ermq3ermqcqiixcqexglcwgercxst2wzke"),
                  aK(svgaImageView),
              )
        }
      }
      if (svgaBackground != null) {
        SVGAParser(context)
            .decodeFromAssets(
                unscramble("ermq3ermqcwqevxcqexglcwger2wzke"),
                aK(svgaBackground!!),
            )
      }
    }
  }

  override fun initData() {
    panelLayout?.setOnClickListener(BlurClickListener(0))

    closeButton?.setOnClickListener(
        ImageClickListener(
            closeButton!!,
            this,
        ))
    translateAnimator.addUpdateListener(TextTranslateListener(this, 1))
  }

  override fun initLogic() {}

  /**
   * Does not post StateFlag(false) or reset the panel offset; only dismissPanel does that.
   */
  fun stopCall() {
    callActive = false
    introJob?.cancel()
    loopJob?.cancel()
  }

  override fun initListeners() {}

  /**
   * Posts the event and sets the flag before anything else, then re-reads the scene, starts the
   * background and the slide, relaunches the jobs and loads the avatar.
   */
  fun startCall() {
    EventBus.post(StateFlag(true))
    callActive = true
    eventScene = arguments?.getSerializable(unscramble("te}Wgiri")) as EventScene?
    svgaBackground?.cN()
    val animator = translateAnimator
    // A running slide is left alone, so repeated starts do not restart it mid-way.
    if (!animator.isRunning) {
      animator.start()
    }
    // The jobs start only while attached, and each old job is cancelled first, so at most one of
    // each runs per fragment.
    if (activity != null) {
      introJob?.cancel()
      introJob = lifecycleScope.launch(block = compiledBlock(CallLaunchJob(this, null)))
      loopJob?.cancel()
      loopJob = lifecycleScope.launch(block = compiledBlock(GreetingTimeoutCoroutine(this, null)))
    }
    // The avatar is loaded only when user info, context and view are all present; otherwise the
    // view keeps whatever it showed before.
    val user = UserRepository.getUserInfo2()
    if (user != null && context != null && avatarView != null) {
      ImageLoader.loadUrlWithDefaults(
          context!!,
          avatarView!!,
          user.avatarUrl,
          drawablePaddingPx = AppUtils.dipToPx(1F),
      )
    }
  }
}

// Shifts each character in the 33..127 range back by four places, wrapping within the printable range.
internal fun unscramble(encoded: String): String {
  // Worked example: '!' (33) gives (33-37)%94 = -4, plus 94 = 90, plus 33 = 123, which is '{'; a
  // space (32) is outside the range and passes unchanged.
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    if (code <= 127 && code >= 33) {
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
