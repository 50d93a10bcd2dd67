package com.syradex.lite.vibe.app.lib_commons.model.gift

import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.syradex.lite.vibe.app.lib_commons.model.SuperLuckyGiftItem
import format.NullableIntAppender
import app.game.ListAppender
import matching.TextMatch
import strings.StringDecoder
import unnamed.ImageProxyHelper
import logging.Logger
import text.StringUtils
import unnamed.IntAppender
import unnamed.StringBuilderUtils
import unnamed.ValueAppender
import appenders.BooleanAppender

data class StreamerGift(
    var giftInfo: GiftInfo? = null,
    var isSelf: Boolean=false,
    var userAvatar: String? =null,
    var userNickname: String? =null,
    var portraitFrameUrl: String? = "",
    var portraitFrameType: String? = "",
    var senderUid: String? =null,
    var senderGender: String? =null,
    var targetNickname: String? =null,
    var targetUid: String? =null,
    var comboId: String ="",
    var comboTotal: Int=0,
    var currentCombo: Int = 0,
    var singleComboGiftTotal: Int =1,
    var isCombing: Boolean=false,
    var index: Int = 0,
    var realAvatar: String? =null,
    var comboLuckyGift:ComboLuckyGift?=null,
    var isSendAllMic: Boolean = false,
    var isMicRoom: Boolean = false,
    var roomType: Int? = -1,
    var targetUserList:List<BatchGiftDetails>?=null,
    var luckyGiftType:Int = 0,
    var luckyGiftWonList:MutableList<LuckyGiftWon>?= arrayListOf(),
    var superLuckyGiftList:MutableList<SuperLuckyGiftItem>?=null,
    var giftAmount:Int=0,
    var isWinSuperLucky:Boolean=false

){
    val bigLuckyGiftWonCoins:Int get()= comboLuckyGift?.bigLuckyGiftWonCoins?:0
    /**
     * A positive show value is scaled down by 10000, so 25000 gives 2.5; otherwise the raw
     * multiplier is used, and 0 when there is no comboLuckyGift.
     */
    val bigLuckyGiftWonMul:Float get()= if(comboLuckyGift?.bigLuckyGiftWonMulShow?:0>0)(comboLuckyGift?.bigLuckyGiftWonMulShow?:0)/10000f else comboLuckyGift?.bigLuckyGiftWonMul?.toFloat()?:0f
    val totalLuckyGiftWonCoins:Int get()= comboLuckyGift?.totalLuckyGiftWonCoins?:0
    val totalLuckyGiftWonMul:Float get()= if(comboLuckyGift?.totalLuckyGiftWonMulShow?:0>0)(comboLuckyGift?.totalLuckyGiftWonMulShow?:0)/10000f else comboLuckyGift?.totalLuckyGiftWonMul?.toFloat()?:0f

    val magicAnimCount:Int get() {
        var animCount = singleComboGiftTotal
        var i = 0
        // Totals up to 17 are used as is; above 17 only every full 10 extra adds 5 (integer
        // division). So 47 gives 17+3*5=32, 27 gives 22, and 18 to 26 all give 17.
        if(singleComboGiftTotal >17){
            i = ((singleComboGiftTotal - 17) / 10)
            animCount=(17+i*5)
        }
        val tag = StringDecoder.decode("WxvieqivKmjx")
        StringBuilderUtils.appendAndLog(
            StringBuilder().append(StringDecoder.decode("kixQekmgErmqGsyrx wmrkpiGsqfsKmjxXsxepA"))
                .append(singleComboGiftTotal).append(StringDecoder.decode(" viqemrhivA")).append(i)
                .append(StringDecoder.decode("0 viepGsyrxA")),
            animCount, Logger, tag
        )
        return animCount
    }
    /**
     * Only the first item whose targetUid equals this gift's targetUid counts; null when the list
     * is null or nothing matches.
     */
    val winningSuperLuckyGiftData:SuperLuckyGiftItem? get() {
        var superLuckyGiftItem:SuperLuckyGiftItem?=null
        superLuckyGiftList?.find { it.targetUid==targetUid }?.let {
            superLuckyGiftItem=it
        }
        return superLuckyGiftItem
    }

    fun isMaleBySenderUser():Boolean{
        // the marker character is stored shifted and decoded at runtime
        val chars = CharArray(1)
        var code = "Q"[0].code
        // Codes 33 to 127 are rotated back by 37 inside a ring of 94, wrapping negative
        // remainders, then shifted up by 33 again.
        if (code <= 127 && code >= 33) {
            code -= 37
            val shifted = code % 94
            code = (if (shifted < 0) shifted + 94 else shifted) + 33
        }
        chars[0] = code.toChar()
        return TextMatch.matches(chars, senderGender, false)
    }
    fun isWinningSuperLuckyGift():Boolean{
        val winningSuperLuckyGiftData = winningSuperLuckyGiftData
        val tag = StringDecoder.decode("WxvieqivKmjx")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("mw[mrrmrkWytivPygo}Kmjx mxiqA"))
        builder.append(winningSuperLuckyGiftData)
        builder.append(StringDecoder.decode("0xevkixYmhA"))
        ValueAppender.append(builder, targetUid, "0mwWipjA")
        BooleanAppender.append(builder, isSelf, "0wytivPygo}KmjxPmwxA")
        Logger.d(tag, builder.append(superLuckyGiftList).toString())
        // The log is written before the checks, so it also covers the false outcomes. A match only
        // counts when the current user is the target or the gift is marked isSelf.
        if(winningSuperLuckyGiftData==null)return false
        if(UserRepository.getUid()!=targetUid&&!isSelf)return false
        return true
    }

    fun noRewardByLucky():Boolean{
        // A missing comboLuckyGift is treated the same as a gift with neither a small nor a big
        // reward.
        comboLuckyGift?.let {
            if(!it.isSmallReward&&!it.isBigReward){
                return true
            }
            return false
        }?: return true
    }

    fun isShareLuckyGift():Boolean{
        return luckyGiftType==1
    }

    fun setSenderAvatar(){
        // For the sender's own gift, userAvatar replaces realAvatar unproxied. The proxy is only
        // applied when the result is null or blank, and it always takes userAvatar.
        if (isSelf) {
            realAvatar = userAvatar
        }
        val avatar = realAvatar
        if (avatar==null||StringUtils.isBlank(avatar)) {
            realAvatar = ImageProxyHelper.proxy(userAvatar)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("WxvieqivKmjx,kmjxMhA+"))
        ValueAppender.append(builder, giftInfo?.giftId, "+0 gsmrwA")
        NullableIntAppender.append(builder, giftInfo?.coins, "0 wzkeMqkA+")
        ValueAppender.append(builder, giftInfo?.animationFileUrl, "+0 mwWipjA")
        BooleanAppender.append(builder, isSelf, "0 gsqfsMhA+")
        ValueAppender.append(builder, comboId, "+0 gsqfsRyqA")
        IntAppender.append(builder, comboTotal, "0 gyvvirxGsqfsA")
        IntAppender.append(builder, currentCombo, "0 mwGsqfmrkA")
        BooleanAppender.append(builder, isCombing, " gsqfsPygo}KmjxA")
        builder.append(comboLuckyGift)
        builder.append(StringDecoder.decode("  xevkixYmhA"))
        ValueAppender.append(builder, targetUid, " wmrkpiGsqfsKmjxXsxepA")
        IntAppender.append(builder, singleComboGiftTotal, " xevkixYwivPmwxA")
        ListAppender.append(builder, targetUserList, "0 wytivPygo}KmjxPmwxA")
        return StringBuilderUtils.appendAndClose(builder, superLuckyGiftList, ')')
    }
}
