/*
 * Mutable holder for a live id, room type, anchor uid and mode type, with no Gson annotations. A
 * new instance starts with empty strings, roomType -1 and the MODE_NONE value.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import builders.MessageBuilder2
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import unnamed.ImageProxyHelper
import unnamed.StringHelper

data class LiveStatParamModel(
    var liveId: String = "",
    var roomType: Int = -1,
    var anchorUid: String = "",
    var modeType: Int = RoomModeType.MODE_NONE.value

) {

    /**
     * Only roomType 2 counts as a party room. The default -1 and any other value give false.
     */
    fun isPartyRoom(): Boolean {
        return roomType == 2
    }



    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decode("PmziWxexTeveqQship,pmziMhA"))
        ImageProxyHelper.append(sb, liveId, "0 vssqX}tiA")
        StringHelper.appendInt(sb, roomType, "0 erglsvYmhA")
        ImageProxyHelper.append(sb, anchorUid, "0 qshiX}tiA")
        return MessageBuilder2.finishWithInt(sb, modeType, ')')
    }
}
