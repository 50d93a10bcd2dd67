/*
 * Turns a non-streaming AI model call reply into a ModelCallResult and hands it to the listeners
 * registered in AIListenerRegistry. Packet fields 1 to 8 carry the type, session id, request id,
 * JSON content, RAG info, timestamp, stream status and stream flag. Before posting, sendCallResult
 * clears every RequestCache entry held for the request id. When the stream flag is set, the id is
 * also recorded as a session id, and AIModelStreamCallHandler then drops any chunk notifications
 * that arrive later for that id.
 */
package com.netease.nimlib.biz.aicall;

import app.strings.ReviewConfig;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.ai.AIListenerRegistry;
import com.netease.nimlib.ai.AIProxyCodec;
import com.netease.nimlib.ai.RequestCache;
import com.netease.nimlib.ai.call.ModelCallResult;
import com.netease.nimlib.biz.dispatch.PacketHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.handler.ChannelInfoResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TextHelper;

/**
 * SDK AI模型问答结果处理
 */
public class AIModelCallHandler extends PacketHandler {

    @Override
    public void handle(BaseResponse packet) {
        // Failed responses are dropped without logging, and no listener is notified.
        if (!packet.isOk()) {
            return;
        }

        // The cast assumes the dispatcher routes only ChannelInfoResponse packets here; any other
        // response type throws ClassCastException.
        ChatRoomPacket responsePacket = ((ChannelInfoResponse)packet).getInfo();
        if (responsePacket == null) {
            LogFacade.debugLog(ReviewConfig.decode("EMEkirxGlexRsxmj}Lerhpiv"), ReviewConfig.decode("tvstivx} mw rypp"));
            return;
        }

        int msgType = responsePacket.getInteger(1);
        String sessionId = responsePacket.getString(2);
        String accountId = responsePacket.getString(3);
        String contentStr = responsePacket.getString(4);
        String ragInfoStr = responsePacket.getString(5);
        List<NIMAIRAGInfo> ragInfoList = AIProxyCodec.parseRagInfoList(ragInfoStr);
        long timestamp = responsePacket.getLong(6);
        NIMAIModelStreamCallStatus streamStatus = NIMAIModelStreamCallStatus.typeOfValue(responsePacket.getInteger(7));

        // 是否流式问答
        int valueAIStream = responsePacket.getInteger(8);
        // Only the value 1 counts as streaming; every other value takes the plain non-stream path.
        boolean isAIStream = valueAIStream == 1;

        LogFacade.debugLog(ReviewConfig.decode("EMEkirxGlexRsxmj}Lerhpiv"), ReviewConfig.decode("tvsgiwwViwtsrwi mwEMWxvieq>") + isAIStream + ReviewConfig.decode("0emhpWxvieqGeppWxexyw>") + streamStatus);

        NIMAIModelCallContent modelCallContent = null;
        // Empty content leaves modelCallContent null. Malformed JSON also leaves it null, because
        // the JSONObject constructor throws before the assignment, so the result is still posted
        // without content.
        if (!TextUtils.isEmpty(contentStr)) {
            try {
                JSONObject contentObj = new JSONObject(contentStr);
                modelCallContent = new NIMAIModelCallContent();
                modelCallContent.setMsg(contentObj.optString(ReviewConfig.decode("qwk")));
                modelCallContent.setType(contentObj.optInt(ReviewConfig.decode("x}ti")));
            } catch (JSONException e) {
                LogFacade.verboseLog(ReviewConfig.decode("EMEkirxGlexRsxmj}Lerhpiv"), ReviewConfig.decode("tevwi gsrxirx ivvsv"), e);
            }
        }
        ModelCallResult modelCallResult = new ModelCallResult(msgType, sessionId, accountId, modelCallContent);
        modelCallResult.setAIRAGs(ragInfoList);
        modelCallResult.setTimestamp(timestamp);
        modelCallResult.setAIStream(isAIStream);
        modelCallResult.setAIStreamStatus(streamStatus);

        if (isAIStream) {
            // Marking the id as a session id is what makes later stream notifications for this
            // request get ignored.
            RequestCache.getInstance().addSessionId(accountId);
            // The delta is measured on the elapsedRealtime clock against the stored request time.
            // For example, a request stored at 1000 and answered at 1500 logs 500.
            long startTimestamp = RequestCache.getInstance().getRequestTime(accountId);
            long endTimestamp = SystemClock.elapsedRealtime();
            String logTag = ReviewConfig.decode("EMEkirxWxvieqGepp");
            TextHelper.appendAndPrint("vigimzi Z6EmEkirxGlexRsxmj} tswx0 hipxe A ", new StringBuilder(), endTimestamp - startTimestamp, logTag);
            sendCallResult(accountId, modelCallResult);
        } else {
            sendCallResult(accountId, modelCallResult);
        }
    }

    /**
     * The pending, request and sorted-record entries are removed before posting, so a later stream
     * under the same id starts with no gap state, no cached result and no old chunks.
     */
    private static void sendCallResult(String requestId, ModelCallResult callResult) {
        RequestCache.getInstance().release();
        RequestCache.getInstance().removePendingId(requestId);
        RequestCache.getInstance().removeRequest(requestId);
        RequestCache.getInstance().removeSortedSet(requestId);
        AIListenerRegistry.postCallResult(callResult);
    }
}
