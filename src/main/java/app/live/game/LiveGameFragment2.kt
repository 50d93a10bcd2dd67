/*
 * Embeds a GameRoomFragment in the live room and drives its container view from bus events. Start
 * requests come from tagged values, GameStartEvent or GameConfigCallback. The companion startGame
 * does one of three things: re-shows the current game, waits for a searched BaiShun config, or
 * calls showGame directly. Room changes, GameListEvent and one tag clear the game and hide the
 * container, GameStatusEvent shows or hides it, and a regained network reloads the page.
 */
package app.live.game

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import logging.Logger
import app.audit.LiveWebDialog
import app.bag3.GameRankViewModel
import app.bootstrap2.GameMode
import app.call.model.ErrorEvent
import app.fragment.AppUtils
import app.fragment.FragmentHelper
import app.gamecenter.GameCenterViewModel
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.live.room3.GameRoomFragment
import app.container.ViewPlaceholder
import app.di.EventReporter
import app.strings.ReviewConfig
import app.text.MessageBuilder2
import app.di.FlagHelpers
import app.ui6.DialogHelper
import app.ui6.ViewUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import cover.GameListEvent
import cover.GameStartEvent
import cover.GameStatusEvent
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Reverses the character shift applied to the stored literals.
private fun decodeKey(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    if (code <= 127 && code >= 33) {
      // Uses the same shift as the other decoder: codes 33..127 move down by 4 with wrap, so 40
      // gives 36 and 34 gives 124.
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

@Subscribable
class LiveGameFragment2 : LiveRoomBase {

  var gameView: View? = null
  lateinit var gameFragment: GameRoomFragment
  /**
   * Set in bindView. If it is null, startGame skips both the detail fetch and the BaiShun search.
   */
  var viewModel5: GameRankViewModel? = null

  /**
   * Holds the last reported availability. It starts false, so the first "available" event reloads
   * a loaded game.
   */
  var networkAvailable: Boolean = false

  constructor(parent: View, lifecycle: LifecycleOwner) : super(parent, lifecycle)

  override fun bindView(parent: View) {
    // Both view models are taken from the host, so others asking the host for them get these same
    // instances.
    viewModel5 = ViewModelProvider(host)[GameRankViewModel::class.java]
    // Makes sure the shared view model exists on the host.
    ViewModelProvider(host)[GameCenterViewModel::class.java]

    val articleWrapper = host.findViewById<ViewGroup>(R.id.fjo)
    articleWrapper?.let { ViewPlaceholder.install(it) }
    gameView = host.findViewById(R.id.l4b)
    // The container stays hidden until showGame or a GameStatusEvent shows it.
    gameView?.let { AppUtils.setVisible(it, false) }

    // Any handler that reads gameFragment before this line throws
    // UninitializedPropertyAccessException.
    gameFragment = GameRoomFragment.newInstance(roomParams)
    FragmentHelper.addFragment(host.supportFragmentManager, R.id.l4h, gameFragment)
  }

  override fun onRelease() {}

  override fun checkNetwork() {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveRoomEvent(event: TaggedValue) {
    when (event.tag) {
      // Both start tags call startGame and ignore values that are not GameInfo; only this tag logs
      // the id.
      4193 -> {
        val info = event.value as? GameInfo
        if (info != null) {
          Logger.debug("g2", decodeKey("wls{ vssq keqi girxiv stir keqi {mxl keqicmh A ") + info.gameId)
          startGame(this, info)
        }
      }

      4160 -> {
        val info = event.value as? GameInfo ?: return
        startGame(this, info)
      }

      // Runs the same teardown as onRoomInfo. If LiveWebDialog cannot be resolved,
      // IllegalStateException is thrown after the game is already cleared and hidden.
      4109 -> {
        gameFragment.clearGame()
        ViewUtils.setGone(gameView)
        val webDialog = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
          ?: throw IllegalStateException(
            MessageBuilder2.build("Riih mqtp ", StringBuilder(), LiveWebDialog::class.java, " mrxivjegi")
          )
        webDialog.closeDialog()
      }
    }
  }

  /**
   * Each room info clears the running game, hides the container and closes the web dialog.
   */
  override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    gameFragment.clearGame()
    ViewUtils.setGone(gameView)
    val webDialog = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
      ?: throw IllegalStateException(
        MessageBuilder2.build("Riih mqtp ", StringBuilder(), LiveWebDialog::class.java, " mrxivjegi")
      )
    webDialog.closeDialog()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGameStatusEvent(event: GameStatusEvent) {
    // Events with enabled false are ignored entirely. show=true also notifies the controller and
    // presenter when they exist; show=false only hides.
    if (event.enabled) {
      if (event.show) {
        ViewUtils.setVisible(gameView)
        gameFragment.gameController?.onShown()
        gameFragment.gamePresenter?.onShown()
      } else {
        ViewUtils.setGone(gameView)
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveCloseGameEvent(event: GameListEvent) {
    gameFragment.clearGame()
    ViewUtils.setGone(gameView)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveStartGameEvent(event: GameStartEvent) {
    showGame(event.info, event.config, event.source)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onNetworkEvent(event: ErrorEvent) {
    when (event.code) {
      // The value must be a Boolean, or the cast throws. A reload happens only on a false-to-true
      // change while a game is loaded: the posted GameStatusEvent shows the container, then the
      // page reloads. The flag is stored afterwards, so repeated true values do nothing.
      16385 -> {
        val available = event.value as Boolean
        if (available && !networkAvailable && (gameFragment.gameInfo != null)) {
          EventBus.post(
            GameStatusEvent(
              enabled = true,
              show = true
            )
          )
          gameFragment.loadGameUrl()
        }
        networkAvailable = available
      }
    }
  }

  fun showGame(
    info: GameInfo,
    config: LiveGameConfig? = null,
    source: String? = decodeKey("keqicgpmgo")
  ) {
    // displayMode 1 turns the game's safeRatio into a ConstraintLayout dimension ratio such as
    // "9:16". Any other mode gives Default, whose empty ratio leaves the layout params untouched.
    val ratioConfig =
      if (info.displayMode == 1) AnimationUtils2.Ratio(info.safeRatio) else
        AnimationUtils2.Default

    // 先展示容器，后初始化
    gameView?.let { AppUtils.setVisible(it, true) }
    // The previous game is hidden, with its load closed, before the new one starts with the given
    // config and source.
    gameFragment.hideGame(closeLoad = true)
    gameFragment.startGame(info, config, source)

    val ratio = (ratioConfig as? AnimationUtils2.Ratio)?.ratio ?: ""
    if (ratio.isNotEmpty()) {
      gameView?.let {
        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = ratio
        it.layoutParams = layoutParams
      }
    }
  }

  companion object {

    const val DEFAULT_FLAGS = 0

    /**
     * Records the game id as the title, posts tag 4143, and reports an analytics event that
     * carries the game id and the current mode.
     */
    fun startGame(fragment: LiveGameFragment2, info: GameInfo) {
      fragment.viewModel.titleLiveData.setValue(info.gameId)

      EventBus.postEvent(TaggedValue(4143, null))

      val event = AnalyticsTracker(ReviewConfig.decodeString("eppckeqicegxmsr"))
      event.putParam(
        FlagHelpers.putParamAndDecode("gpmgo", event, ReviewConfig.decodeString("izirxcegxmsr"), "keqicmh"),
        info.gameId
      )
      val roomKey = FlagHelpers.putParamAndDecode("pmzicvssq", event, ReviewConfig.decodeString("jvsq"), "wyfcjvsq")
      event.putParam(roomKey, fragment.viewModel.modeLiveData.value.toString())
      EventReporter.report(event, false, 3)

      // 拉游戏详情
      fragment.viewModel5?.fetchDetail(info.gameId ?: ReviewConfig.decodeString(""))
      // The ids are compared with ==, so two null ids also count as the same game and only trigger
      // the visibility post.
      if (fragment.viewModel.gameIdLiveData.value == info.gameId) {
        // 游戏id 相同时只更新可见状态
        EventBus.post(
          GameStatusEvent(
            enabled = true,
            show = true
          )
        )
      } else {
        // BaiShun games need a searched config before they are shown. Other types show at once
        // with the default config and source.
        if (info.gameType == GameMode.BaiShun) {
          // 查询百顺资源
          fragment.viewModel5?.let {
            val resources = it.searchGames(
              gameId = info.gameId ?: ReviewConfig.decodeString(""),
              title = fragment.viewModel.getRoomTitle()
            )
            // dataEvent is observed with the fragment's lifecycle, and GameConfigCallback shows
            // the game once a non-null config arrives. The search resource itself is shown as a
            // dialog on the host.
            resources.dataEvent.observe(
              fragment.lifecycleOwner,
              GameConfigCallback(fragment, info)
            )
            DialogHelper.showNow(resources, fragment.host)
          }
        } else {
          fragment.showGame(info)
        }
      }
    }
  }
}
