/*
 * Shows a bottom dialog in a live room when a game-share gift event arrives for the current game,
 * and lets the user send that gift to everyone on the mic. The event handler checks that the room
 * matches and that there are recipients, then inflates one of two layouts, fills in the gear
 * buttons and result icons, and starts a countdown job. The confirm click either asks for payment
 * (tagged event 4116) or posts a send-gift request (tagged event 4180). The handlers share state
 * through the dialog, pendingJob, waitingForPay and recipientCount fields, and lucky-gift-won
 * events are queued into wonGifts.
 */
package app.live.gift

import app.ui5.FullBleedDialog
import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.di.EventReporter
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner as ue
import app.activity.AppResources
import app.activity.DialogFactory
import app.activity.launchFlow
import logging.Logger
import app.activity.ToastUtils
import app.api5.ChatPayload
import app.call.model.LuckyGiftList
import app.call.model.TargetVisibility
import app.image3.ImageLoader
import app.live.cmd.GiftDrawCmd as GiftShareCmdModel
import app.live.features.TaggedValue
import app.live.model2.EventSceneRef
import app.live.model2.GiftShowParams
import app.live.room.LiveRoomBase
import app.live.ui3.DebounceClickListener
import app.live.ui3.RadioCheckListener
import app.report2.ReportSender
import app.screen.ScreenMetrics
import app.share.util2.ShareUtils
import app.strings.StringTable
import app.ext.dipToPxInt
import app.fragment.formatThousands
import app.ext.setVisible
import app.common.isSameUser
import app.user.UserRepository
import app.ext.show
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import eventbus.Subscribable
import java.util.LinkedList
import java.util.Stack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class GiftShareHolder(
    view: View, lifecycleOwner: ue
) : LiveRoomBase(view, lifecycleOwner) {
    /** The room's view model, as this holder names it. */
    private val vm get() = viewModel

    /**
     * Builds one analytics event and reports it. The room-type value depends only on whether the
     * current mode is 2, and a null mode falls to the other value. The message, the count (through
     * FlagHelpers.putExtraInfo) and the price as a string are added to it. count and price default
     * to 0, and callers pass only the one they need.
     */
    fun showMessage(msg: String, count: Int = 0, price: Int = 0) {
        val builder = AnalyticsTracker(StringTable.s("vitsvxcywivcwlevickmjx"))
        val roomTypeKey = StringTable.s("vssqcx}ti")
        val mode: Int? = vm.modeLiveData.value
        FlagHelpers.putParams(
            builder,
            roomTypeKey,
            StringTable.s(if (mode == 2) "tevx}cvssq" else "keqicvssq"),
            "egxmsrcx}ti",
            msg
        )
        builder.put(
            FlagHelpers.putExtraInfo(count, builder, StringTable.s("wlevickmjxcryq"), "vi{evhcryq"),
            price.toString()
        )
        EventReporter.report(builder)
    }

    /**
     * Intentionally empty: the views this holder uses are found inside the dialog each time it is
     * built, not in the holder's own view.
     */
    override fun bindView(view: View) {

    }

    /**
     * The share dialog that is currently open. It is set before show() so the guard in
     * onGameWinShareGiftEvent sees it, and it is dismissed on send, on tagged event 4098 and on
     * release.
     */
    var dialog: FullBleedDialog? = null

    /**
     * Joins recipient uids and sets recipientCount as a side effect, so the cost below depends on
     * calling this first. The anchor is added only when liveModel is 1 and the current user is not
     * the anchor. Mic users with blank uids and the current user are skipped. With no one left it
     * returns an empty string.
     */
    fun buildRecipientNames(roomInfo: LiveRoomInfo?): String {
        val micInfos: ArrayList<MicGiftUserInfo> = ArrayList()
        // The roomInfo null check comes after the same-user test, so a null room still reaches
        // isSameUser with a null uid before being rejected.
        if (!UserRepository.isSameUser(roomInfo?.anchorInfo?.anchorUid) && roomInfo != null) {
            if (roomInfo.liveModel == 1) {
                val anchorgit = MicGiftUserInfo().apply {
                    setPositionFirst()
                    uid = roomInfo.anchorInfo?.anchorUid
                    nickName = roomInfo.anchorInfo?.nickname
                    avatarUrl = roomInfo.anchorInfo?.avatarUrl
                    role = decode("s{riv")
                }
                micInfos.add(anchorgit)
            }
        }
        roomInfo?.micList?.let { users ->
            for (u in users) {
                if (u.uid.isNullOrBlank()) {
                    continue
                }
                if (!UserRepository.isSameUser(u.uid)) {
                    micInfos.add(MicGiftUserInfo(u))
                }
            }
        }
        // This counts every collected entry, including an anchor whose uid is null or empty, even
        // though such entries are left out of the joined string below.
        recipientCount = micInfos.size
        val sb = SpannableStringBuilder()
        // Example: anchor "a" (liveModel 1), mic users "b" and the current user "c" gives [a, b],
        // recipientCount 2, and "a", separator, "b". The separator is added after every index
        // except the last.
        for (i in micInfos.indices) {
            if (micInfos[i].uid.isNullOrEmpty()) {
                continue
            }
            sb.append(micInfos[i].uid)
            if (i != micInfos.size - 1) {
                sb.append(decode("0"))
            }
        }
        val micGft: String = sb.toString()
        return micGft
    }

    /**
     * Only checked for emptiness in the shown code, as a second condition for refusing to open a
     * new share dialog.
     */
    val dialogStack: Stack<Dialog> = Stack()
    val delayMillis = 400L

    /**
     * Handles a game-share event in this order: match the room, build recipients, refuse if a
     * dialog is already up, then build and show the dialog and start its countdown. Every early
     * return only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameWinShareGiftEvent(event: ChatPayload) {
        val mode: Int? = vm.modeLiveData.value
        // Chooses the key to compare with cmd.gameId: mode 1 uses the room's game id, mode 2 the
        // name LiveData, and any other or null mode uses "", so the event only continues if its
        // gameId is also "".
        val room: String? = if (mode == 1) {
            vm.roomInfoLiveData.value?.gameInfo?.gameId
        } else if (mode == 2) {
            vm.nameLiveData.value
        } else {
            ""
        }
        val cmd: GiftShareCmdModel = event.payload
        if (room != cmd.gameId) {
            Logger.info(
                StringTable.s("VssqKeqi[mrWleviGsrxvsppiv"),
                StringTable.s("gyvvirx ")
                    .plus(room)
                    .plus(StringTable.s(" rsx iuyep xs izirx "))
                    .plus(cmd.gameId)
            )
            return
        }
        // Besides checking for an empty result, this call refreshes recipientCount as a side
        // effect.
        val recipients = buildRecipientNames(vm.roomInfoLiveData.value)
        if (recipients.isEmpty()) {
            Logger.info(
                StringTable.s("VssqKeqi[mrWleviGsrxvsppiv"),
                StringTable.s("qmg wiexw mw iqtx}0 ger+x wls{ wlevi kmjx hmepsk")
            )
            return
        }
        if (!dialogStack.empty() || dialog?.isShowing == true) {
            Logger.info(
                StringTable.s("VssqKeqi[mrWleviGsrxvsppiv"),
                StringTable.s("wlevi hmepsk mw wls{mrk0 ger+x wls{ ri{ wlevi kmjx hmepsk")
            )
            return
        }

        Logger.info(
            StringTable.s("VssqKeqi[mrWleviGsrxvsppiv"),
            StringTable.s("egxyep wls{ wlevi kmjx hmepsk")
        )
        showMessage(StringTable.s("wls{"))
        val context = host
        // Runs when the confirm button is clicked, with the selected gear count as its argument.
        // The recipients are rebuilt at click time so that mic changes since the dialog opened are
        // reflected, and recipientCount is refreshed before it is used in the cost.
        val giftCheck: (recipientCount: Int) -> Unit = { gear ->
            val gitChk: String = buildRecipientNames(vm.roomInfoLiveData.value)
            if (gitChk.isEmpty()) {
                ToastUtils.showShortToast(AppResources.getStringById(R.string.nkw))
            } else {
                // Example: 3 recipients, 10 display coins and gear 5 cost 150. If the stored
                // balance is 100, the payment branch runs. A balance of exactly 150 goes to the
                // send branch.
                val cost: Int = recipientCount * cmd.giftDisplayCoins * gear
                if (cost > UserRepository.store.readInt()) {
                    // Stops the countdown while the user pays. waitingForPay lets onPayFinish know
                    // it should start a new countdown, but only if the dialog is still showing.
                    pendingJob?.cancel()
                    waitingForPay = true
                    EventBus.post(
                        TaggedValue(
                            4116,
                            EventSceneRef(
                                EventScene.LiveRoomPay,
                                vm.userIdLiveData.value,
                            )
                        )
                    )
                } else {
                    landscape = cmd.isSmallPopWindow
                    // The count reported is gear times recipients, for example 5 × 3 = 15, and the
                    // price is left at 0.
                    showMessage(StringTable.s("wirhcxscepp"), gear * recipientCount)

                    Logger.info(
                        StringTable.s("VssqKeqi[mrWleviGsrxvsppiv"),
                        StringTable.s("wirhXsEppKmjx eqsyrxA")
                            .plus(gear)
                            .plus(StringTable.s(" mrjsA"))
                            .plus(cmd)
                            .plus(" ")
                            .plus(this)
                    )

                    // The dialog is dismissed before the send request is posted, and the countdown
                    // is cancelled afterwards at the end of this branch.
                    dialog?.dismiss()
                    EventBus.post(
                        TaggedValue(
                            4180, GiftShowParams(
                                null,
                                StringTable.s("pmzi"),
                                vm.userIdLiveData.value.toString(),
                                StringTable.s(""),
                                vm.roomInfoLiveData.value?.liveModel ?: 1,
                                GiftInfo(
                                    giftId = cmd.giftId ?: StringTable.s(""),
                                    iconUrl = cmd.giftIcon ?: StringTable.s(""),
                                    giftName = cmd.giftName ?: StringTable.s(""),
                                    displayCoins = cmd.giftDisplayCoins
                                ),
                                cmd.giftType ?: StringTable.s(""),
                                SendGiftFromType.GameShare.type,
                                gear,
                                roomParams?.from,
                                gitChk,
                                null,
                                StringTable.s("qypxmtpicywivcsrcqmg"),
                                recipientCount,
                                null,
                                recipientCount,
                            )
                        )
                    )
                    pendingJob?.cancel()
                }
            }
        }
        // One mutable holder is shared by RadioCheckListener and DebounceClickListener. It starts
        // at 0 and becomes the first gear's count only when at least three gears are present.
        val count = Ref.IntRef()
        // The small pop-window flag picks the layout, the width (screen width minus 30dp, or
        // 140dp) and the landscape argument together.
        val dialogView: View =
            if (cmd.isSmallPopWindow) LayoutInflaters.from(context)
                .inflate(R.layout.ogy, null)
            else LayoutInflaters.from(context)
                .inflate(R.layout.om5, null)
        val newDialog = DialogFactory.buildBottomDialog(
            activity = context,
            view = dialogView,
            cancellable = true,
            width = if (cmd.isSmallPopWindow) ScreenMetrics.screenWidth - dipToPxInt(30)
            else dipToPxInt(140),
            landscape = cmd.isSmallPopWindow
        )

        // Touching outside the dialog and pressing back are both disabled, so it closes only
        // through the dismiss calls in this class.
        newDialog.setCanceledOnTouchOutside(false)
        newDialog.setCancelable(false)

        val txtCountDown: TextView = dialogView.findViewById(R.id.ip4)
        val txtReward: TextView = dialogView.findViewById(R.id.isv)
        val txtGiftPrice: TextView = dialogView.findViewById(R.id.in2)
        val rgGiftCount: RadioGroup = dialogView.findViewById(R.id.i7z)
        val rbLeft: RadioButton = dialogView.findViewById(R.id.i3v)
        val rbMid: RadioButton = dialogView.findViewById(R.id.i31)
        val rbRight: RadioButton = dialogView.findViewById(R.id.i3z)
        val btnCheck: ImageView = dialogView.findViewById(R.id.llp)
        val imgResult1: ImageView = dialogView.findViewById(R.id.lfj)
        val imgResult2: ImageView = dialogView.findViewById(R.id.lfp)
        val imgResult3: ImageView = dialogView.findViewById(R.id.lfk)
        val imgGiftIcon: ImageView = dialogView.findViewById(R.id.lhu)
        val txtGiftTips: TextView = dialogView.findViewById(R.id.iwd)

        txtCountDown.text = cmd.countDown.toString() + "s"
        txtReward.text = cmd.reward.toString()
        txtGiftPrice.text = cmd.giftDisplayCoins.toString()
        ImageLoader.loadWithFallbackDefaults(context, imgGiftIcon, cmd.giftIcon)
        val giftTips: String? = cmd.tip
        txtGiftTips.setVisible(!giftTips.isNullOrEmpty())
        txtGiftTips.text = cmd.tip
        val gears = cmd.giftCntGear
        // With fewer than three gears, the radio buttons keep their layout text and the count
        // stays 0, whatever the user selects.
        if (gears != null && gears.size >= 3) {
            rbLeft.text = "x".plus(
                gears[0].count.formatThousands()
            )
            rbMid.text = "x".plus(
                gears[1].count.formatThousands()
            )
            rbRight.text = "x".plus(
                gears[2].count.formatThousands()
            )
            count.element = gears[0].count
        }

        rgGiftCount.setOnCheckedChangeListener(RadioCheckListener(count, cmd))

        val resultIcons = cmd.resultIconUrl
        if (resultIcons != null) {
            // Only sizes 1 to 3 have branches. An empty list or one with more than three icons
            // leaves all three result images in their layout state.
            when (resultIcons.size) {
                1 -> {
                    imgResult1.show()
                    ImageLoader.loadWithTransforms(
                        context, imgResult1,
                        resultIcons[0], corner = 8F
                    )
                }

                2 -> {
                    imgResult1.show()
                    ImageLoader.loadWithTransforms(
                        context, imgResult1, resultIcons[0], corner = 8F
                    )
                    imgResult2.show()
                    ImageLoader.loadWithTransforms(
                        context, imgResult2, resultIcons[1], corner = 8F
                    )
                }

                3 -> {
                    imgResult1.show()
                    ImageLoader.loadWithTransforms(
                        context, imgResult1, resultIcons[0], corner = 8F
                    )
                    imgResult2.show()
                    ImageLoader.loadWithTransforms(
                        context, imgResult2, resultIcons[1], corner = 8F
                    )
                    imgResult3.show()
                    ImageLoader.loadWithTransforms(
                        context, imgResult3, resultIcons[2], corner = 8F
                    )
                }
            }
        }
        btnCheck.setOnClickListener(
            DebounceClickListener(
                button = btnCheck,
                onClicked = giftCheck,
                count
            )
        )

        // The dialog is assigned before it is shown, so an event that arrives immediately
        // afterwards is rejected by the isShowing guard.
        dialog = newDialog
        val window = newDialog.window
        // This is looked up by the same id as txtCountDown, through the dialog's window rather
        // than dialogView.
        balanceText = window?.findViewById<TextView>(R.id.ip4)

        // The countdown job is kept in pendingJob so the payment branch, the send branch and
        // onRelease can cancel it.
        pendingJob = launchFlow(
            cmd.countDown,
            ShareUtils.getLifecycleScope(lifecycleOwner),
            onTick = CountdownSecondsAction(this)
        )
        dialog?.show()

        ReportSender.sendRoomReport(
            eventName = StringTable.s("wls{"),
            EventId = cmd.gameId ?: StringTable.s(""),
            roomID = vm.getRoomTitle(),
            extra1 = vm.modeLiveData.value.toString(), extra2 = vm.roomMode.toString()
        )
    }

    /**
     * Set from the dialog window each time a share dialog is built.
     */
    var balanceText: TextView? = null
    var pendingJob: Job? = null
    /**
     * Set from cmd.isSmallPopWindow just before a send is posted.
     */
    var landscape: Boolean = false

    /**
     * Tagged event 4098 closes any open share dialog. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(k: TaggedValue) {
        if (k.code == 4098) {
            dialog?.dismiss()
        }
    }

    /**
     * Set when the balance is too low and cleared by the first onPayFinish that finds the dialog
     * still showing.
     */
    var waitingForPay: Boolean = false
    /**
     * Passed as the first argument to launchFlow when the countdown is restarted after payment.
     */
    var coinAmount: Int = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: TargetVisibility) {
        // Both conditions are needed: a pay-finish event with no pending payment, or one after the
        // dialog has closed, does not start a countdown. Clearing the flag stops a second event
        // from launching another job.
        if (dialog?.isShowing == true && waitingForPay) {
            waitingForPay = false
            pendingJob = launchFlow(
                coinAmount,
                ShareUtils.getLifecycleScope(lifecycleOwner),
                onTick = CountdownSecondsAction(this)
            )
        }
    }

    /**
     * Written only by buildRecipientNames and read by the confirm click for the cost and the send
     * request, so it always reflects the latest build.
     */
    var recipientCount = 0

    /**
     * Every won gift gets the event's totalCount as its giftAmount and is appended to wonGifts. If
     * at least one gift arrived, an analytics event with the gift count as its price is reported,
     * and a coroutine is launched with that count and this holder. A null gift list does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareLuckyGiftWonEvent(event: LuckyGiftList) {
        val gifts = event.gifts
        if (gifts != null) {
            for (gift: LuckyGiftWon in gifts) {
                gift.giftAmount = event.totalCount
                wonGifts.add(gift)
            }
        }
        val size = gifts?.size ?: 0
        if (size > 0) {
            showMessage(decode("vi{evh"), price = size)
            val counter = Ref.IntRef()
            counter.element = size
            ShareUtils.getLifecycleScope(lifecycleOwner).launch(
                block = GiftWonDialogCoroutine(count = counter, holder = this)
            )
        }
    }

    /**
     * Won gifts are appended here in arrival order. GiftWonDialogCoroutine receives this holder.
     */
    val wonGifts: LinkedList<LuckyGiftWon> = LinkedList()

    /**
     * Intentionally empty: room info is read from the view model when each event is handled, not
     * cached here.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {

    }

    /**
     * The countdown is cancelled before the dialog is dismissed, so no job is left running against
     * a closed dialog.
     */
    override fun onRelease() {
        pendingJob?.cancel()
        dialog?.dismiss()
    }

    // Rotates each printable ASCII character back by 37 positions within the 94-character range.
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33 to 127 are shifted. Spaces, control characters and non-ASCII
            // characters pass through unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                // remainder that has to be wrapped. For example, 33 gives -4, then 90, and finally
                // 123, while 100 gives 63 and then 96.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
