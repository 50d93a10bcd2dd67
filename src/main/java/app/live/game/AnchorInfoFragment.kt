/*
 * Shows an anchor info bar in a live room and keeps a compact count in its text view current.
 * bindView chooses visibility from a room-type preference and sets up a click that opens a web
 * page. onRoomInfo fetches the count over the network, and ScoreTextUpdater writes it into
 * specieView. IntIdentity bus events write to the same view, so the latest write wins. Until
 * bindView runs, both views are null and updates are dropped.
 */
package app.live.game

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.audit.LiveWebDialog
import app.bag3.GameRankViewModel
import app.call.model.IntIdentity
import app.event2.FlowResourceModel
import app.fragment.AppUtils
import app.fragment.PrefsStore
import app.live.api.LiveApi
import app.live.room.LiveRoomBase
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.text.MessageBuilder2
import app.state2.StateStore
import app.user.UserRepository
import app.format.formatCompactCount as formatCompact
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Reverses the character shift applied to the stored literals.
private fun decodeKey(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    // Only codes 33..127 change. They move down by 4 and wrap inside a 94-wide band that starts at
    // 33. For example, 40 gives 36, and 34 gives (34-37)%94 = -3, which is lifted to 91 and ends
    // as 124. Other characters pass through unchanged.
    if (code <= 127 && code >= 33) {
      var shifted = (code - 37) % 94
      // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted back into
      // 0..93 here.
      if (shifted < 0) {
        shifted += 94
      }
      code = shifted + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}

@Subscribable
class AnchorInfoFragment : LiveRoomBase {
  var specieView: TextView? = null
  var rootLayout: ConstraintLayout? = null
  /**
   * Set on the first onRoomInfo and reused after that. The isInitialized check guards the lazy
   * creation.
   */
  lateinit var viewModel4: GameRankViewModel

  constructor(parent: View, lifecycle: LifecycleOwner) : super(parent, lifecycle)

  override fun bindView(parent: View) {
    specieView = parent.findViewById(R.id.iqr)
    rootLayout = parent.findViewById(R.id.i_9)

    // A type-two room reads one flag and a type-one room reads another. Type two is checked first,
    // and missing or other room params hide the bar.
    val showAnchorInfo = if (roomParams?.isRoomTypeTwo == true) {
      PrefsStore.getBooleanOrFalse(decodeKey("tevx}cvssqcwls{cqsri}cnev"))
    } else if (roomParams?.isRoomTypeOne == true) {
      PrefsStore.getBooleanOrFalse(decodeKey("keqicvssqcwls{cqsri}cnev"))
    } else {
      false
    }

    // The bar is visible only when isSameRoom() and the chosen flag are both true.
    rootLayout?.let { AppUtils.setVisible(it, isSameRoom() && showAnchorInfo) }

    rootLayout?.let {
      it.setOnClickListener(ClickListener(it, this))
    }
  }

  override fun onRelease() {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRefreshAnchorSpecie(event: IntIdentity) {
    specieView?.text = event.code.formatCompact()
  }

  override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    if (!::viewModel4.isInitialized) {
      viewModel4 = ViewModelProvider(host)[GameRankViewModel::class.java]
    }

    // An anchor always fetches. Other users fetch only in the same room and when they are not an
    // interviewee; otherwise the text keeps its last value.
    if (UserRepository.isAnchorUser() || (isSameRoom() && !GarveFenHelper.isInterviewee())) {
      val userId = UserRepository.getUid()
      val request = app.util.AppUtils.wrapFlow(
        GsonFactory.getInstance(LiveApi::class.java, true, true).getAnchorSpecies(userId)
      )
      // Collection runs in the view model's scope. Results reach ScoreTextUpdater through
      // lifecycleOwner, and it skips null results.
      request.collectInScope(viewModel4.viewModelScope, app.utils.DB.DEFAULT)
      request.observeResult(lifecycleOwner, ScoreTextUpdater(this))
    }
  }

  /**
   * Blocks repeat taps: the layout stops being clickable, the page opens, and
   * ReEnableClickRunnable restores clickability 600 ms later. If LiveWebDialog cannot be resolved,
   * IllegalStateException is thrown before anything opens.
   */
  class ClickListener(
    val update: ConstraintLayout,
    val reference: AnchorInfoFragment
  ) : View.OnClickListener {
    override fun onClick(view: View) {
      update.isClickable = false
      val webDialog = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
        ?: throw IllegalStateException(
          MessageBuilder2.build("Riih mqtp ", StringBuilder(), LiveWebDialog::class.java, " mrxivjegi")
        )
      webDialog.openUrl(
        reference.context,
        RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)!!.getBaseUrl() + decodeKey("3keqi1wtigmiw1veromrk")
      )
      update.postDelayed(
        ReEnableClickRunnable(update),
        600
      )
    }
  }

  class ReEnableClickRunnable(val update: View) : Runnable {
    override fun run() {
      update.isClickable = true
    }
  }
}
