/*
 * Shows a short "won" tip over each mic seat in a live room when a game result for that seat's
 * user arrives, plus an optional anchor bubble for the same result. Results come in through
 * onRoomMicEvent, are matched to a seat by user id and queued per seat in
 * ResultViewModel.pendingResults. showMicGameTips then plays at most one queued result per seat at
 * a time. Tip views are created lazily per seat and placed with computeMicPosition and
 * positionTips. Other bus events change compactLayout, clear every queue and view, or stop tips on
 * seats that have lost their user.
 */
package app.live.mic2

import app.common.isSameUser
import app.user.UserRepository
import analytics.AnalyticsTracker as TrackEvent
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import codec.StringCodec
import com.syradex.lib.images.wrapper.LinearLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.HorizontalMarqueeImageTextView
import com.syradex.lite.vibe.app.live.view.MicGameWonAnchorTipsView
import com.syradex.lite.vibe.app.live.view.MicGameWonTipsView
import app.fragment.formatThousands
import app.lazy.hasTwoOrMoreElements
import app.screen.ScreenMetrics
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import cover.GameStatusEvent
import app.live.model2.LiveHintResult
import app.live.model2.StateHolder
import logging.LogHelper as BooleanLogWriter
import app.di.FlagHelpers
import app.live.features.TaggedValue as LiveEvent
import app.live.features.TaggedValueAlt
import eventbus.Subscribable as EventReceiver
import app.debug3.ResultViewModel
import org.greenrobot.eventbus.ThreadMode
import app.live.model.StatusEvent
import profile.ProfileInfo
import app.di.EventReporter
import app.offline.GarveFenHelper
import app.live.room.LiveRoomBase
import app.livedata2.LiveRoomNotification
import app.flags2.MicPositionTracker as MicSeatLayout
import roomstate.RoomReportInfo
import textutil.TextChecks
import app.live.overlay.MarqueeInvalidateListener
import app.live.overlay.MicGameWonAnchorTipsListener
import app.live.overlay.MicGameWonTipsListener
import app.ui6.BoundedQueue
import toolkit.MapExt
import toolkit.ViewMargins
import app.fragment.DeviceUtils as ActivityChecks
import util.Dimens
import unnamed.LogJoiner
import app.activity.AppResources
import logging.Logger

/**
 * The constructor's compactLayout goes only to LiveRoomBase; the class's own compactLayout
 * property starts false and changes only in the 4125 and 8206 handlers.
 */
@EventReceiver
class MicGameWonTipsManager(view: View, viewModelOwner: ue, compactLayout: Boolean) : LiveRoomBase(view, viewModelOwner, compactLayout) {
    
    /**
     * Maps a seat number to its tip view, created on first use in showMicGameTips and added to
     * tipsContainer; entries are dropped only by the 4167 clear.
     */
    var tipsViews: HashMap<Int, MicGameWonTipsView> = HashMap()

    var compactLayout = false

    /**
     * Set in bindView; onRoomMicEvent and the playing step of showMicGameTips return early while
     * it is null, so results arriving before bindView are lost.
     */
    var viewModel23: ResultViewModel? = null
    
    /**
     * A single anchor bubble shared by all seats, created on the first anchor result and moved for
     * each later one.
     */
    var anchorTipsView: MicGameWonAnchorTipsView? = null
    
    /**
     * Parent of every tip view; showMicGameTips returns at once while this is null.
     */
    var tipsContainer: FrameLayout? = null
    
    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    override fun bindView(view: View) {
        // ViewModelProvider is scoped to host, so the pending queues belong to the host and not to
        // this object.
        viewModel23 = ViewModelProvider(host).get(ResultViewModel::class.java)
        tipsContainer = view.findViewById(R.id.i_u)
    }

