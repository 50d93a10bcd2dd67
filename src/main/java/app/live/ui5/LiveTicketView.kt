/*
 * Gates a live-room viewer behind a paid ticket, with an optional free preview period. When room
 * info arrives, onRoomInfo either grants free time through updateTicket or shows a ticket card
 * over the room and mutes the anchor's audio and video. Tickets are kept in a companion-level
 * queue shared by every instance, along with the current liveId and one repeating timer. bindView
 * starts a ticket fetch whenever the ticket-switch config arrives. The event handler shows the
 * card for tag 4192, and onRelease cancels jobs and flags the room's queued ticket as destroyed.
 */
package app.live.ui5

import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker as TrackEvent
import app.audit.FollowCallController
import app.config.ConfigType
import app.databinding2.UserCardBinding
import eventbus.AppEventBus as EventHub
import eventbus.Subscribable
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.di.EventReporter
import androidx.core.content.ContextCompat
import app.config8.RtcManager
import app.flags2.StatsReporter
import app.sync.ConfigBus
import app.text.TextCodec
import app.ext.dipToPxFloat
import app.ext.setVisible
import app.activity.LevelConfigs
import unnamed.LogHelper
import app.util.safeClick
import app.ext.hide
import app.ext.show
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.createLoadingDialog
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList

