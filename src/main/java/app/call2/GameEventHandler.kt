/*
 * Reacts to fun game session updates for a live room header by filtering to guess games and then
 * branching on the session status. Invite, start and result statuses each put a different item
 * into one of the live data fields of the controller's viewModel7. The text for these items
 * depends on whether the current user matches a session field and whether that user is an anchor.
 * The start status also reports an analytics event, and the result status schedules a delayed
 * follow-up task on the controller's main handler. Other statuses are only logged.
 */
package app.call2

import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import app.timing2.FunGameSession
import fungame.GameStatus
import fungame.GameType
import app.feed.items.CounterItem
import app.feed.items.TextItem
import app.feed.items.ToggleItem
import kotlin.jvm.internal.Lambda
import app.di.EventReporter
import app.strings.ReviewConfig
import app.dispatch3.MultiTaskRunnable
import app.text.WindowInsetsHandler
import app.activity.AppResources
import logging.Logger
import variant.VariantProvider

/**
 * Implements a two-argument function, so it can be passed wherever a (FunGameSession, Boolean) ->
 * Unit callback is expected, and the Lambda arity of 2 matches that shape. Every branch reads
 * user, call and view model state from the header view it holds.
 */
class GameEventHandler(
    val controller: LiveRoomHeaderView
) : Lambda<Unit>(2), Function2<FunGameSession, Boolean, Unit> {

    /**
     * showAnim is only logged, and no branch uses it to decide what is shown.
     */
    override fun invoke(gameSession: FunGameSession, showAnim: Boolean) {
        Logger.debug(ReviewConfig.decodeString("TvmzexiJmrkivKyiwwmrkKeqiGsrxvsppiv"), ReviewConfig.decodeString("jyrKeqiWxexywJps{> jvsq[ifWsgoixA") + showAnim + ReviewConfig.decodeString("0 mrjsA") + gameSession)
        // Only guess games are handled, so any other game type is logged and ignored before any UI
        // state changes.
        if (gameSession.gameType != GameType.FUN_GAME_PLAY_TYPE_GUESS) {
            val gameType = gameSession.gameType
            Logger.info(ReviewConfig.decodeString("TvmzexiJmrkivKyiwwmrkKeqiGsrxvsppiv"), ReviewConfig.decodeString("mw rsx kyiww keqi> ") + gameType)
            return
        }

        val controller = controller
        when (gameSession.status) {
            GameStatus.FUN_GAME_STATUS_INVITE -> {
                val startTime = controller.myUid
                val currentUser = controller.userInfo
                // When the session's startTime equals controller.myUid, the TextItem path runs and
                // the method returns, so the ToggleItem path below runs only for the other party.
                // Null user info counts as not an anchor, both here and below.
                if (gameSession.startTime == startTime) {
                    val wz = controller.viewModel7
                    if (wz != null) {
                        val stringById = if (currentUser != null && currentUser.isAnchor) {
                            AppResources.getStringById(R.string.n2v)
                        } else {
                            AppResources.getStringById(R.string.n2s)
                        }
                        wz.themesLiveData.value = TextItem(stringById)
                    }
                    return
                }
                val wz2 = controller.viewModel7
                if (wz2 != null) {
                    val isAnchor = currentUser?.isAnchor == true
                    val stringById2 = if (isAnchor) {
                        AppResources.getStringById(R.string.n21)
                    } else {
                        AppResources.getStringById(R.string.n2y)
                    }
                    // Both strings of the ToggleItem are picked by the same anchor check, so an
                    // anchor sees one pair and everyone else sees the other.
                    val stringById3 = if (isAnchor) {
                        AppResources.getStringById(R.string.n2z)
                    } else {
                        AppResources.getStringById(R.string.n20)
                    }
                    wz2.stateLiveData.value = ToggleItem(stringById2, stringById3)
                }
                return
            }
            GameStatus.FUN_GAME_STATUS_START -> {
                val viewModel = controller.viewModel7
                if (viewModel != null) {
                    val currentUser2 = controller.userInfo
                    // The checks run in order, so endTime matching the user's uid wins over the
                    // anchor check and a matching anchor still gets the first string. With null
                    // user info both checks fail and the default string is used.
                    val stringById4 = when {
                        gameSession.endTime.toString() == currentUser2?.uid -> AppResources.getStringById(R.string.n62)
                        currentUser2?.isAnchor == true -> AppResources.getStringById(R.string.n66)
                        else -> AppResources.getStringById(R.string.n2x)
                    }
                    viewModel.themesLiveData.value = TextItem(stringById4)
                }
                val stringOrEmpty = VariantProvider.selectVariantName()
                // With no call info the safe call yields null, and toString turns that into the
                // text "null" rather than an empty value.
                val stringOrEmpty2 = controller.callInfo?.roomCallId.toString()
                val eventName = ReviewConfig.decodeString("VTWceggitxih")
                val analyticsTracker = AnalyticsTracker(eventName)
                WindowInsetsHandler.putTwoMappings(
                    "vspi",
                    analyticsTracker,
                    stringOrEmpty,
                    "glerripcmh",
                    stringOrEmpty2
                )
                // The tracker is reported only after the variant name and call id were passed to
                // it together with it above.
                EventReporter.instance.report(analyticsTracker, false, 3)
                return
            }
            GameStatus.FUN_GAME_STATUS_RESULT -> {
                val viewModel2 = controller.viewModel7
                if (viewModel2 != null) {
                    val tencentRoom = controller.callInfo
                    val currentUser3 = controller.userInfo
                    val extra = gameSession.extra
                    // The result list is built only when the session extra, the call info and the
                    // user info are all present; otherwise the view model is left unchanged.
                    if (extra != null && tencentRoom != null && currentUser3 != null) {
                        val list = ArrayList<CounterItem>()
                        // The current user's item is always first in the list. extra.count goes to
                        // whichever side matches extra.start, and extra.flags goes to the other
                        // side. Example: start matching the user with count 3 and flags 1 gives
                        // [user 3, other 1], while start not matching gives [user 1, other 3].
                        if (extra.start.toString() == currentUser3.uid) {
                            currentUser3.avatarUrl ?: ""
                            val counterItem = CounterItem(extra.count, currentUser3.uid, currentUser3.isFemale)
                            // If no other participant is found, its item gets an empty uid and is
                            // not marked as female.
                            val otherUser = tencentRoom.selectUserInfo(currentUser3.uid, currentUser3.isAnchor)?.userInfo
                            otherUser?.avatarUrl ?: ""
                            val uidOrNull = otherUser?.uidOrNullString ?: ""
                            val secondItem = CounterItem(extra.flags, uidOrNull, otherUser != null && otherUser.isFemale)
                            list.add(counterItem)
                            list.add(secondItem)
                        } else {
                            val otherUser = tencentRoom.selectUserInfo(currentUser3.uid, currentUser3.isAnchor)?.userInfo
                            otherUser?.avatarUrl ?: ""
                            val uidOrNullString = otherUser?.uidOrNullString ?: ""
                            val secondItem2 = CounterItem(extra.count, uidOrNullString, otherUser != null && otherUser.isFemale)
                            currentUser3.avatarUrl ?: ""
                            val firstItem2 = CounterItem(extra.flags, currentUser3.uid, currentUser3.isFemale)
                            list.add(firstItem2)
                            list.add(secondItem2)
                        }
                        viewModel2.itemsLiveData.value = list
                    }
                }
                // The follow-up runs whether or not the result list was shown
                val mainHandler = controller.mainHandler
                // The runnable receives the session and the controller and runs on the main
                // handler three seconds after the result branch is reached.
                mainHandler.postDelayed(MultiTaskRunnable(9, gameSession, controller), 3000L)
                return
            }
            else -> {
                // Invite, start and result are the only statuses with behaviour, so any other
                // status is just logged with its value.
                val status = gameSession.status
                Logger.info(ReviewConfig.decodeString("TvmzexiJmrkivKyiwwmrkKeqiGsrxvsppiv"), ReviewConfig.decodeString("lerhpiJyrKeqiWxexywJps{ ipwi >") + status)
            }
        }
    }
}