    override fun onRelease() {
    }
    
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(evt: LiveEvent) {
        when (evt.code) {
            // data must be a Boolean or the cast throws; the posted runnable then runs on the main
            // handler.
            4125 -> {
                compactLayout = evt.data as Boolean
                mainHandler.post(androidx.appcompat.app.jY(this, 3))
            }
            // Empties every seat queue and runs ReleaseTipsViewAction on each tip view. It logs
            // the container's child count before removing all children, which also detaches the
            // anchor bubble.
            4167 -> {
                viewModel23?.pendingResults?.clear()
                val map = tipsViews
                MapExt.forEachEntry(map, ReleaseTipsViewAction.INSTANCE)
                map.clear()
                Logger.LoggerInstance.d(
                    StringCodec.decode(TAG),
                    StringCodec.decode("gpievErmq vssxQmgVi{evhErmqGsrxemriv wm~iA") + tipsContainer?.childCount
                )
                tipsContainer?.removeAllViews()
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPartyGameStatusEvent(evt: GameStatusEvent) {
        mainHandler.post(androidx.appcompat.app.jY(this, 3))
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(evt: TaggedValueAlt) {
        if (evt.code == 86023) {
            val result = evt.data as? LiveHintResult ?: return
            
            // Uses the base class viewModel, not viewModel23, so results whose liveId does not
            // match the current room are ignored.
            val isActive = result.liveId == viewModel.getRoomTitle()

            if (!isActive) return

            val currentViewModel = viewModel23 ?: return
            val item = StateHolder().apply { this.result = result }
            
            val showTips: (Int) -> Unit = { position ->
                showMicGameTips(position)
            }

            val seatMap = MicSeatLayout.micPositions
            val targetUserId = item.result?.uid ?: ""
            val micUserInfo = MicSeatLayout.micUsers?.find {
                it.uid == targetUserId
            }
            // Seat numbers start at 1; if no seated user matches the uid, pos stays 0 and the
            // result is dropped.
            val pos = micUserInfo?.micId ?: 0

            if (pos > 0) {
                val queues = currentViewModel.pendingResults
                // A seat's queue is created with capacity 100 on its first result, and writing it
                // back stores that new queue.
                val queue = queues[pos] ?: BoundedQueue<StateHolder>(100)
                queue.offer(item)
                queues[pos] = queue
                // Called on every result; if the seat's tip is still playing, the item simply
                // waits in the queue.
                showTips(pos)
            }
        }
    }

    /**
     * Runs its checks in order: container present, lifecycle at least CREATED and host available,
     * seat occupied, coordinates known. It then creates or moves the seat's tip and, if that tip
     * is idle, plays the head of the seat's queue.
     */
    fun showMicGameTips(position: Int) {
        if (tipsContainer == null) {
            return
        }
        val logger = Logger.LoggerInstance
        LogJoiner.logWithInt("tpe}Ermq qmgMhA", StringBuilder(), position, logger, StringCodec.decode(TAG))
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) || ActivityChecks.isUnavailable(host)) {
            Logger.w(StringCodec.decode(TAG), StringCodec.decode("pmjig}gpi wxexi mppikep"))
            return
        }

        // Seats without a user drop their pending results
        if (!MicSeatLayout.hasMicUser(position)) {
            logger.d(StringCodec.decode(TAG), StringCodec.decode("tpe}Ermq rs ywiv sr qmg"))
            viewModel23?.pendingResults?.remove(position)
            return
        }

        // With no coordinates nothing is shown, but the queued item stays for a later call.
        val coordinates = computeMicPosition(position) ?: return

        var tips = tipsViews[position]
        if (tips == null) {
            tips = MicGameWonTipsView(host, null).apply {
                setTextSizeDp(9f)
            }
            // The tip is 62 by 16 dp; positionTips subtracts 31 dp, half this width, to center it
            // on the seat's x.
            val layoutParams = FrameLayout.LayoutParams(
                Dimens.dp(62).toInt(),
                Dimens.dp(16).toInt()
            )
            tipsContainer?.addView(tips, layoutParams)
            tipsViews[position] = tips
        }

        // Runs even while a tip is playing, so a layout change moves the running tip too.
        positionTips(position, tips, coordinates)

        if (!tips.isPlaying()) {
             val viewModel = viewModel23 ?: return
             val queue = viewModel.pendingResults[position]
             // poll removes the head, so every result is shown once; an empty or missing queue
             // ends the call.
             val item = if (queue != null && !queue.items.isEmpty()) queue.items.poll() else null
             
             if (item == null) return

             val builder = StringBuilder()
             androidx.appcompat.view.menu.al_2.dx("rs{ fikmr tpe}Ermq qmgMhA", builder, position, " qmgVi{evhXmtwA")
             logger.d(StringCodec.decode(TAG), builder.append(item.result).toString())

             val finishedAction = HandlerPostAction(this, position)

             val result = item.result
             val contentLayout: LinearLayoutWrapper = tips.contentLayout
             if (result != null) {
                 val marquee: HorizontalMarqueeImageTextView = tips.marqueeView
                 // The marquee pass takes 1200 ms.
                 marquee.setDurationMillis(1200L)
                 val toWin = result.coins.formatThousands()
                 tips.iconView.setImageResource(R.drawable.h35)
                 contentLayout.setBackgroundResource(R.mipmap.p16)
                 tips.setTextColorResource(R.color.ckw)
                 val text = AppResources.getFormattedString(R.string.nrk, toWin)
                 marquee.icon = null
                 marquee.primaryText = text
                 marquee.trailingText = null
                 val paint = marquee.paint
                 marquee.iconSpacing = 0.0f
                 // Measures the formatted coin text into the marquee's textBounds before the
                 // animator starts.
                 paint.getTextBounds(text, 0, text.length, marquee.textBounds)
                 marquee.animator?.cancel()
                 // Any earlier animator is cancelled first so that only one animator drives the
                 // marquee. The new one runs linearly from 0 to 1.4 after startDelayMillis, and
                 // each frame invalidates the marquee.
                 val animator = ValueAnimator.ofFloat(0.0f, 1.4f)
                 animator.setDuration(marquee.durationMillis)
                 animator.setInterpolator(LinearInterpolator())
                 animator.setStartDelay(marquee.startDelayMillis)
                 animator.addUpdateListener(MarqueeInvalidateListener(marquee))
                 animator.start()
                 marquee.animator = animator
                 marquee.invalidate()
             }

             // The tip becomes visible before its content animation starts, and
             // MicGameWonTipsListener receives that animation's callbacks.
             tips.setVisibility(View.VISIBLE)
             
              val animation = AnimationUtils.loadAnimation(tips.getContext(), R.anim.c0)
              animation.setAnimationListener(
                  MicGameWonTipsListener(finishedAction, tips)
              )
              contentLayout.setAnimation(animation)
              animation.start()

              // Builds one tracking event with eight key and value pairs from the result and the
              // current room state; an empty scene is replaced by a fixed fallback value.
              val reportResult = item.result
              if (reportResult != null) {
                  val type = reportResult.coins.toString()
                  val winnerUid = reportResult.uid ?: StringCodec.decode("")
                  val show = StringCodec.decode("wls{")
                  val scene = RoomReportInfo.currentScene
                  val sceneValue = if (TextChecks.isEmpty(scene)) StringCodec.decode("glex") else scene
                  val profileState = ProfileInfo.currentState()
                  val category = RoomReportInfo.currentCategory
                  val owner = RoomReportInfo.currentOwner ?: StringCodec.decode("")
                  val mode = RoomReportInfo.currentMode.toString()
                  val event = TrackEvent(StringCodec.decode("qmgc{sr"))
                  FlagHelpers.putParams("izirxcegxmsr", event, show, "vssqcxliqi", sceneValue)
                  FlagHelpers.putParams("ryqfiv", event, type, "{srcymh", winnerUid)
                  FlagHelpers.putParams("vspi", event, profileState, "vssqcvspi", category)
                  FlagHelpers.putParams("s{rivcymh", event, owner, "qshicx}ti", mode)
                  EventReporter.shared.report(event, false, 3)
              }

              val anchorResult = item.result
              // The anchor bubble needs a hasWonHint result and GarveFenHelper.isInterviewee(). A
              // win by the current user ends the call here, after the tip and report.
              if (anchorResult != null && anchorResult.hasWonHint && GarveFenHelper.isInterviewee()) {
                  val result2 = anchorResult.uid
                  if (UserRepository.isSameUser(result2)) {
                      return
                  }
                  if (anchorTipsView == null) {
                      anchorTipsView = MicGameWonAnchorTipsView(host, null)
                      val layoutParams = FrameLayout.LayoutParams(
                          FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                      )
                      tipsContainer?.addView(anchorTipsView, layoutParams)
                  }
                  val coordinate = computeMicPosition(position)
                  // Never null here, because the block above assigns it when missing.
                  val anchorView: View = anchorTipsView!!
                  
                  // x is the seat's x minus 80 dp, clamped to 0 to screenWidth minus the bubble
                  // width. For example, seat x 150 px with 80 dp at 240 px gives minus 90, clamped
                  // to 0.
                  var locationX = ((coordinate?.get(0) ?: 0) - Dimens.dp(80).toInt()).toFloat()
                  // The bubble sits 2 dp above the seat in the padded layout and 40 dp below it
                  // otherwise.
                  val offset = if (hasSafeAreaPadding()) Dimens.dpInt(-2) else Dimens.dp(40).toInt()
                  val locationY = ((coordinate?.get(1) ?: 0) + offset).toFloat()
                  // Before its first layout the bubble's width is 0, so 252 dp is used for the
                  // clamp.
                  val viewWidth = if (anchorView.getWidth() == 0) Dimens.dp(252).toInt() else anchorView.getWidth()
                  if (locationX < 0f) {
                      locationX = 0f
                  } else {
                      val maxX = (ScreenMetrics.screenWidth - viewWidth).toFloat()
                      if (locationX > maxX) {
                          locationX = maxX
                      }
                  }
                  
                  if (anchorView.getX() != locationX || anchorView.getY() != locationY) {
                      anchorView.setX(locationX)
                      anchorView.setY(locationY)
                  }
                  
                  // Width of one seat column
                  val horizontalPadding = if (hasSafeAreaPadding()) {
                     // If dpInt(12) is 36 and dpInt(2) is 6 on a 1080 px screen, this gives (1080
                     // - 72 - 12) / 3 = 332; maxOf keeps it from going negative.
                     maxOf(ScreenMetrics.screenWidth - Dimens.dpInt(12) * 2 - Dimens.dpInt(2) * 2, 0) / 3
                  } else {
                     Dimens.dp(70).toInt()
                  }

                  // Sets the pointer's start margin by seat. The padded layout has seats 1 to 6 in
                  // three columns, so seat 3 gives 1.5 × 332 = 498. The other layout steps seats 1
                  // to 10 by 70 dp. Unlisted seats get 0.
                  val offsetX = when {
                    hasSafeAreaPadding() -> when (position) {
                         1, 4 -> horizontalPadding * 0.5f
                         2, 5 -> horizontalPadding * 0.6f
                         3, 6 -> horizontalPadding * 1.5f
                         else -> 0f
                    }
                    else -> when (position) {
                         1, 6 -> horizontalPadding * 0.5f
                         2, 3, 7, 8 -> horizontalPadding * 1.0f
                         4, 9 -> horizontalPadding * 2f
                         5, 10 -> horizontalPadding * 3f
                         else -> 0f
                    }
                  }
                  // toInt truncates, so 0.6 × 332 = 199.2 becomes 199.
                  val marginStart = offsetX.toInt()

                  val anchorTips = anchorTipsView
                  if (anchorTips != null) {
                      val tipsText = anchorResult.wonHintMsg ?: ""
                      // Gets the seat and result, and is passed to the anchor bubble's animation
                      // listener.
                      val anchorFinishedAction = RoomLogAction(position, anchorResult)
                      val binding = anchorTips.binding
                      binding.contentText.setText(tipsText)
                      ViewMargins.update(binding.pointerView, marginStart, null, null, 14)
                      LogJoiner.logWithInt(
                          "ythexiErglsvErmqZmi{Tswmxmsr qevkmrWxevxA",
                          StringBuilder(),
                          marginStart,
                          logger,
                          StringCodec.decode("QmgKeqi[srErglsvXmtwZmi{")
                      )
                      anchorTips.setVisibility(View.VISIBLE)
                      val anchorAnimation = AnimationUtils.loadAnimation(anchorTips.getContext(), R.anim.cv)
                      anchorAnimation.setAnimationListener(
                          MicGameWonAnchorTipsListener(anchorFinishedAction, anchorTips)
                      )
                      anchorTips.setAnimation(anchorAnimation)
                      anchorAnimation.start()
                  }
              }
         }
     }

     /**
      * In the padded layout, x is the mic position's first element and y the avatar position's
      * second. If either lookup is null, positions are refreshed from the host activity and read
      * once more. The method returns null if a refreshed array has fewer than two elements.
      */
     fun computeMicPosition(position: Int): IntArray? {
         var coordinates: IntArray? = null
         if (hasSafeAreaPadding()) {
             var tempX = MicSeatLayout.avatarPositionAt(position)
             var tempY = MicSeatLayout.micPositionAt(position)
             if (tempX == null || tempY == null) {
                 MicSeatLayout.refreshMicPositions(host as? AppCompatActivity)
                 tempX = MicSeatLayout.avatarPositionAt(position)
                 tempY = MicSeatLayout.micPositionAt(position)
                 if (!tempX.hasTwoOrMoreElements() || !tempY.hasTwoOrMoreElements()) {
                     Logger.LoggerInstance.d(
                         StringCodec.decode(TAG),
                         LogJoiner.joinWithInt("kixReqiTswmxmsr qmgMhA", StringBuilder(), position, " rsx Zepmh")
                     )
                     return coordinates
                 }
             }
             if (tempX != null && tempY != null) {
                 coordinates = IntArray(2)
                 // A short array from the first lookup is not length-checked, so missing elements
                 // default to 0 here.
                 coordinates[0] = tempY.getOrNull(0) ?: 0
                 coordinates[1] = tempX.getOrNull(1) ?: 0
             }
         } else {
             // Here the mic position array is returned as it is once it is found.
             var micCoordinates = MicSeatLayout.micPositionAt(position)
             if (micCoordinates == null) {
                 MicSeatLayout.refreshMicPositions(host as? AppCompatActivity)
                 micCoordinates = MicSeatLayout.micPositionAt(position)
                 if (!micCoordinates.hasTwoOrMoreElements()) {
                     Logger.LoggerInstance.d(
                         StringCodec.decode(TAG),
                         LogJoiner.joinWithInt("tpe}Ermq qmgMhA", StringBuilder(), position, " rsx Zepmh")
                     )
                     return coordinates
                 }
             }
             coordinates = micCoordinates
         }
         return coordinates
     }

    /**
     * x = seat x - 31 dp. The y offset is -26 dp padded, -10 dp compact and +12 dp otherwise. At 3
     * px per dp, seat (500, 800) in the normal layout gives x 407 and y 836.
     */
    fun positionTips(position: Int, tipsView: MicGameWonTipsView, coordinate: IntArray) {
        val locationX = coordinate[0] - Dimens.dp(31)
        val paddingBottom = if (hasSafeAreaPadding()) {
            Dimens.dp(-26)
        } else if (compactLayout) {
            Dimens.dp(-10)
        } else {
            Dimens.dp(12)
        }
        val locationY = coordinate[1] + paddingBottom

        // The view is moved only when its stored position differs.
        if (tipsView.getX() != locationX.toFloat() || tipsView.getY() != locationY.toFloat()) {
            tipsView.setX(locationX.toFloat())
            tipsView.setY(locationY.toFloat())
        }
        BooleanLogWriter.appendAndLog(
            StringBuilder()
                .append(StringCodec.decode("ythexiErmqZmi{Tswmxmsr qmgMhA")).append(position)
                .append(StringCodec.decode(" |A")).append(locationX)
                .append(StringCodec.decode(" }A")).append(locationY)
                .append(StringCodec.decode(" mwOi}fsevhWls{A")),
            compactLayout,
            Logger.LoggerInstance,
            StringCodec.decode(TAG)
        )
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(evt: StatusEvent) {
        // Only tips still playing on a seat that has lost its user are stopped; they stay in
        // tipsViews for reuse.
        if (evt.code == 77835) {
            MapExt.forEachEntry(tipsViews) { position, tipsView ->
                if (tipsView.isPlaying() && !MicSeatLayout.hasMicUser(position)) {
                    viewModel23?.pendingResults?.remove(position)
                    tipsView.setVisibility(View.GONE)
                    val imageView: View = tipsView.contentLayout
                    val animation = imageView.getAnimation()
                    if (animation != null) {
                        // Clearing the listener before cancel() keeps the cancelled animation's
                        // end callback from reaching MicGameWonTipsListener.
                        animation.setAnimationListener(null)
                    }
                    imageView.getAnimation()?.cancel()
                    imageView.setAnimation(null)
                }
             }
         }
     }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(evt: LiveRoomNotification) {
        when (evt.code) {
            8206 -> {
                // Handled the same way as event 4125.
                compactLayout = evt.data as Boolean
                mainHandler.post(androidx.appcompat.app.jY(this, 3))
            }
        }
    }

    companion object {
        /**
         * Stored encoded; each log call passes it through StringCodec.decode.
         */
        private const val TAG = "VssqTevx}QmgVi{evhGsrxvsppiv"
    }
}
