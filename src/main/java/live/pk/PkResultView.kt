/*
 * Shows the outcome of a PK on the live room screen. A PkStartCmd notification resets the icons,
 * then either pops in centerIcon with the image picked by resourceForResult or switches the room
 * to solo live, and a report is always sent. The pop-in hands off to ResultAnimatorListener, which
 * later posts SlideBackRunnable. Room-info updates reset the views and, for an ended PK not yet
 * handled, post a delayed MiscActionRunnable. lastPkId and pkLocked on the shared
 * CountdownController remember the last PK seen.
 */
package live.pk

import app.dispatch3.MiscActionRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.strings.ReviewConfig
import app.fragment.AppUtils
import eventbus.AppEventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.msg.pk.PkStartCmd
import app.bag3.CountdownController
import app.livedata2.LiveGiftNotification
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsAccess
import report.ReportType
import app.flags2.Reporter
import app.live.room.LiveRoomBase
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.ext.setGone
import app.ext.setInvisible
import app.ext.setVisible
import logging.Logger as AppLogger
import app.activity.ToastUtils

@Subscribable
class PkResultView(view: View, owner: ue) : LiveRoomBase(view, owner) {
  companion object {
    /**
     * 1 and 2 each map to their own image; any other value, null included, falls to the third, so
     * an unknown result still shows an image.
     */
    fun resourceForResult(result: Int?): Int {
      return when(result) {
        1 -> R.mipmap.mog
        2 -> R.mipmap.mol
        else -> R.mipmap.mof
      }
    }
  }
  lateinit var pkViewModel: CountdownController
  lateinit var badgeView: ImageView
  lateinit var container: View
  lateinit var centerIcon: ImageView
  lateinit var rightIcon: ImageView
  val xOffset = AppUtils.dipToPxFloat(10).toInt()

  val yOffset = AppUtils.dipToPxFloat(10).toInt()

  override fun onRelease() {

  }

  /**
   * Must run before onRoomInfo, onPKRoomEvent or showResultBadge, since those read these lateinit
   * fields and would throw UninitializedPropertyAccessException otherwise.
   */
  override fun bindView(view: View) {
    pkViewModel = ViewModelProvider(host).get(CountdownController::class.java)
    badgeView = view.findViewById(R.id.i2y)
    centerIcon = view.findViewById(R.id.i2v)
    container = view.findViewById(R.id.ln2)
    rightIcon = view.findViewById(R.id.i44)
  }

  override fun onRoomInfo(info: LiveRoomInfo) {
    AppLogger.info(ReviewConfig.decode("VssqTOViwypxGsrxvsppiv"), "${ReviewConfig.decode("srVssqMrjsGlerkih VssqQshiA")}${info.roomId}${ReviewConfig.decode(" wxexywA")}${info.pkInfo?.status}${ReviewConfig.decode(" vssqMrjs2vssqMhA")}${info.pkId}${ReviewConfig.decode(" vssqMhA")}${pkViewModel.lastPkId}${ReviewConfig.decode(" mwJmvwxVssqMrjsGlerkihA")}${pkViewModel.pkLocked}")
    resetViews()

    if(info.isPkLive() && info.pkInfo?.isEnded == true) {
      val pkId = info.pkId ?: ReviewConfig.decode("")
      // Skip when this finished PK has already been handled
      val alreadyHandled = if (isSameRoom()) pkViewModel.pkLocked else !pkViewModel.pkLocked && pkViewModel.lastPkId == pkId
      if(!alreadyHandled) {
        badgeView.postDelayed(MiscActionRunnable(6, this, info), 500)
      }
    }
    // Must come after the check above, which reads the previous values; every update, ended or
    // not, records this pkId and clears the lock.
    pkViewModel.lastPkId = info.pkId
    pkViewModel.pkLocked = false
  }

  fun resetViews() {
    centerIcon.setInvisible()
    rightIcon.setGone()
    centerIcon.translationX = 0f
    centerIcon.translationY = 0f
  }

  @OnEvent(threadMode = ThreadMode.MAIN)
  public fun onPKRoomEvent(data: LiveGiftNotification) {
    when(data.tag) {
      69637 -> {
        val pkStartCmd = data.value as PkStartCmd
        resetViews()
        if(!pkStartCmd.getErrMsg().isNullOrBlank()) ToastUtils.showShort(pkStartCmd.getErrMsg())
        // Any result other than 1, 2 or 3 leaves the views as just reset, but the report below is
        // still sent.
        when(pkStartCmd.getResult()) {
          1 -> showResultBadge(pkStartCmd.getMeWin(), pkStartCmd.getTargetWin())
          2, 3 -> startSoloLive()
        }
        Reporter.sendReport(this.isSameRoom(), ReportType.PK_RESULT, 1, pkStartCmd.getResult().toString(), pkStartCmd.cInfo?.pkResult?.target?.anchorUid, pkStartCmd.getErrMsg())
      }
      8205 -> resetViews()
    }
  }

  fun startSoloLive() {
    AppEventBus.post(LiveGiftNotification(69633, 1))
    viewModel.seatLiveData.postValue(PkRoomState(RoomMode.SOLO_LIVE, null, null, null))
  }

  /**
   * A null meRst leaves the views as reset; a null targetRes maps to the fallback image, and
   * rightIcon's visibility is not changed here.
   */
  fun showResultBadge(meRst: Int?, targetRes: Int?) {
    if (meRst == null) return
    val resource = resourceForResult(meRst)
    centerIcon.setVisible()
    centerIcon.setImageResource(resource)
    rightIcon.setImageResource(resourceForResult(targetRes))
    val frameSrc = intArrayOf(0, 0)
    // Captured before the pop-in and carried through ResultAnimatorListener to SlideBackRunnable
    // as the reference point for the slide target.
    container.getLocationOnScreen(frameSrc)
    if (PrefsAccess.readFlagP()) {
      AppLogger.d(ReviewConfig.decode("VssqTOViwypxGsrxvsppiv"), "${ReviewConfig.decode("tpe}TOViwypxErmq irhTswA")}${frameSrc[0]}-${frameSrc[1]}")
    }

    val droitsFromLeft = AnimatorSet()
    droitsFromLeft.duration = 500
    droitsFromLeft.playTogether(ObjectAnimator.ofFloat(centerIcon, ReviewConfig.decode("wgepi\\"), 0f, 1.3f, 1f), ObjectAnimator.ofFloat(centerIcon, ReviewConfig.decode("wgepi]"), 0f, 1.3f, 1f))
    droitsFromLeft.addListener(ResultAnimatorListener(meRst, this, frameSrc))
    droitsFromLeft.start()
  }
}
