package app.chat.service;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.io.Serializable;

import app.bootstrap2.CallEndReason;
import app.bootstrap2.CallScene;
import app.core2.CallRecordApi;
import call.CallInfo;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Chat-side operations used by call handling. fetchUserInfo and fetchChatHistory take a
 * continuation and may return a suspension marker instead of a finished result.
 */
public interface ChatApi {
    int getVersion();

    void startCall(String chatId, String callId, int callType, CallEndReason callEndReason, String tipMessage, Integer isIncomingMissed, CallExtraInfo callExtraInfo);

    Object fetchUserInfo(UserInfo userInfo, Continuation<? super Unit> continuation);

    void handleCallInfo(CallInfo callInfo);

    void updateCallRecord(CallRecordApi.Status callRecordStatus, int code, String message, CallEndReason callEndReason, String detail, CallScene scene);

    String getCurrentChatId();

    Serializable fetchChatHistory(String chatId, Continuation continuation);
}
