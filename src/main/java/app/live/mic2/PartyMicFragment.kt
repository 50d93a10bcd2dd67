/*
 * Drives the mic-request controls of a live room. It shows an entry icon and an applicant-count
 * badge, and tapping either adds or removes a RoomTabsFragment. Incoming mic invites become a
 * confirm dialog, and accepting one calls acceptMicInvite. Room info, a LiveViewModel observer
 * (owner rooms only) and main-thread EventBus events all write micCount and the take-mic mode,
 * which refreshCount and updateAvatarVisibility turn into view visibility. pendingMic carries one
 * invite from the moment it is parked or accepted until the API call succeeds or fails with a
 * title other than "400".
 */
package app.live.mic2

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import androidx.lifecycle.viewModelScope
import appinfo.AppUtils
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.TakeMic
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import dialog.showActionDialog
import app.utils.CoroutineDispatchers
import eventbus.Subscribable
import eventparams.TrackerParams as EventParams
import app.live.features.TaggedValue
import app.live.features.TaggedValueAlt
import app.util.AppUtils.wrapFlow
import app.live.api.LiveApi
import app.live.room.LiveRoomBase
import app.live.net.LiveViewModel
import micdialog.BottomDialog
import app.debug3.EmptyViewModel
import micinvite.FlowBase
import app.live.model2.LiveApplicantInfo
import app.live.model2.LiveChatNotice
import app.live.model2.LiveInvite
import app.live.mic.RoomTabsFragment
import app.net5.GsonFactory
import org.greenrobot.eventbus.ThreadMode
import permissioncheck.PermissionChecker
import permissionrequest.PermissionRequester
import app.di.EventReporter
import app.flags2.StatsReporter
import analytics.AnalyticsTracker as StatEvent
import viewext.bindLifecycle
import app.ext.makeGone
import app.ext.makeVisible
import viewutil.ActivityChecker
import app.ext.setVisible

/**
 * Bound to a parent view and a lifecycle owner, and receives EventBus events through its two
 * annotated handlers.
 */
