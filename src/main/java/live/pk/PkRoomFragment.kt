/*
 * Drives three room controls from a shared count value and from PK event notifications. onInitData
 * gets four view models scoped to the host and observes room info to toggle the mic button.
 * bindView finds the three views and gives each a click listener that ignores taps for 600 ms.
 * EventBus notifications of type 69633 store a count in viewModel.countLiveData and choose which
 * single view is visible. Type 69635 opens either a profile dialog or a countdown dialog whose
 * buttons run RoomSessionStarter or PkSessionStarter. Views and view models are dereferenced with
 * !!, so both setup methods must run before any event arrives.
 */
package live.pk

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import app.activity.DialogFactory
import app.activity.Flows
import app.bag3.AnchorInfoViewModel
import app.bag3.CountdownController
import app.bag3.RoomActionController
import app.clicks.AnchorProfileDialog
import app.clicks.CountdownDismissAction
import app.clicks.CountdownTextUpdater
import app.clicks.DialogActionClickListener
import app.clicks.DialogConfirmClickListener
import app.clicks.FragmentLauncher
import app.clicks.RoomEventDialog
import app.clicks.StatusDialogLauncher
import app.dialog3.DismissListener
import app.live.features.TaggedValue
import app.live.net.LiveViewModel
import app.live.room.LiveRoomBase
import app.livedata2.LiveGiftNotification
import app.livedata2.LiveRoomInfo2
import app.msg.pk.PkModeInfo
import app.owner.LifecycleOwners
import app.share.util2.ShareUtils
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import eventbus.Subscribable
import kotlin.jvm.internal.FunctionAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LogLines

