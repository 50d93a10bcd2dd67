/*
 * When the send control is clicked, takes the gift at the panel's selected index and either
 * assigns it to a preset slot or sends it. The preset path posts a sticky GiftSelectedEvent and
 * shakes the panel. The send path records the selection on the presenter and gathers the svga url,
 * streak count and recipient count. It may also track a summon-bell event, then launches
 * GiftSendTask in the fragment's lifecycle scope and reports the click.
 */
package app.chat7

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.coroutineScope
import app.strings.StringDecoder
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import cover.GiftSelectedEvent
import eventbus.EventBus
import eventparams.TrackerParams as EventParams
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker as AnalyticsEvent

internal class GiftSendClickAction(
    private val db: GiftPanelFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val adapter = db.giftAdapter

        val itemCount = adapter.items?.size ?: 0
        val selIdx = db.selectedIndex
        // A null item list counts as 0, so nothing happens; with 3 items, index 3 fails here and
        // index 2 passes.
        if (itemCount > selIdx) {
            val gift = adapter.items?.getOrNull(selIdx) as GiftInfo?
            if (gift != null) {
                // A preset slot replaces sending: nothing is sent or reported on this path.
                if (db.hasPresetIndex()) {
                    EventBus.postSticky(
                        GiftSelectedEvent(
                            db.presetIndex(),
                            gift.giftId,
                            gift.giftGroup ?: db.defaultGiftGroup,
                            gift.giftName,
                            gift.iconUrl,
                        )
                    )
                    db.playShakeAnimation()
                } else {
                    val presenter = db.presenter
                    presenter?.selectGift(gift, db.selectedAmount)

                    val presenter2 = db.presenter
                    val svgaUrl = presenter2?.svgaUrl()
                    val presenter3 = db.presenter
                    // Null when there is no presenter, and 0 when the presenter has no streak
                    // info.
                    val streakCount: Int? = if (presenter3 != null) {
                        presenter3.giftState.streakInfo?.streakCount ?: 0
                    } else {
                        null
                    }

                    // Without an open helper, or without a user list, the gift goes to a single user
                    val fragment = db.giftOpenHelper
                    val selectedUsers = fragment?.giftModel?.selectedUsers
                    // An empty user list gives 0 here, not 1.
                    val userCount = selectedUsers?.size ?: 1

                    if (db.isSummonBell()) {
                        val page = StringDecoder.decode("gpmgo")
                        val uid12 = StringDecoder.decode("4")
                        val micUser = db.micUser
                        val uid = micUser?.uid ?: StringDecoder.decode("")
                        val event = AnalyticsEvent(StringDecoder.decode("erglsvcvigeppckmjxchewlfsevh"))
                        EventParams.putPair("izirxcegxmsr", event, page, "kmjxcwyggiww", uid12)
                        event.put(StringDecoder.decode("xevkixcmh"), uid)
                        AnalyticsTracker.instance.track(event, false, 3)
                    }
                    // Tied to the fragment's lifecycle, so the send task is cancelled if that
                    // lifecycle is destroyed.
                    db.lifecycle.coroutineScope.launch(
                        block = GiftSendTask(gift, db, userCount, svgaUrl, streakCount, null)
                    )
                    db.reportGiftClick(gift, "")
                }
            }
        }
    }
}
