/*
 * Routes a gift-send result to the gift panel. On success it reports each recipient through
 * onGiftSent and then posts a GiftResult2 with the panel's scene. Any other result only posts that
 * event, so exactly one GiftResult2 goes out per call. A batch send to several on-mic users makes
 * one onGiftSent call per recipient.
 */
package app.live.gift

import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import logging.Logger
import eventbus.EventBus
import app.call.model.GiftResult2
import strings.StringTable

class GiftResultHandler(private val giftPresenter: LiveGiftPanel) : (GiftResultInfo) -> Unit {
    override fun invoke(result: GiftResultInfo) {
        val panel = giftPresenter
        when (result.sendResult) {
            "success" -> {
                if (result.sendGiftType == "multiple_user_on_mic") {
                    // When the batch detail list is null, no panel callback runs, but the event
                    // below is still posted.
                    result.batchGiftDetails?.let { batchGiftDetails ->
                        batchGiftDetails.forEachIndexed { index, details ->
                            val comboId = result.comboId + "_" + details.toUid
                            val user = UserInfo()
                            user.uid = details.toUid ?: ""
                            user.nickName = details.nickname
                            result.comboId = comboId
                            // Lucky-gift data goes only to the recipient whose uid matches its
                            // target uid; every other recipient gets null.
                            val count = if (result.comboLuckyGift?.targetUid == details.toUid) {
                                result.comboLuckyGift
                            } else {
                                null
                            }
                            Logger.d(
                                StringTable.decode("WirhKmjxGsrxvsppiv"),
                                StringTable.decode("lerhpiFexglKmjxViwypx gsqfsPygo}KmjxA") + count
                            )
                            // Only the first recipient gets the target list JSON and a true flag,
                            // so list-level handling runs once per batch.
                            panel.onGiftSent(result, user, if (index == 0) result.getTargetUserListJson() else null, count, index == 0)
                        }
                    }
                } else {
                    // Falls back to the panel's mic user, and to empty strings when that user is
                    // null.
                    val user = result.targetUser ?: UserInfo().apply {
                        uid = panel.micGiftUserInfo?.uid ?: ""
                        nickName = panel.micGiftUserInfo?.nickName ?: ""
                    }
                    panel.onGiftSent(result, user, result.getTargetUserListJson(), result.comboLuckyGift, true)
                }
                EventBus.post(GiftResult2(result, panel.scene))
            }
            else -> EventBus.post(GiftResult2(result, panel.scene))
        }
    }
}