@Subscribable
class PkRoomFragment(parent: View, lifecycleOwnerHolder: ue) :
    LiveRoomBase(parent, lifecycleOwnerHolder) {

  /**
   * Chat room id from the latest onRoomInfo, or an empty string when that id is null; stays null
   * until onRoomInfo first runs. Both session starters pass it to acceptConnect.
   */
  var roomId4: String? = null

  /**
   * Two paths set its visibility: the roomInfo observer (isPkEnabled) and a count event, so the
   * later of the two wins.
   */
  var micButton: ImageView? = null
  var speakerAnimView: LottieAnimationView? = null
  var startAnimView: LottieAnimationView? = null
  /**
   * Its observeEvents is called when a type 4099 event arrives while the count is 2 or 5.
   */
  var roomModel: RoomActionController? = null
  var pkModel: LiveViewModel? = null
  /**
   * The current value of its finish flow gives the countdown seconds for the match-type 2 dialog.
   */
  var pkStateModel: CountdownController? = null
  /**
   * Supplies the nickname handed to RoomEventDialog in showStatusFragment.
   */
  var userModel: AnchorInfoViewModel? = null

  /**
   * Each ViewModelProvider is built on host, so these instances are shared with anything else
   * using the same host; host!! throws if there is none.
   */
  override fun onInitData() {
    roomModel = ViewModelProvider(host!!)[RoomActionController::class.java]
    pkModel = ViewModelProvider(host!!)[LiveViewModel::class.java]
    pkStateModel = ViewModelProvider(host!!)[CountdownController::class.java]
    userModel = ViewModelProvider(host!!)[AnchorInfoViewModel::class.java]
    // The observer is tied to lifecycleOwner, so LiveData stops delivering once that lifecycle is
    // destroyed.
    pkModel!!.roomInfo.observe(
      lifecycleOwner,
      CallbackObserver(ImageStateFunction(this))
    )
  }

  /**
   * Listeners capture the views found here; the event handlers below also assume these three
   * fields are non-null.
   */
  override fun bindView(parent: View) {
    micButton = parent.findViewById<ImageView>(R.id.lla)
    speakerAnimView = parent.findViewById<LottieAnimationView>(R.id.lr6)
    startAnimView = parent.findViewById<LottieAnimationView>(R.id.lr3)
    micButton!!.setOnClickListener(CloseClickListener(micButton!!, this))
    speakerAnimView!!.setOnClickListener(StatusClickListener(speakerAnimView!!, this))
    startAnimView!!.setOnClickListener(OpenPanelClickListener(startAnimView!!, this))
  }

  /**
   * Adapts ImageStateFunction to a LiveData Observer. equals and hashCode delegate to the wrapped
   * function, so two adapters around the same function compare equal.
   */
  private class CallbackObserver(val liveRoomInfo2: ImageStateFunction) :
    Observer<LiveRoomInfo2?>, FunctionAdapter {
    override fun onChanged(value: LiveRoomInfo2?) {
      liveRoomInfo2(value)
    }

    /**
     * Returns true only when the other object is both an Observer and a FunctionAdapter with an
     * equal delegate; anything else is unequal.
     */
    override fun equals(o: Any?): Boolean {
      if (o is Observer<*> && o is FunctionAdapter) {
        return liveRoomInfo2 == o.getFunctionDelegate()
      }
      return false
    }

    override fun hashCode(): Int {
      return liveRoomInfo2.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
      return liveRoomInfo2
    }
  }

  private class ImageStateFunction(private val fragment: PkRoomFragment) :
    Function1<LiveRoomInfo2?, Unit> {
    /**
     * A null room info is ignored and leaves the mic button unchanged.
     */
    override fun invoke(value: LiveRoomInfo2?) {
      value?.let { room: LiveRoomInfo2 ->
        if (room.isPkEnabled) {
          ViewUtils.setVisible(fragment.micButton!!)
        } else {
          ViewUtils.setGone(fragment.micButton!!)
        }
      }
    }
  }

  /**
   * Attached to micButton. Clicking disables the view, opens FragmentLauncher for the host and
   * re-enables the view 600 ms later, so taps in between are dropped.
   */
  private class CloseClickListener(
    private val view: ImageView,
    private val fragment: PkRoomFragment
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      view.isClickable = false
      FragmentLauncher.show(fragment.host)
      view.postDelayed(ReenableClickRunnable(view), 600L)
    }

    private class ReenableClickRunnable(private val view: View) : Runnable {
      override fun run() {
        view.isClickable = true
      }
    }
  }

  /**
   * Attached to startAnimView; it uses the same 600 ms lockout as CloseClickListener but opens the
   * status fragment.
   */
  private class OpenPanelClickListener(
    private val view: LottieAnimationView,
    private val fragment: PkRoomFragment
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      view.isClickable = false
      showStatusFragment(fragment)
      view.postDelayed(LottieReenableRunnable(view), 600L)
    }

    private class LottieReenableRunnable(private val view: View) : Runnable {
      override fun run() {
        view.isClickable = true
      }
    }
  }

  /**
   * Attached to speakerAnimView. With a count of 5 it opens the status fragment; with any other
   * count, or none, it opens StatusDialogLauncher with 0. For example, a count of 2 takes the
   * StatusDialogLauncher branch.
   */
  private class StatusClickListener(
    private val view: LottieAnimationView,
    private val fragment: PkRoomFragment
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      view.isClickable = false
      val countType: Int? = fragment.viewModel!!.countLiveData.getValue()
      if (countType == null || countType.toInt() != 5) {
        StatusDialogLauncher.show(fragment.host, 0)
      } else {
        showStatusFragment(fragment)
      }
      view.postDelayed(BoxReenableRunnable(view), 600L)
    }

    private class BoxReenableRunnable(private val view: View) : Runnable {
      override fun run() {
        view.isClickable = true
      }
    }
  }

  override fun onRelease() {}

  /**
   * In PK mode, posts a 69633 notification with state 4 when the match has ended, or state 3 when
   * it is ongoing. Ended is checked first, so info reporting both yields 4. onPKRoomEvent turns
   * that state into view visibility.
   */
  override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    roomId4 = roomInfo.chatRoomId ?: ""
    if (roomInfo.isPkMode()) {
      if ((roomInfo.getPkMatchInfo()?.isEnded() == true) || (roomInfo.pkMatchInfo?.isOngoing() == true)) {
        val state = if (roomInfo.getPkMatchInfo()?.isEnded() == true) 4 else 3
        EventBus.postEvent(LiveGiftNotification(69633, state))
      }
    }
  }

  /**
   * Delivered on the main thread. For type 4099, and only while the count is 2 or 5, it starts
   * observing room events and posts count 1, which shows the mic button alone.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveRoomEvent(notify: TaggedValue) {
    if (notify.type == 4099) {
      if (viewModel!!.countLiveData.getValue() == 2 || viewModel!!.countLiveData.getValue() == 5) {
        roomModel!!.observeEvents()
        EventBus.postEvent(LiveGiftNotification(69633, 1))
      }
    }
  }

  /**
   * Runs on the main thread. For 69633, value must be an Int or the cast throws. The count is
   * stored even when it matches no branch, and in that case visibility is left unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPKRoomEvent(pkNotify: LiveGiftNotification) {
    val state = pkNotify.type
    val pkMsg = pkNotify.value
    when (state) {
      69633 -> {
        val count = pkMsg as Int
        val tag = ReviewConfig.decodeString("VssqTOFxrGsrxvsppiv")
        LogLines.logWithValue("gligoTOWxexyw wxexywA", StringBuilder(), count, tag)
        viewModel!!.countLiveData.setValue(count)
        when (count) {
          1 -> {
            ViewUtils.setVisible(micButton!!)
            ViewUtils.setGone(speakerAnimView!!)
            ViewUtils.setGone(startAnimView!!)
          }
          5, 2 -> {
            ViewUtils.setGone(micButton!!)
            ViewUtils.setVisible(speakerAnimView!!)
            ViewUtils.setGone(startAnimView!!)
          }
          4, 3 -> {
            ViewUtils.setGone(micButton!!)
            ViewUtils.setGone(speakerAnimView!!)
            ViewUtils.setVisible(startAnimView!!)
          }
        }
      }
      // For 69635, value must be a PkModeInfo. Match type 1 opens the anchor profile dialog and
      // type 2 opens the countdown dialog; any other type is ignored.
      69635 -> {
        val matchInfo = pkMsg as PkModeInfo
        when (matchInfo.getMatchType()) {
          1 -> {
            val anchorInfo = matchInfo.anchorInfo ?: return
            // With a count of 3 no profile dialog is opened.
            if (viewModel!!.countLiveData.getValue() == 3) {
              return
            }
            val roomTitle = viewModel!!.getRoomTitle()
            val activity = host
            // A fragment transaction is skipped when the activity is finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
              val fragmentManager = activity.supportFragmentManager
              val transaction = fragmentManager.beginTransaction()
              val existing = fragmentManager.findFragmentByTag(ReviewConfig.decodeString("TOVssqMrzmxiHmepsk"))
              // A dialog already present under the tag is shown again and keeps the arguments it
              // was created with; the new anchorInfo is only used for a fresh dialog.
              if (existing != null) {
                transaction.show(existing)
              } else {
                val profileDialog = AnchorProfileDialog()
                val bundle = Bundle()
                bundle.putSerializable(ReviewConfig.decodeString("oi}cmrzmxicywiv"), anchorInfo)
                bundle.putString(ReviewConfig.decodeString("oi}cpmzicmh"), roomTitle)
                profileDialog.arguments = bundle
                transaction.add(profileDialog, ReviewConfig.decodeString("TOVssqMrzmxiHmepsk"))
              }
              // commitAllowingStateLoss lets the commit proceed after the activity state is saved,
              // at the cost of possibly losing it on restore.
              transaction.commitAllowingStateLoss()
            }
          }
          2 -> {
            (pkStateModel!!.getFinishFlow().getValue() as Int?)?.let { seconds ->
              val activity = host!!
              // The secondary button accepts with argument 2 (RoomSessionStarter) and the primary
              // with argument 1 (PkSessionStarter).
              val onSecondary = RoomSessionStarter(this)
              val onPrimary = PkSessionStarter(this)
              val contentView = LayoutInflaters.from(activity).inflate(R.layout.oja, null)
              val dialog = DialogFactory.createDialog(activity, contentView, isFullWidth = true)
              // Outside taps do not close the dialog, so it ends only through a button, the
              // countdown or another dismissal.
              dialog.setCanceledOnTouchOutside(false)
              val secondaryButton = contentView.findViewById<TextView>(R.id.isf)
              val primaryButton = contentView.findViewById<TextView>(R.id.ilm)
              // Counts down on the primary button and dismisses the dialog when finished
              val countdownJob = Flows.countdown(
                seconds,
                ShareUtils.getLifecycleScope(LifecycleOwners.of(activity)),
                CountdownTextUpdater(primaryButton),
                CountdownDismissAction(dialog),
                8
              )
              secondaryButton.setOnClickListener(DialogActionClickListener(secondaryButton, dialog, onSecondary))
              primaryButton.setOnClickListener(DialogConfirmClickListener(primaryButton, dialog, onPrimary))
              // The countdown job is handed to the dismiss listener with the dialog.
              dialog.setOnDismissListener(DismissListener(countdownJob, 1))
              dialog.show()
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Reads the count, defaulting to 1 when unset, and the nickname before the activity check, so
     * a null viewModel or userModel throws even when no dialog would open. The values are written
     * through the RoomEventDialog class, not an instance, before it is added or re-shown.
     */
    fun showStatusFragment(fragment: PkRoomFragment) {
      val activity = fragment.host
      val countType: Int = fragment.viewModel!!.countLiveData.getValue() ?: 1
      val str = fragment.userModel!!.nickname
      if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        RoomEventDialog.countType = countType
        RoomEventDialog.nickname = str
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val existing = fragmentManager.findFragmentByTag(ReviewConfig.decodeString("TOVssqEkemrHmepsk"))
        if (existing != null) {
          transaction.show(existing)
        } else {
          transaction.add(RoomEventDialog(), ReviewConfig.decodeString("TOVssqEkemrHmepsk"))
        }
        transaction.commitAllowingStateLoss()
      }
    }
  }

}
