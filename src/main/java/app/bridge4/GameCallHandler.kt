/*
 * Handles native calls from the game page for one session. Calls whose gameId differs from
 * session.roomKey return without ever invoking the callback. Otherwise the action selects a
 * branch, and each branch may change a result code that starts at 1 and may fill a map. The
 * callback then always receives that code and map, including for unknown actions, which get 1 and
 * an empty map.
 */
package app.bridge4

import android.text.TextUtils
import app.account.ExceptionFormatter
import logging.Logger
import app.bridge.command.BridgeResultCallback
import app.chatroom2.ChatRoomManager2
import app.fragment.PrefsStore
import app.game.callback.NativeCallHandler
import app.gift.anim.CallNativeTask
import app.live.features.TaggedValue
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lib.game.model.bridge.CallNativeModel
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import eventbus.EventBus
import kotlin.jvm.internal.Ref
import unnamed.StatusLogHelper
import java.util.HashMap

class GameCallHandler(val session: SocialGameRoom) : NativeCallHandler {
    override fun invokeNative(action: String, model: CallNativeModel, callback: BridgeResultCallback) {
        Logger.info(ReviewConfig.decode("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decode("srGeppRexmzi> gqh>") + action + ReviewConfig.decode(" qship>") + model)

        if (model.gameId != session.roomKey) {
            return
        }

        // Shared with CallNativeTask, so it is kept as a reference
        val code = Ref.IntRef()
        code.element = 1
        val map: HashMap<String, Any?> = HashMap<String, Any?>()

        when (action) {
            ReviewConfig.decode("vikmwxivRsxmj}") -> {
                // A missing or non-string channel id gives null. Null and empty ids both end with
                // code -100, and no room is entered.
                val d = model.data?.get(ReviewConfig.decode("glerripMH"))
                val str = (d as? String)
                Logger.info(ReviewConfig.decode("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decode("pskmrGlexVssq0") + str + ReviewConfig.decode("0xlviehA") + Thread.currentThread().name)
                if (str != null) {
                    val r1 = session.getPresenter()
                    if (!TextUtils.isEmpty(str)) {
                        // The id is stored before entering so that ChatRoomListener2 accepts this
                        // room's events. Each join replaces the previous listener.
                        SocialGameRoom.chatRoomId = str
                        val data = EnterChatRoomData(str)

                        val userInfo2 = UserRepository.getUserInfo2()
                        data.nick = userInfo2?.nickName

                        val userInfo22 = UserRepository.getUserInfo2()
                        data.avatar = userInfo22?.avatarUrl
                        data.extension = null

                        ChatRoomManager2.enterRoom(data, 1)

                        ChatRoomManager2.listenerHolder = ChatRoomListener2(r1)
                    }

                }

                if (TextUtils.isEmpty(str)) {
                    code.element = -100
                }
            }

            ReviewConfig.decode("gligoKymhi") -> {
                val data = model.data
                val obj = data?.get(ReviewConfig.decode("x}ti"))
                val v = (obj as? Int)
                Logger.info(ReviewConfig.decode("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decode("keqi GQHcGLIGOcKYMHI x}tiA") + v)
                // Only a type of exactly 1 is handled; null or any other value yields -103.
                if (v == null || v != 1) {
                    code.element = -103
                    Logger.error(ReviewConfig.decode("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decode("keqi GQHcGLIGOcKYMHI mkrsvih"))
                } else {
                    // The first accepted call stores an entry in the map and sets the preference
                    // to true, using the key returned by putEntry. Every later call returns code 1
                    // with an empty map.
                    val has: Boolean = PrefsStore.getBooleanOrFalse(ReviewConfig.decode("mwcwls{ckeqicfpyichmeqsrhcqewo"))
                    if (!has) {
                        code.element = 1
                        val key = ExceptionFormatter.putEntry("srWls{Kymhi", map, ReviewConfig.decode("gqh"), "mwcwls{ckeqicfpyichmeqsrhcqewo")
                        PrefsStore.put(true, key)
                    }
                }
            }

            ReviewConfig.decode("rsxmj}KeqiWxexyw") -> {
                val o = model.data?.get(ReviewConfig.decode("wxexyw"))
                val s3 = (o as? String)
                val tag = ReviewConfig.decode("WsgmepKeqiGsrxvsppiv")
                StatusLogHelper.logAppended("keqi wxexyw A", StringBuilder(), s3, tag)
                if (s3 != null) {
                    // The status goes out on the EventBus tagged 4184. A non-string status is
                    // still logged but posts nothing.
                    EventBus.post(TaggedValue(4184, s3))
                }
            }

            ReviewConfig.decode("gpmgoEgxmsr") -> {
                session.mainHandler.post(CallNativeTask(model, 1, session, code))
            }
        }

        callback.invoke(code.element, map)
    }
}
