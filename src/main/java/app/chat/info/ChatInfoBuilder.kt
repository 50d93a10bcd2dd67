package app.chat.info

import app.data.store.EmptyMarker
import app.json3.JsonUtil
import app.message.FollowMessage
import app.message.GiftMessage
import app.message.GiftMsgAttachment
import app.message.GiftRecord
import app.message.OwnerMessageAttachment
import app.message.UserCardAttachment
import app.strings.ReviewConfig
import app.user.UserRepository
import app.utils.CommonUtils
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData

//Chat info builder/manager class
class ChatInfoBuilder(val roomId: String) : EmptyMarker {
    var store: GiftRecord? = null
    var rankGuide: OwnerMessageAttachment? = null
    var fansProvider: (() -> FansInfo?)? = null
    var dataSource: GiftMessage? = null
    var callback: GiftMsgAttachment? = null
    /**
     * These defaults pass through ReviewConfig.secureGrid, like the other literals in this file,
     * rather than being plain literals.
     */
    /** The entering user's uid, set beside nickname and avatarUrl by the room screens. */
    var userId: String = ReviewConfig.secureGrid("")
    var nickname: String = ReviewConfig.secureGrid("")
    var avatarUrl: String = ReviewConfig.secureGrid("")
    var title: String = ReviewConfig.secureGrid("")
    var payload: String = ReviewConfig.secureGrid("")
    var vipCheck: (() -> Boolean)? = null
    var sessionToken: FollowMessage? = null
    var config: UserCardAttachment? = null
    var params: Map<String, Any>? = null

   // bind callback and rebuild the parameters
    fun bindCallback(callback: GiftMsgAttachment) {
        this.callback = callback
        // Clears payload before the map is rebuilt, so a new callback never keeps the previous
        // payload.
        payload = ""
        buildParams()
    }

    //set up the chat info parameters map
    fun buildParams() {
        // The map is built fresh and params is replaced as a whole, so readers never see a
        // half-built map.
        val result = HashMap<String, Any>()

        val deco: PersonalDecorationsData? = CommonUtils.loadDecorations()
        val ui: UserInfo? = UserRepository.getUserInfo2()
        // With no stored user, params becomes an empty map, not null.
        if (ui != null) {
            val nim = NimChatUserInfo()
            // With no fansProvider the fan info is null, and with no vipCheck the user counts as
            // non-VIP.
            val fan = fansProvider?.invoke()
            val isVip = vipCheck?.invoke() ?: false

            val info = nim.fromUserInfo(ui, fan, deco, isNewGameUser = isVip)

            // rotate each printable ASCII character within the 33..126 range
            val chars = CharArray(9)
            // Codes 33 to 127 shift down by 4 with wraparound. For example, 33 becomes -4, which
            // becomes 90 and then 123. Kotlin % keeps the sign, so the negative case needs +94.
            for (i in 0 until 9) {
                var code = "ywivcmrjs"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var rem = code % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    code = rem + 33
                }
                chars[i] = code.toChar()
            }
            result[String(chars)] = JsonUtil.toJson2(info)
        }

        params = result
    }

    //bind session token
    fun bindSession(session: FollowMessage) {
        this.sessionToken = session
        // Drops the callback and payload but leaves params as they are, because nothing is rebuilt
        // here.
        callback = null
        payload = ""
    }

}