@Subscribable
class LiveTicketView(
    publisher: View,
    private val owner: LifecycleOwner,
) : LiveRoomBase(publisher, owner) {

    /**
     * Inflated from the ViewStub on the first showTicketView call and reused after that. It stays
     * null if the stub is not found, and then showTicketView returns early.
     */
    var ticketBinding: UserCardBinding? = null
    /**
     * Holds the fetch launched in bindView. onRoomInfo and onRelease cancel it and set it to null.
     */
    var ticketJob: Job? = null
    var countdownJob: Job? = null
    val dialog: Dialog by lazy { host.createLoadingDialog(false) }

    /**
     * Per instance. The first time updateTicket grants free time, every queued ticket's isDestroy
     * flag is cleared, which undoes marks left by earlier onRelease calls.
     */
    var firstRun = true

    /**
     * Resolved on first access. If RalraTia returns null, it throws IllegalStateException at that
     * point.
     */
    val service: FollowCallController by lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException(
                TextCodec.decode("Riih mqtp ") + FollowCallController::class.java + TextCodec.decode(" mrxivjegi"),
            )
    }

    /**
     * State in this object is shared by every LiveTicketView in the process.
     */
    companion object {
        /**
         * Set by onRoomInfo and read by onRelease and the analytics call. The liveId parameter of
         * updateTicket shadows it.
         */
        var liveId: String = ""
        /**
         * Copy-on-write, so find and forEach iterate a snapshot while additions made from
         * coroutines go to a new copy.
         */
        val ticketQueue: CopyOnWriteArrayList<TicketEntity> = CopyOnWriteArrayList()
        /**
         * Created by updateTicket only while it is null, with a 2000 ms delay and a 2000 ms
         * period.
         */
        var ticketTimer: Timer? = null

        private val TAG: String
            get() = TextCodec.decode("|lw1VssqYwivXmgoixGsrxvsppiv")

        // Moves every printable ASCII character four places back, wrapping within the printable range.
        private fun shiftText(text: String): String {
            val chars = CharArray(text.length)
            for (index in text.indices) {
                var code = text[index].code
                // Characters outside 33..127, such as space, control and non-ASCII characters, are
                // copied unchanged.
                if (code <= 127 && code >= 33) {
                    // Kotlin's % keeps the sign, so the fix-up below handles wrap-around. For
                    // example, code 33 gives (33-37)%94 = -4, then 90, then 123. Code 100 gives 63
                    // + 33 = 96.
                    var shifted = (code - 37) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            return String(chars)
        }
    }

    /**
     * Returns silently if room info is not loaded yet, or if userId differs from roomId.
     * showTicketView passes getRoomTitle(), so muting happens only when that value equals roomId.
     */
    fun muteRemoteStreams(userId: String, isMute: Boolean) {
        val roomInfo = viewModel.roomInfoLiveData.value ?: return
        if (userId != roomInfo.roomId) {
            LogHelper.e(TAG, TextCodec.decode("yr gsqqsr pmziMh"))
            return
        }

        RtcManager.apply {
            // Audio and video take the same flag. A missing anchorInfo falls back to uid 0.
            muteRemoteAudioStream(roomInfo.anchorInfo?.getAnchorUidInt() ?: 0, isMute)
            muteRemoteVideoStream(roomInfo.anchorInfo?.getAnchorUidInt() ?: 0, isMute)
        }

        LogHelper.i(TAG, TextCodec.decode("xmgoix qyxih>") + isMute + TextCodec.decode("0pmziMh>") + userId)
    }

    fun showTicketView(ticket: TicketEntity) {
        if (ticketBinding == null) {
            // The stub is replaced on inflate, so this lookup succeeds only once. Later calls
            // depend on the cached binding.
            val stub = rootView.findViewById<ViewStub>(R.id.odc)
            if (stub != null) {
                val binding = UserCardBinding.bind(stub.inflate())
                // Giving the icon a listener makes it consume taps without doing anything.
                binding.genderIcon.setOnClickListener { }
                // The handler captures the ticket from the inflating call. Later calls reuse the
                // binding and keep that handler.
                binding.dividerView.safeClick(TicketClickHandler(this, ticket))
                ticketBinding = binding
            }
        }
        val binding = ticketBinding ?: return
        muteRemoteStreams(viewModel.getRoomTitle(), true)
        ImageLoader.loadResource(
            host,
            binding.genderIcon,
            R.mipmap.ps7
        )
        val roomInfo = viewModel.roomInfoLiveData.value
        // The price prefers the room info's ticketCoins. If room info or ticketInfo is null, it
        // falls back to ticket.ticketCoin.
        binding.nameText.text =
            (roomInfo?.ticketInfo?.ticketCoins?.toString() ?: ticket.ticketCoin.toString()) +
                TextCodec.decode("3xmqi")
        viewModel.roomInfoLiveData.value?.anchorInfo?.apply {
            ImageLoader.loadUrlWithDefaults(
                host,
                binding.avatarView, avatarUrl ?: "", dipToPxFloat(2),
                R.mipmap.px5
            )

            binding.levelText.text = nickname
            // Age appears only when positive. Otherwise fixed text is shown.
            val ageValue = if (age > 0) "$age" else TextCodec.decode("5<")
            val fansText: TextView = binding.fansText
            fansText.text = ageValue
            val hasLocation = !country.isNullOrEmpty()
            binding.followText.apply {
                setVisible(hasLocation)
                text = country ?: ""
            }
            // Hidden only when age is not positive and neither gender check passes.
            fansText.setVisible(age > 0 || isMale() || isFemale())
            // The binding is reused, so the else branch clears the background and icon left by an
            // earlier call. Each gender branch restyles only if its drawable resolves.
            when {
                isMale() -> {
                    val icon = ContextCompat.getDrawable(context, R.mipmap.mha)
                    if (icon != null) {
                        fansText.setBackgroundResource(R.drawable.djw)
                        fansText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            icon,
                            null,
                            null,
                            null
                        )
                    }
                }

                isFemale() -> {
                    val icon = ContextCompat.getDrawable(context, R.mipmap.mh_)
                    if (icon != null) {
                        fansText.setBackgroundResource(R.drawable.dj0)
                        fansText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            icon,
                            null,
                            null,
                            null
                        )
                    }
                }

                else -> {
                    fansText.setBackgroundResource(0)
                    fansText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
            // The badge is hidden for negative levels, but the level icon is loaded in every case.
            val levelVisible = anchorLevel >= 0
            binding.badgeIcon.apply {
                setVisible(levelVisible)
                LevelConfigs.loadLevelIcon(anchorLevel, this, true)
            }
        }
        binding.root.show()
        // Set to true here and back to false by resetTicketView.
        viewModel.showRank = true

        // Uses the companion liveId, the room-type tag and the user id (empty if null). The last
        // field picks between two literals by ticket.isAuto.
        eventAnalyticsTracker(
            TextCodec.decode("wls{"),
            liveId,
            infoTypeTag,
            viewModel.userIdLiveData.value
                ?: "",
            TextCodec.decode(if (ticket.isAuto) "eyxs" else "erglsv")
        )
    }

    fun eventAnalyticsTracker(
        action: String,
        roomIdValue: String,
        roomTypeParam: String,
        userValue: String,
        autoTypeKey: String,
    ) {
        // Builds one event with five keyed fields and passes it to EventReporter.
        val event = TrackEvent(TextCodec.decode("temhcpmzicteki"))
        event.put(TextCodec.decode("izirxcegxmsr"), action)
        event.put(TextCodec.decode("pmzicmh"), roomIdValue)
        event.put(TextCodec.decode("qshicx}ti"), roomTypeParam)
        event.put(TextCodec.decode("erglsvcmh"), userValue)
        event.put(TextCodec.decode("wls{cviewsr"), autoTypeKey)
        EventReporter.report(event)
    }

    /**
     * Creates a ticket when lastTicket is null, resets an invalid one, then asks remainingTime
     * whether free time is left. The answer is stored in haveFree for the caller to read.
     */
    fun updateTicket(
        liveId: String,
        freeSec: Int,
        lastTicket: TicketEntity?,
    ): TicketEntity {
        var ticket = lastTicket
        // Int arithmetic. For example, 30 becomes 30000. Values above 2147483 overflow.
        val ms = freeSec * 1000
        val isNewTicket = if (ticket == null) {
            ticket = TicketEntity(liveId, ms)
            LogHelper.i(TAG, TextCodec.decode("gviexi irxmx} pmziMh>") + liveId)
            true
        } else {
            false
        }

        LogHelper.i(TAG, TextCodec.decode("viqemrmrk jvii {Wig>") + ticket.wSec + TextCodec.decode("0wig>") + ms)
        if (ticket.isInvalid) {
            ticket.reset()
        }
        val canShowFree = ticket.remainingTime(ms)
        if (canShowFree) {
            ticket.sFlag = true
            // Places the start time wSec in the past relative to the current millis. For example,
            // wSec 3000 gives now - 3000.
            ticket.lastStartTs = System.currentTimeMillis() - ticket.wSec

            if (firstRun) {
                firstRun = false
                ticketQueue.forEach { it.isDestroy = false }
            }

            if (isNewTicket) {
                // ticket is a var, so a non-null val is captured for the coroutine.
                val newTicket: TicketEntity = ticket
                // The add runs later on the main dispatcher, after this method has returned the
                // ticket. The timer is also started there, so it exists whichever branch runs.
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    ticketQueue.add(newTicket)
                    if (ticketTimer == null) {
                        ticketTimer = Timer().apply {
                            schedule(TicketCheckTask(), 2000L, 2000L)
                        }
                    }
                }
            } else {
                if (ticketTimer == null) {
                    ticketTimer = Timer().apply {
                        schedule(TicketCheckTask(), 2000L, 2000L)
                    }
                }
            }

            LogHelper.i(
                TAG,
                TextCodec.decode("lew jvii {Wig>") + ticket.wSec + TextCodec.decode("0jWig>") + ticket.fSec
            )
        }

        // Written whether or not free time was granted, so callers can branch on it.
        ticket.haveFree = canShowFree

        return ticket
    }

    override fun bindView(publisher: View) {
        // Only LIVE_TICKET_SWITCH_ON profiles are handled, and the room owner is skipped. Each
        // matching profile replaces the reference in ticketJob.
        ConfigBus.instance.observe(owner.lifecycleScope) { profile, _ ->
            if (profile.type != ConfigType.LIVE_TICKET_SWITCH_ON) {
                return@observe
            }
            if (viewModel.isSelfUser()) {
                LogHelper.i(TAG, TextCodec.decode("mw vssq s{riv"))
                return@observe
            }
            ticketJob = owner.lifecycleScope.launch(
                Dispatchers.Main,
                block = EnterTicketFetcher(this@LiveTicketView, profile, null)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        when (event.tag) {
            4192 -> {
                (event.value as? TicketEntity)?.let { ticket ->
                    val roomId = ticket.liveId
                    if (roomId == viewModel.roomInfoLiveData.value?.roomId) {
                        showTicketView(ticket)
                        LogHelper.i(TAG, TextCodec.decode("vyr syx sj jvii xmqi ") + event.value)
                    }
                }
            }
        }
    }

    override fun onRelease() {
        countdownJob?.cancel(null)
        ticketJob?.cancel()
        ticketJob = null
        dialog.cancel()
        // Uses the companion liveId. The next updateTicket that grants free time clears this flag
        // while firstRun is true.
        ticketQueue.find { it.liveId == liveId }?.isDestroy = true
    }

    val infoTypeTag: String
        get() {
            val liveRoomInfo = viewModel.roomInfoLiveData.value
            // Null room info falls through to the else branch.
            return when (liveRoomInfo?.roomType) {
                2 -> shiftText("wmrk")
                3 -> shiftText("hergi")
                else -> shiftText("epp")
            }
        }

    /**
     * Cancels any pending fetch and clears the view model's ticket, then picks an outcome. A paid
     * ticket with no free time shows the card. Free time stores the ticket, posts tag 4194,
     * reports, and hides the card. Otherwise secondary reporting is enabled and the card is
     * hidden.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        ticketJob?.cancel()
        ticketJob = null
        liveId = info.roomId ?: ""
        viewModel.ticket = null
        // Off by default. Only the branch with no free time on an unpaid ticket turns it back on.
        StatsReporter.secondaryReportEnabled = false
        if (info.hasTicket()) {
            // Passing the queued ticket lets updateTicket keep counting from the same entry across
            // visits.
            val localTicket = ticketQueue.find { it.liveId == info.roomId }
            info.ticketInfo?.let { remoteTicket ->
                val roomId = info.roomId ?: ""
                val updatedTicket = updateTicket(
                    roomId,
                    remoteTicket.freeSec,
                    localTicket
                ).apply {
                    // Copied after updateTicket so that showTicketView reads the server's current
                    // price and auto flag.
                    this.ticketCoin = remoteTicket.ticketCoins
                    this.isAuto = remoteTicket.isAuto
                }
                if (remoteTicket.isPaid && !updatedTicket.haveFree) {
                    LogHelper.i(TAG, TextCodec.decode("wls{ xmgoix"))
                    showTicketView(updatedTicket)
                } else {
                    if (updatedTicket.haveFree) {
                        viewModel.ticket = updatedTicket
                        EventHub.post(TaggedValue(4194, updatedTicket))
                        eventAnalyticsTracker(
                            TextCodec.decode("xmgoixcwls{"),
                            info.roomId ?: "",
                            infoTypeTag,
                            viewModel.userIdLiveData.value
                                ?: "",
                            TextCodec.decode(if (remoteTicket.isAuto) "eyxs" else "erglsv")
                        )
                    } else {
                        StatsReporter.secondaryReportEnabled = true
                    }
                    resetTicketView(shiftText("lezi jvii xmqi"))
                }
            } ?: run {
                // Runs only when ticketInfo is null. The let body ends in an if/else, which yields
                // Unit, not null.
                localTicket?.apply {
                    isInvalid = true
                    owner.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = InvalidTicketCleaner(this, null)
                    )
                }
                resetTicketView(shiftText("rs xmgoix pmzi"))
            }
        } else {
            resetTicketView("")
        }
    }

    /**
     * An empty reason skips the log. The method can be called before the card is ever inflated,
     * because the binding access is null-tolerant.
     */
    fun resetTicketView(reason: String) {
        if (reason.isNotEmpty()) {
            LogHelper.i(TAG, TextCodec.decode("lmhi xmgoix viewsr>") + reason)
        }
        ticketBinding?.genderIcon?.setImageResource(0)
        ticketBinding?.root.hide()
        viewModel.showRank = false
    }
}
