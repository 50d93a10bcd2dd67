/*
 * Carries out one gift send and its follow-up animation. Bag gifts are checked locally against the
 * count left in the bag, while other gifts go through giftController.sendGift, whose Boolean
 * decides whether to continue. A refused send resets presenter state and stops. A successful one
 * flies the gift icon to the combo button, refreshes the sender's combo state, and hands
 * giftSender.sendGift a copy of the parameters carrying that state and the combo trigger.
 */
package app.live.gift

import android.graphics.PointF
import build.BuildInfo
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.widget.ComboView
import com.syradex.lite.vibe.app.widget.GiftFlyLayout
import combo.ComboTrigger
import app.activity.ToastUtils
import app.bag3.GiftSender.GiftParams
import model.GiftResult
import app.report2.ReportSender
import app.utils.CommonUtils
import strings.StringTable

suspend fun GiftPanelPresenter.giftSendCoroutine(
    sendParams: GiftParams,
    giftEvent: GiftResult,
    flyLayout: GiftFlyLayout,
    comboView: ComboView,
    isComboMode: Boolean
) {
    val gift = sendParams.gift
    val unitCoins = sendParams.unitCoins
    val giftCount = sendParams.giftType
    val requestId = sendParams.requestId
    // A bag send skips the controller and only checks stock. For example, unitCoins 2 and giftType
    // 3 give a total of 6, so a bag holding 5 is refused while one holding 6 passes.
    val sent: Boolean = if (sendParams.sendResult == "bag") {
        val tab = giftEvent.type
        (unitCoins * giftCount).let { total ->
            // Not enough gifts left in the bag: report it and tell the user
            if (total > gift.count) {
                val params = roomParams
                // A missing room or room params gives −1, which maps to an empty type name below.
                val roomType = params?.roomType ?: -1
                val giftId = gift.giftId
                val roomTypeName = when {
                    roomType >= 0 -> CommonUtils.getTypeName(roomType)
                    else -> ""
                }
                // Prefers a non-blank requestId, then the mic user's uid, and otherwise an empty
                // string.
                val targetUid = (requestId.takeUnless {
                    it.isNullOrBlank()
                } ?: micUserProvider()?.uid).orEmpty()
                val reportType = StringTable.decode("6")
                val displayCoins = gift.displayCoins.toString()
                val sessionId = sessionIdProvider()
                val giftType = gift.giftType
                val totalCount = total.toString()
                // The count-mode string depends only on whether more than one unit was requested.
                val countMode = StringTable.decode(if (giftCount > 1) "qypxmtpi" else "wmrkpi")
                val tokenProvider = roomTokenProvider
                // The first marker is used only when the room token is non-blank, requestId is
                // non-null and the qOg.m3_2.aZt check returns true. The token provider is invoked
                // twice here.
                val tokenMatch = when {
                    tokenProvider().isNotBlank()
                            && requestId != null
                            && qOg.m3_2.aZt(requestId, tokenProvider(), false)
                        -> StringTable.decode("5")

                    else -> StringTable.decode("6")
                }
                val variant = BuildInfo.variantName()
                val reportFlag = StringTable.decode("5")
                val roomMode = viewModel.roomMode.toString()
                ReportSender.sendPartialRecord(
                    giftId,
                    roomTypeName,
                    targetUid,
                    reportType,
                    displayCoins,
                    sessionId,
                    tab,
                    giftType,
                    totalCount,
                    countMode,
                    tokenMatch,
                    variant,
                    reportFlag,
                    roomMode
                )
                ToastUtils.showShortToast(
                    context.getString(R.string.sit)
                )
                false
            } else {
                true
            }
        }
    } else {
        giftController.sendGift(
            giftMessage = giftEvent.message,
            giftInfo = gift,
            unitCoins = unitCoins,
            giftCount = giftCount,
            requestId = requestId,
            roomType = roomParams?.roomType ?: -1,
            sessionId = sessionIdProvider(),
            uid = micUserProvider()?.uid ?: "",
            context = context,
            liveRoomMode = viewModel.roomMode,
            tab = giftEvent.type,
        )
    }

    // A refused send ends here after resetState, so no animation or combo update follows.
    if (sent.not()) {
        resetState()
        return
    }

    val iconUrl = giftEvent.result.giftInfo?.iconUrl
    val rect = IntArray(2)
    // getLocationInWindow fills rect with the view's window x and y. With rect (100, 200) and an
    // 80×60 view, the icon ends at (140, 230).
    comboView.getLocationInWindow(rect)

    // The gift icon flies to the centre of the combo button
    val end = PointF(
        rect[0] + comboView.width / 2F,
        rect[1] + comboView.height / 2F
    )

    GiftFlyLayout.startFlyAnimation(flyLayout, iconUrl, end)
    val uid = micUserProvider()?.uid.orEmpty()
    val giftSender = giftSender
    // updateComboState must run before comboState is read so that the desc and count reflect this
    // send. A null state gives an empty desc and a count of 0.
    giftSender.updateComboState(gift, uid, unitCoins)
    val desc = giftSender.comboState?.desc.orEmpty()
    val count = giftSender.comboState?.count ?: 0

    val comboTrigger = if (isComboMode) {
        ComboTrigger.ComboLongPress
    } else {
        ComboTrigger.ComboClick
    }

    // Every field is copied from sendParams except comboDesc, comboCount and comboTrigger.
    giftSender.sendGift(
        GiftParams(
            gift = sendParams.gift,
            sceneType = sendParams.sceneType,
            requestId = sendParams.requestId,
            targetUser = sendParams.targetUser,
            roomId = sendParams.roomId,
            senderTag = sendParams.senderTag,
            comboId = sendParams.comboId,
            comboDesc = desc,
            comboCount = count,
            unitCoins = sendParams.unitCoins,
            liveId = sendParams.liveId,
            giftType = sendParams.giftType,
            toUserId = sendParams.toUserId,
            sendSource = sendParams.sendSource,
            specieCode = sendParams.specieCode,
            specieType = sendParams.specieType,
            sendComboCount = sendParams.sendComboCount,
            giftBagCount = sendParams.giftBagCount,
            sendGiftType = sendParams.sendGiftType,
            sendResult = sendParams.sendResult,
            selectPosition = sendParams.selectPosition,
            comboTrigger = comboTrigger,
            luckyCount = sendParams.luckyCount,
            remark = sendParams.remark
        ),
        false,
    )
}
