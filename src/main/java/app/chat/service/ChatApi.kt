package app.chat.service

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

import app.bootstrap2.CallEndReason
import app.bootstrap2.CallScene
import app.core2.CallRecordApi
import call.CallInfo

/**
 * Chat-side operations used by call handling. updateUserInfo and getUserInfo suspend: Kotlin
 * callers call them from coroutines, Java callers pass a continuation and may get a suspension
 * marker back instead of a finished result. app.call3.CallActions implements it.
 */
interface ChatApi {
    fun getRingTimeout(): Int

    fun reportCallEnd(chatId: String, callId: String, callType: Int, callEndReason: CallEndReason, tipMessage: String?, isIncomingMissed: Int?, callExtraInfo: CallExtraInfo)

    suspend fun updateUserInfo(userInfo: UserInfo)

    fun acceptCall(callInfo: CallInfo)

    fun updateCallRecord(callRecordStatus: CallRecordApi.Status, code: Int, message: String, callEndReason: CallEndReason, detail: String?, scene: CallScene)

    fun getRingtonePath(): String

    suspend fun getUserInfo(chatId: String): UserInfo?
}
