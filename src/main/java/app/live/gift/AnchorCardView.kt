/*
 * Drives the anchor card in a live room header, showing the anchor's nickname, avatar, level or
 * label icon, an info icon and an optional flag. bindView finds the views and wires the click
 * handlers, and the other methods read those lateinit views, so bindView must run first.
 * bindAnchor copies roomParams.anchorInfo into the card and is called from onInitData and
 * onRoomInfo. avatarVisible is the shared state that decides whether the card uses the wide layout
 * with the info icon, and applyLayoutWidth applies it. Main-thread event bus subscribers react to
 * level updates, follow-gift events, tagged room events and session changes.
 */
package app.live.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.activity.LevelConfigs
import logging.Logger
import common.roomThrottledClickListener
import analytics.AnalyticsTracker as TrackEvent
import app.call.model.FollowGiftEvent
import app.call.model.IntKey
import app.call.model.UserSession
import app.image3.ImageLoader
import app.image3.ValueHolder
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.live.ui3.TabbedSheetFragment
import app.offline.GarveFenHelper as VipStatus
import app.strings.StringTable
import eventparams.TrackerParams as EventParams
import app.ext.dipToPxFloat
import app.fragment.isStoreOpened
import app.ext.setVisible
import app.ext.show
import app.ext.setGone
import app.ui6.setWidth
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.syradex.lite.vibe.app.live.data.RoomAnchorInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.cD
import eventbus.EventBus
import eventbus.Subscribable
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class AnchorCardView(rootView: View, lifecycleOwner: LifecycleOwner) :
    LiveRoomBase(rootView, lifecycleOwner, false) {

    /**
     * Cached by bindAnchor; the info icon click reads its uid for the analytics event.
     */
    private var anchorInfo: RoomAnchorInfo? = null
    private lateinit var titleView: TextView
    private lateinit var avatarView: AvatarImageView
    private var svgaView: SVGAImageView? = null
    private lateinit var labelView: ImageView
    private lateinit var infoIcon: ImageView
    private var emptyView: View? = null
    /**
     * Set by bindView, bindAnchor and the UserSession subscriber; resetAvatar reapplies whatever
     * value it holds.
     */
    private var avatarVisible: Boolean = false
    private lateinit var container: ConstraintLayout
    /**
     * Held weakly so the card does not keep the sheet reachable; tag 4109 uses it to dismiss the
     * sheet.
     */
    private var dialogRef: WeakReference<TabbedSheetFragment>? = null
    private var flagView: ImageView? = null
    /**
     * Created lazily on the first label animation in applyLayoutWidth and reused after that.
     */
    private var svgaLoader: cD? = null


    override fun onInitData() {
        bindAnchor()
    }

    override fun bindView(containerView: View) {
        titleView = containerView.findViewById(R.id.il0)
        infoIcon = containerView.findViewById(R.id.ld0)
        avatarView = containerView.findViewById(R.id.ld1)
        container = containerView.findViewById(R.id.i4s)
        flagView = containerView.findViewById(R.id.lgp)
        labelView = containerView.findViewById(R.id.lcp)
        svgaView = containerView.findViewById(R.id.flo)
        emptyView = containerView.findViewById(R.id.lrv)

        container.show()
        //房主不显示
        avatarVisible = isOwnerRoom().not()
        Logger.d(
            StringTable.decode("hu1ErglsvMrjsGsrxvsppiv"),
            StringTable.decode("mwWls{Jspps{5A") + avatarVisible
        )
        resetAvatar()
        // The click follows the anchor, using a description chosen by isTimedRoom, and then tracks
        // an event carrying the anchor id, room type and room mode.
        infoIcon.roomThrottledClickListener {
            val uid = viewModel.userIdLiveData.value
            val desc = if (isTimedRoom()) shiftDecode("pmzicferrivcjspps{") else shiftDecode("keqicvssqcferrivcjspps{")
            followAnchor(uid, desc)
            val anchorId = anchorInfo?.uid ?: StringTable.decode("")
            val roomType = roomParams?.roomType.toString()
            val roomMode = viewModel.roomMode.toString()
            val event = TrackEvent(StringTable.decode("pmzicpmoi"))
            EventParams.addParams("izirxcegxmsr", event, StringTable.decode("gpmgo"), "erglsvcymh", anchorId)
            EventParams.addParams("jvsq", event, StringTable.decode("4"), "vssqX}ti", roomType)
            event.put(StringTable.decode("qshicx}ti"), roomMode)
            AnalyticsTracker.track(event, false, 3)

        }
        // Only non-owners post tag 4110 with the current user id when they tap the card.
        container.roomThrottledClickListener {
            if (isOwnerRoom().not()) {
                EventBus.post(
                    TaggedValue(
                        4110,
                        viewModel.userIdLiveData.value
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorLevelUpdate(key: IntKey) {
        // The update is ignored when the room's anchor is a live-show anchor, so its label stays
        // in place.
        if (viewModel.roomInfoLiveData.value?.anchorInfo?.isLiveShowAnchor() == true) {
            return
        }
        LevelConfigs.loadLevelIcon(key.value, labelView, VipStatus.isInterviewee())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowGiftEvent(event: FollowGiftEvent) {
        followAnchor(viewModel.userIdLiveData.value, event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(key: TaggedValue) {
        when (key.tag) {
            // Shows the flag; the log records whether flagView was missing.
            4194 -> {
                flagView?.show()
                Logger.d(
                    StringTable.decode("hu1ErglsvMrjsGsrxvsppiv"),
                    StringTable.decode("wls{ xmgoix xek ") + (flagView == null)
                )
            }

            4172 -> {
                // Opens the sheet only when the store is not already open and the room has a
                // liveId. The role string is chosen in order: self user first, then manager, then
                // everyone else.
                if (!host.isStoreOpened()) {
                    viewModel.roomInfoLiveData.value?.liveId?.let { liveId ->
                        TabbedSheetFragment.TabbedSheetLauncher.newInstance(
                            host.supportFragmentManager,
                            liveId,
                            if (viewModel.isSelfUser()) {
                                shiftDecode("s{riv")
                            } else if (viewModel.isManager()) {
                                shiftDecode("qerekiv")
                            } else {
                                shiftDecode("eyhmirgi")
                            },
                            viewModel.roomInfoLiveData.value?.liveModel ?: -1,
                            viewModel.roomMode
                        ).apply {
                            // Keeps a handle on the new sheet so tag 4109 can close it later.
                            dialogRef = WeakReference(this)
                        }
                    }
                }
            }

            4109 -> {
                dialogRef?.get()?.let { fragment ->
                    if (fragment.dialog?.isShowing == true) {
                        fragment.dismissNow()
                    }
                }
            }

            4121 -> {
                resetAvatar()
            }

            4163 -> {
                (key.value as? String)?.let {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(session: UserSession) {
        // The wide layout is used only when the session is not connected and this is not the
        // owner's room.
        val canShow = session.connected.not() && isOwnerRoom().not()
        this.avatarVisible = canShow
        applyLayoutWidth(canShow)
    }

    private fun resetAvatar() {
        titleView.setText("")
        avatarView.apply {
            // Puts the placeholder avatar back, hides the badge and effect views, and stops the
            // effect's playback.
            binding.avatarView.setImageResource(R.mipmap.px5)
            binding.badgeView.setGone()
            binding.effectView.setGone()
            binding.effectView.stopPlayback()
        }

        // Resizes the card using the avatarVisible value it already has.
        applyLayoutWidth(visible = avatarVisible)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger.d(
            StringTable.decode("hu1ErglsvMrjsGsrxvsppiv"),
            StringTable.decode("srVssqMrjsGlerkih vssqMrjsA") + info
        )
        bindAnchor()
        var useAnchorSvga = false
        // The anchor label path needs both hasAnchorLabel and a non-blank icon URL. It loads the
        // icon into labelView and swaps emptyView for the animation view.
        if (info.hasAnchorLabel()) {
            val icon = info.anchorInfo?.anchorLabelIcon
            if (icon.isNullOrBlank().not()) {
                ImageLoader.loadWithFallbackDefaults(
                    labelView.context,
                    labelView,
                    info.anchorInfo?.anchorLabelIcon ?: ""
                )
                emptyView.setGone()
                svgaView.show()
                useAnchorSvga = true
            }
        }
        // Otherwise labelView shows the level icon, with level 0 when roomParams has no anchor.
        if (useAnchorSvga.not()) {
            emptyView.show()
            svgaView.setGone()
            LevelConfigs.loadLevelIcon(
                roomParams?.anchorInfo?.level ?: 0,
                labelView,
                roomParams?.anchorInfo?.isOwner == true
            )
        }

        val enterInfo = info.enterInfo
        // Example: for the self user with an auto entry this is false; for any other user with an
        // entry it is true; with no enterInfo it is false.
        val showEnter = if (enterInfo != null) {
            (viewModel.isSelfUser() && enterInfo.isAuto()).not()
        } else {
            false
        }
        val showAiFlag = viewModel.ticket?.liveId == info.liveId
        // The flag is shown if either condition holds.
        if (showEnter || showAiFlag) {
            flagView.show()
        } else {
            flagView.setGone()
        }

        Logger.i(
            StringTable.decode("hu1ErglsvMrjsGsrxvsppiv"),
            StringTable.decode("mwEyxs>") + showEnter + StringTable.decode("0gsqqsrPmziMh>") + showAiFlag
        )
    }

    private fun applyLayoutWidth(visible: Boolean) {
        // The info icon also stays hidden for interviewees, even in the wide layout.
        val show = visible && !VipStatus.isInterviewee()
        infoIcon.setVisible(show)
        // For example, the wide card is 160 dp and the narrow card is 120 dp, both converted to
        // pixels.
        if (visible) {
            container.setWidth(dipToPxFloat(160).toInt())
        } else {
            container.setWidth(dipToPxFloat(120).toInt())
        }

        val roomInfo = viewModel.roomInfoLiveData.value
        // Only anchors with a non-blank label icon get an animation. The asset is chosen by layout
        // width and played into svgaView through the shared loader.
        if (roomInfo?.hasAnchorLabel() == true) {
            val anchorInfo = roomInfo.anchorInfo
            val icon = anchorInfo?.anchorLabelIcon
            if (icon.isNullOrBlank().not()) {
                if (svgaLoader == null) {
                    svgaLoader = cD(context)
                }
                val source = if (visible) {
                    shiftDecode("ermq3ermqcpmzicvssqcmrjscfk2wzke")
                } else {
                    shiftDecode("ermq3ermqcpmzicvssqcmrjscfkcwqepp2wzke")
                }
                val view = svgaView
                if (view != null) {
                    val loader = svgaLoader
                    if (loader != null) {
                        cD.u(loader, source, SvgaLoadListener(view))
                    }
                }
            }
        }
    }

    private fun bindAnchor() {
        anchorInfo = roomParams?.anchorInfo
        // With no anchor info the title and avatar keep their previous contents.
        anchorInfo?.let { anchor ->
            avatarVisible = (isOwnerRoom() || anchor.isFollow).not()
            applyLayoutWidth(visible = avatarVisible)
            titleView.text = anchor.nickname ?: shiftDecode("rmgo")
            val avatarUrl = anchor.avatarUrl
            val frame = anchor.avatarFrame
            avatarView.show()
            // Loads the avatar along with its frame resource URL and type, falling back to the px5
            // placeholder.
            avatarView.loadAvatar(
                avatarUrl,
                frame?.rscUrl,
                frame?.rscType,
                default = ValueHolder(R.mipmap.px5)
            )
            Logger.d(
                StringTable.decode("hu1ErglsvMrjsGsrxvsppiv"),
                StringTable.decode("hu1pmzi mwWls{Jspps{A") + avatarVisible +
                    StringTable.decode(" s{rivVspiA") + anchor.ownerRole
            )
        }
    }

    override fun onRelease() {
    }

    private fun followAnchor(uid: String?, type: String?) {
        val id = uid
        // Returns early on a null or empty uid, so nothing is launched.
        if (id.isNullOrEmpty()) return
        // Launches FollowAnchorCoroutine in the view model's scope with this card and the type,
        // where a null type is passed as "".
        qOz.gK.fg(viewModel.viewModelScope, null, null, FollowAnchorCoroutine(id, this, type ?: "", null), 3)
    }
}

// Rotates each printable character within the 94-character range that starts at '!'.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes outside 33..127 are copied unchanged.
        if (code in 33..127) {
            // Example: code 40 gives (40-37)%94 = 3, so the result is 36; code 33 gives -4, which
            // becomes 90, so the result is 123.
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 need this correction.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
