/*
 * Plays an animated card for each intimacy level-up event in the live room. bindView creates an
 * AnimationHost over the root layout with an unbounded buffer policy and a slide-fade transition,
 * bound to a scope taken from the lifecycle owner. onIntimacyLevelUp builds a CardItem from the
 * event and emits it into that host, and room info plays no part.
 */
package app.live.ui5

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.audit.FollowCallController
import app.items.AnimationHost
import app.items.CardItem
import app.items.BufferSizeProvider.UnboundedBufferSize
import app.items.SlideFadeAnimator
import app.live.cmd.GiftAvatarCmd
import app.live.room.LiveRoomBase
import scopes.ScopeUtils as ContextHolderLifecycle
import eventbus.Subscribable

/**
 * IntimacyLevelController - Handles intimacy level up notifications in live rooms
 *
 * Responsibilities:
 * - Display intimacy level up animation when user levels up
 */
@Subscribable
class IntimacyLevelController(
    view: View,
    lifecycleOwner: LifecycleOwner
) : LiveRoomBase(view, lifecycleOwner) {

    var intimacyView: AnimationHost? = null

    override fun bindView(view: View) {
        // If the layout is missing, intimacyView stays null and every later level-up event is
        // dropped.
        val rootLayout = view.findViewById<ViewGroup>(R.id.fg9) ?: return
        intimacyView = AnimationHost(
            container = rootLayout,
            lifecycleScope = ContextHolderLifecycle.scopeOf(lifecycleOwner),
            policy = UnboundedBufferSize.INSTANCE,
            transition = SlideFadeAnimator()
        )
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // No-op: animation triggered by event only
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onIntimacyLevelUp(event: GiftAvatarCmd) {
        val intimacyView = intimacyView
        if (intimacyView != null) {
            // The lambda resolves FollowCallController only when CardItem invokes it, then shows a
            // prompt for the uid it receives; a null resolution throws IllegalStateException.
            val item = CardItem(event.selfAvatar, event.targetAvatar, event.levelIcon, event.targetUid) { uid ->
                val followCallController = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                    ?: throw IllegalStateException("Riih mqtp " + FollowCallController::class.java + " mrxivjegi")
                followCallController.showPrompt(host, uid)
            }
            // tryEmit does not suspend, so the main-thread handler returns at once; its boolean
            // result is not checked.
            intimacyView.eventBus.tryEmit(item)
        }
    }
}
