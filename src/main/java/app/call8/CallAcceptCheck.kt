/*
 * Decides whether an incoming call may be accepted by running ordered checks on the call data and
 * reporting the outcome through the given continuation. Each rejection sends a result code with
 * ImKitInitializer.sendCallResult, resumes the continuation with false and returns at once, so
 * each path resumes it a single time, and only the last line resumes with true. The overlay check
 * can suspend for about 40 seconds, which is why the function is suspend.
 */
package app.call8

import logging.Logger
import app.activity.OverlayPermission
import app.block.AppResetHelper
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import app.ui2.ChatUiUtils
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

suspend fun CallAcceptCheck(data: CallData?, chatId: String?, info: CallExtraInfo, result: Continuation<Boolean>, startTime: Long) {

    if (data == null) {
        // A null CallData is rejected before any other check; here and in every later report a
        // missing callTagId falls back to ReviewConfig.decodeString("").
        ImKitInitializer.sendCallResult(ReviewConfig.decodeString("7"), chatId, info.callTagId ?: ReviewConfig.decodeString(""), null, true)
        result.resume(false)
        return
    }

    // When the data carries transfer info, an existing agent whose id differs from info.transfer's
    // agent id rejects the call; if info.transfer is null the comparison is made against null, so
    // any non-null agent id rejects.
    data.transfer?.let { swapInfo ->
        if (swapInfo.isAgentExist && swapInfo.agentId != info.transfer?.agentId) {
            ImKitInitializer.sendCallResult(ReviewConfig.decodeString("716"), chatId, info.callTagId ?: ReviewConfig.decodeString(""), null, true)
            result.resume(false)
            return
        }
        // The incoming transfer is stored in the shared ChatUiUtils.currentTransfer only outside
        // the interviewee role and only when info.transfer is non-null.
        if (!GarveFenHelper.isInterviewee()) {
            info.transfer?.let { ChatUiUtils.currentTransfer = it }
        }
    }


    if (data.isBlocked) {
        ImKitInitializer.sendCallResult(ReviewConfig.decodeString("8"), chatId, info.callTagId ?: ReviewConfig.decodeString(""), null, true)
        result.resume(false)
        return
    }

    // Re-checks every 300 ms while the condition holds; gives up once 40 s have passed
    var nativeFloatingWindow = OverlayPermission.needsOverlayPermission()
    var waitingTimeMs = 0L
    // Trace while the permission stays needed: after 133 waits the total is 39900 ms and it is
    // checked again; the 134th wait brings it to 40200 ms, which is not re-checked, and the loop
    // ends.
    while (nativeFloatingWindow && waitingTimeMs < 40 * 1000) {
        delay(300)
        waitingTimeMs += 300
        if (waitingTimeMs < 40 * 1000) {
            nativeFloatingWindow = OverlayPermission.needsOverlayPermission()
        }
    }
    // A permission still needed after the wait rejects the call; unlike the other reports this one
    // passes false as its last argument and also calls waitForSession.
    if (nativeFloatingWindow) {
        ImKitInitializer.sendCallResult(ReviewConfig.decodeString("715"), chatId, info.callTagId ?: ReviewConfig.decodeString(""), null, false)
        ImKitInitializer.waitForSession(ReviewConfig.decodeString("geppc{emx6peyrgl"), info.callTagId ?: ReviewConfig.decodeString(""), true)
        result.resume(false)
        return
    }

    info.callScene
    // The Long difference is narrowed to Int before the comparison, e.g. servTime 1000 and
    // startTime 950 give 50, which is above 40 and rejects.
    if ((data.servTime - startTime).toInt() > 40) {
        Logger.info(ReviewConfig.decodeString("EksveQwk"), ReviewConfig.decodeString("xmqi syx gepp2,wivzivXmqi A ") + data.servTime + ReviewConfig.decodeString("0 xmqi A ") + startTime + ")")
        ImKitInitializer.sendCallResult(ReviewConfig.decodeString("9"), chatId, info.callTagId ?: ReviewConfig.decodeString(""), null, true)
        result.resume(false)
        return
    }

    // When no prompt should be shown, the call is rejected and AppResetHelper.launchRequest is
    // started before the continuation resumes.
    if (!UserRepository.shouldShowPrompt()) {
        ImKitInitializer.sendCallResult(ReviewConfig.decodeString(":"), chatId, info.callTagId ?: ReviewConfig.decodeString(""), null, true)
        AppResetHelper.launchRequest(ReviewConfig.decodeString("geppcrsxcpskmr"))
        result.resume(false)
        return
    }
    result.resume(true)
}