@Subscribable
class PartyMicFragment(
    parent: View,
    owner: ue
) : LiveRoomBase(parent, owner) {

    /**
     * Holds each invite dialog shown by handleMicInvite; its dismiss listener removes the entry,
     * so the list tracks dialogs that have not yet been dismissed.
     */
    private val dialogs = ArrayList<Dialog>()
    /**
     * The invite waiting to be shown (while not resumed) or to be accepted; requestMicInfo returns
     * without a network call when this is null.
     */
    private var pendingMic: LiveInvite? = null
    /**
     * Supplies the coroutine scope for the accept request; bindView must set it before
     * requestMicInfo runs, or reading the lateinit throws.
     */
    private lateinit var viewModel2: EmptyViewModel

    private var avatarView: ImageView? = null
    private var countView: TextView? = null
    /**
     * Set by a tag 4167 event to drop further 86017 invites until the next onRoomInfo resets it.
     */
    private var closed = false
    /**
     * Applicant count shown in the badge: 0 or less hides it, and above 99 shows a fixed capped
     * text.
     */
    private var micCount = 0

    override fun bindView(view: View) {
        val rootView = host
        viewModel2 = ViewModelProvider(rootView)[EmptyViewModel::class.java]
        avatarView = view.findViewById(R.id.lat)
        countView = view.findViewById(R.id.fc1)
        // Initial icon visibility only; onRoomInfo and later events override it.
        avatarView?.setVisible(viewModel.isPrivileged())
        // Both views open the same toggle, so tapping either one again removes the fragment it
        // added.
        countView?.setThrottledClickListener {
            showMicFragment(this)
        }
        avatarView?.setThrottledClickListener {
            showMicFragment(this)
        }
    }

    override fun onResumed() {
        resumed = true
        // Replays a parked invite only if it still belongs to the current room; resumed is set
        // first so handleMicInvite shows the dialog instead of parking it again.
        if (pendingMic?.liveId == viewModel.getRoomTitle()) {
            // Re-read because pendingMic is a mutable property and cannot be smart-cast.
            val invite = pendingMic ?: return
            Logger.debug(
                ReviewConfig.decodeString("VssqEttp}QmgGsrxvsppiv"),
                ReviewConfig.decodeString("srViwyqi wls{GsrjmvqXeoiQmgHmepsk ") + invite.inviteId + "-" + invite.nickname
            )
            handleMicInvite(invite)
        }
    }

    override fun onPaused() {
    }

    /**
     * Dismisses any invite dialogs still showing when the component is released.
     */
    override fun onRelease() {
        dismissDialogs()
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // New room info discards any parked invite and lets invites through again.
        pendingMic = null
        closed = false
        StatsReporter.contentType = roomInfo.profileInfo?.takeMicWayKey ?: ""
        // Only owner or party rooms update the icon and count; for other rooms both keep their
        // previous state.
        if (isOwnerRoom() || roomInfo.isPartyRoom()) {
            avatarView?.setVisible(roomInfo.profileInfo?.isTakeMicWayOrdered() == true)
            micCount = roomInfo.micCount
            refreshCount()
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        if (isOwnerRoom()) {
            val owner = host
            // Owners also get live applicant counts from LiveViewModel; each emission overwrites
            // micCount.
            ViewModelProvider(owner)[LiveViewModel::class.java].roomInfo?.observe(
                lifecycleOwner
            ) { applyInfo ->
                micCount = applyInfo.micApplicantCount
                refreshCount()
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        when (event.tag) {
            4137 -> {
                // A non-Int value becomes null, which never equals 5006, so nothing happens.
                val state = event.value as? Int
                Logger.info(
                    ReviewConfig.decodeString("VssqEttp}QmgGsrxvsppiv"),
                    ReviewConfig.decodeString("srViuyiwxTivqmwwmsrwViwypx IZIRXcPMZIcVSSQcTIVQMWWMSRWcVIWYPX viuyiwxGshiA") + state
                )
                // 5006 is the request code passed to requestPermissions in handleMicInvite, so
                // this retries the accept with pendingMic still set.
                if (state == 5006) {
                    requestMicInfo()
                }
            }

            4167 -> {
                // Closing clears the badge, hides the icon and blocks new invites.
                closed = true
                micCount = 0
                refreshCount()
                updateAvatarVisibility(visible = false)
            }

            4168 -> {
                // Owners ignore this event; only other users change the icon from it.
                if (isOwnerRoom()) {
                    return
                }
                val key = event.value as? String
                // The icon shows only when the key is "manager" and the room's take-mic way is
                // ordered; any other key, or a null value, hides it.
                val shouldShow =
                    key == "manager" && viewModel.roomInfoLiveData.value?.profileInfo?.isTakeMicWayOrdered() == true
                updateAvatarVisibility(visible = shouldShow)
                StatsReporter.parentPage =
                    if (key == "manager") {
                        decodeShifted("ehqmr")
                    } else {
                        decodeShifted("eyhmirgi")
                    }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: TaggedValueAlt) {
        val payload = event.value
        when (event.tag) {
            86017 -> {
                val invite = payload as? LiveInvite ?: return
                // Invites for another room, or any arriving after a close, are dropped.
                if (invite.liveId != viewModel.getRoomTitle() || closed) {
                    return
                }
                handleMicInvite(invite)
            }

            86018 -> {
                val applicantInfo = payload as? LiveApplicantInfo ?: return
                if (applicantInfo.liveId != viewModel.getRoomTitle()) {
                    return
                }
                // The count is also written back into the room info so later readers of
                // roomInfoLiveData see the same number.
                micCount = applicantInfo.applicantCnt
                viewModel.roomInfoLiveData.value?.setMicCount(micCount)
                refreshCount()
            }

            86019 -> {
                val notice = payload as? LiveChatNotice ?: return
                if (notice.liveId != viewModel.getRoomTitle()) {
                    return
                }
                // A null msg shows no toast.
                notice.msg?.let(ToastUtils::showShortToast)
            }

            86021 -> {
                val takeMic = payload as? TakeMic ?: return
                // Storing the new way keeps later tag 4168 checks in step with it.
                viewModel.roomInfoLiveData.value?.profileInfo?.setTakeMicWay(takeMic.takeMicWay)
                StatsReporter.contentType = takeMic.wayLabel
                // Only owners and managers see the icon follow the apply mode.
                if (isOwnerRoom() || viewModel.isManager()) {
                    updateAvatarVisibility(takeMic.isApplyWay)
                }
            }
        }
    }

    private fun handleMicInvite(invite: LiveInvite) {
        // While not resumed, the invite is parked, and a newer one replaces any invite already
        // parked.
        if (!resumed) {
            Logger.debug(
                ReviewConfig.decodeString("VssqEttp}QmgGsrxvsppiv"),
                ReviewConfig.decodeString("wls{GsrjmvqXeoiQmgHmepsk rsx jsvikvsyrh mxiqA") + invite
            )
            pendingMic = invite
            return
        }
        // The first callback only reports an event; the second starts acceptance.
        val dialog = host.showActionDialog(
            AppResources.getFormattedString(R.string.sk8, invite.nickname ?: ""),
            null,
            R.string.naz,
            R.string.s_k,
            R.drawable.dsy,
            false,
            false,
            {
                reportInviteEvent(decodeShifted("mkrsvi"))
            },
            { _: Dialog ->
                pendingMic = invite
                val activity = host
                // With the permission already granted, the accept is sent at once; otherwise a
                // toast is shown and the result comes back through the tag 4137 event.
                if (PermissionChecker.checkSelfPermission(
                        activity,
                        arrayOf(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Logger.debug(
                        ReviewConfig.decodeString("VssqEttp}QmgGsrxvsppiv"),
                        ReviewConfig.decodeString("lerhpiQmgWxexywIqtx} ywiv xeoi qmg")
                    )
                    requestMicInfo()
                } else {
                    ToastUtils.showShortToast(
                        AppResources.getStringById(R.string.ni9)
                    )
                    PermissionRequester.requestPermissions(
                        host,
                        arrayOf(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")),
                        5006
                    )
                }
                reportInviteEvent(ReviewConfig.decodeString("ekvii"))
            }
        )
        // showActionDialog may return null; only a returned dialog is tracked.
        dialog?.let { shown ->
            shown.setOnDismissListener { dialogs.remove(it as Dialog) }
            dialogs.add(shown)
        }
        // Reported every time the dialog is shown.
        reportInviteEvent(decodeShifted("wls{"))
    }

    /**
     * Builds one stat event carrying the action, role, game id and room mode, then hands it to
     * EventReporter.
     */
    private fun reportInviteEvent(action: String) {
        val role = AppUtils.selectVariantName()
        val gameId = resolveGameId()
        val mode = viewModel.roomMode.toString()
        val event = StatEvent(ReviewConfig.decodeString("ywivcMrzmxihcxeoicqmgcteki"))
        EventParams.putPair("izirxcegxmsr", event, action, "vspi", role)
        EventParams.putPair("vssqcxliqi", event, gameId, "qshicx}ti", mode)
        EventReporter.report(event, false, 3)
    }

    /**
     * Requires pendingMic; null liveId, uid or inviteId are sent as empty strings.
     */
    private fun requestMicInfo() {
        val invite = pendingMic ?: return
        val inviteViewModel = viewModel2
        val deferred = GsonFactory.getInstance(LiveApi::class.java, true, true)
            .acceptMicInvite(
                invite.liveId ?: "",
                invite.uid ?: "",
                invite.inviteId ?: "",
                StatsReporter.fromPage
            )
            .wrapFlow()
        deferred.errorEvent.observe(null, FlowBase)
        // The request runs in viewModel2's scope on the DEFAULT dispatcher, and the results arrive
        // through the observers below.
        deferred.collectInScope(
            inviteViewModel.viewModelScope,
            CoroutineDispatchers.DEFAULT
        )
        // On success the invite is cleared, a toast is shown, the invite dialogs are dismissed and
        // a BottomDialog found by tag is closed if one is present.
        deferred.dataEvent.observe(host) {
            pendingMic = null
            ToastUtils.showShortRes(R.string.sa1)
            StatsReporter.contentType = decodeShifted("Mrzmxih")
            dismissDialogs()
            val dialog = host.supportFragmentManager
                .findFragmentByTag(decodeShifted("VssqTevx}ZmhisXeoiQmgTe}Hmepsk")) as? BottomDialog
            dialog?.dismiss()
        }
        deferred.errorEvent.observe(host) {
            // A title of "400" keeps pendingMic and the dialogs as they are; any other error
            // clears the invite and dismisses the dialogs.
            if (it.title != "400") {
                pendingMic = null
                dismissDialogs()
            }
        }
        deferred.bindLifecycle(host)
    }

    private fun dismissDialogs() {
        // Only showing dialogs are dismissed; entries leave the list through the dismiss listener
        // set in handleMicInvite.
        dialogs.forEach { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    private fun updateAvatarVisibility(visible: Boolean) {
        // Showing the icon also re-runs refreshCount, so the badge reappears only when micCount is
        // above 0; hiding hides both views.
        if (visible) {
            avatarView.makeVisible()
            refreshCount()
        } else {
            countView.makeGone()
            avatarView.makeGone()
        }
    }

    private fun refreshCount() {
        val count = micCount
        // For example, 5 shows "5", 150 shows the fixed capped text, and 0 hides the badge.
        if (count > 0) {
            countView?.text = if (count > 99) {
                decodeWithOffset("==/")
            } else {
                count.toString()
            }
            countView.makeVisible()
        } else {
            countView.makeGone()
            countView.makeGone()
        }
    }

    /**
     * A null or blank game id falls back to a fixed string, so stats and fragment arguments always
     * get a value.
     */
    private fun resolveGameId(): String {
        val gameId = viewModel.roomInfoLiveData.value?.gameInfo?.gameId
        return if (gameId.isNullOrBlank()) {
            decodeWithOffset("glex")
        } else {
            gameId
        }
    }

    companion object {
        /**
         * Reads the room state once, then toggles the panel fragment by its tag.
         */
        private fun showMicFragment(fragment: PartyMicFragment) {
            val host = fragment.host
            val viewModel = fragment.viewModel
            val title = viewModel.getRoomTitle()
            val hasApplicants = fragment.micCount > 0
            val statusText = viewModel.statusText
            val gameId = fragment.resolveGameId()
            val mode = viewModel.roomMode
            if (ActivityChecker.isHostUsable(host)) {
                return
            }
            val manager = host.supportFragmentManager
            val transaction = manager.beginTransaction()
            val existing = manager.findFragmentByTag(
                ReviewConfig.decodeString("VssqEttp}QmgHmepsk")
            )
            // If a fragment with the tag exists, it is removed; otherwise a new one is built with
            // arguments and added.
            if (existing != null) {
                transaction.remove(existing)
            } else {
                val fragment = RoomTabsFragment()
                val args = Bundle()
                args.putString(
                    ReviewConfig.decodeString("oi}cpmzicmh"),
                    title
                )
                args.putInt(
                    ReviewConfig.decodeString("oi}ctswmxmsr"),
                    if (hasApplicants) 1 else 0
                )
                DB.cN(
                    "x}ticvssqcvspi",
                    args,
                    statusText,
                    "x}ticvssqcxliqi",
                    gameId
                )
                args.putInt(
                    ReviewConfig.decodeString("oi}cqshicx}ti"),
                    mode
                )
                fragment.arguments = args
                // Container id 0 adds the fragment without placing it in a container view, so the
                // tag is what identifies it.
                transaction.add(
                    0,
                    fragment,
                    ReviewConfig.decodeString("VssqEttp}QmgHmepsk")
                )
            }
            // Commits even after state is saved, accepting that the change may be lost if the
            // activity is restored.
            transaction.commitAllowingStateLoss()
        }
    }
}

// Reverses the character-shift encoding used for the app's stored strings.
private fun decodeShifted(encoded: String): String {
    // Characters outside codes 33 to 127 are copied unchanged; the rest are moved down 4 places
    // and wrapped into 33 to 126. For example, 40 gives 3 and then 36, while 33 gives -4, is
    // corrected to 90, and becomes 123.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted into 0
            // to 93 before adding 33.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

// Same decoding loop, with the shift computed by DB.hW.
private fun decodeWithOffset(encoded: String): String {
    // Uses the same 33 to 127 range and the same wrap as decodeShifted; only the shifted value
    // comes from DB.hW.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // Any negative result is lifted by 94 so the character code lands back in the
            // printable range.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
