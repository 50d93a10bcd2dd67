/*
 * Rebuilds a streamed AI model answer from chunk notifications and posts the growing result
 * through AIListenerRegistry. Each notification's chunk is stored in RequestCache's sorted set for
 * its request id. The posted message is always rebuilt by joining the content of every cached
 * chunk in set order. If the first chunk seen for a request has a non-zero index, earlier chunks
 * are fetched with a StreamChunkRequest, and posting for that request waits for the reply.
 * pendingRequestIds tracks that wait. Index gaps are logged and reported once per request. Ids
 * already completed by AIModelCallHandler are ignored.
 */
package com.netease.nimlib.biz.aicall;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SDKState;
import com.netease.nimlib.ai.RequestCache;
import com.netease.nimlib.ai.AIProxyCodec;
import com.netease.nimlib.ai.AIListenerRegistry;
import com.netease.nimlib.ai.call.ModelStreamCallResult;
import com.netease.nimlib.ai.info.ModelCallInfo;
import com.netease.nimlib.ai.type.ChunkSource;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.dispatch.PacketHandler;
import com.netease.nimlib.biz.request.ai.StreamChunkRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.handler.TeamInfoResponse;
import com.netease.nimlib.biz.response.handler.TeamListResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.biz.timer.RetryPolicy;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.EventState;
import com.netease.nimlib.report.model.ReportType;
import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallChunk;
import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK AI模型 流式问答结果处理
 */
public class AIModelStreamCallHandler extends PacketHandler {

    /**
     * Holds the request ids whose earlier-chunk fetch is in flight. While an id is present, new
     * chunks are cached but not posted. The copy-on-write set allows add, remove and contains
     * without external locking.
     */
    private final Set<String> pendingRequestIds = new CopyOnWriteArraySet<>();

    @Override
    public void handle(BaseResponse packet) {
        if (!packet.isOk()) {
            return;
        }
        // The cast assumes only TeamInfoResponse packets are routed to this handler.
        TeamInfoResponse responsePacket = (TeamInfoResponse) packet;
        ChatRoomPacket responseChatRoomPacket = responsePacket.getInfo();
        if (responseChatRoomPacket == null) {
            LogFacade.debugLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("tvstivx} mw rypp"));
            return;
        }
        String accountId = responseChatRoomPacket.getString(3);
        RequestCache cache = RequestCache.getInstance();
        // A session id means the final result was already delivered, so late chunks are discarded.
        if (cache.hasSessionId(accountId)) {
            LogFacade.debugLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("viuyiwxMh>") + accountId + ReviewConfig.decode("viwypx lew vixyvr0mkrsvi xlmw wxvieq viwypx"));
            return;
        }
        long startTimestamp = cache.getRequestTime(accountId);
        long endTimestamp = SystemClock.elapsedRealtime();
        // Storing the current time makes each logged delta measure the gap since the previous
        // chunk. For example, with a request at 1000, a chunk at 1200 logs 200, and the next chunk
        // at 1350 logs 150.
        cache.updateRequestTime(accountId, endTimestamp);
        Logger.infoLog(ReviewConfig.decode("EMEkirxWxvieqGepp"), ReviewConfig.decode("vigimzi EMEkirxWxvieqGeppRsxmj}0 hipxe A ") + (endTimestamp - startTimestamp));
        // endTimestamp is passed on so putRequest stores the same arrival time.
        handleStreamPacket(responsePacket.getPacket(), responseChatRoomPacket, endTimestamp);
    }

    private void handleStreamPacket(SessionPacket sessionPacket, ChatRoomPacket chatRoomPacket, long endTimestamp) {
        int msgType = chatRoomPacket.getInteger(1);
        String sessionId = chatRoomPacket.getString(2);
        String accountId = chatRoomPacket.getString(3);
        String contentStr = chatRoomPacket.getString(4);
        long timestamp = chatRoomPacket.getLong(6);

        NIMAIModelStreamCallChunk streamChunk = null;
        boolean isCompleted = false;
        if (!TextUtils.isEmpty(contentStr)) {
            try {
                JSONObject contentObj = new JSONObject(contentStr);
                String content = contentObj.optString(ReviewConfig.decode("qwk"));
                int type = contentObj.optInt(ReviewConfig.decode("x}ti"));
                int index = contentObj.optInt(ReviewConfig.decode("mrhi|"));
                int flag = contentObj.optInt(ReviewConfig.decode("jmrmwl"));
                // Only a flag value of exactly 1 marks the stream finished.
                isCompleted = flag == 1;
                streamChunk = new NIMAIModelStreamCallChunk(content, timestamp, type, index);
            } catch (JSONException e) {
                LogFacade.verboseLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("tevwi gsrxirx ivvsv"), e);
            }
        }

        // Empty or unparsable content stops processing here, so nothing is cached or posted for
        // this packet.
        if (streamChunk == null) {
            LogFacade.debugLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("wxvieqGeppGlyro mw rypp"));
            return;
        }

        String ragInfoStr = chatRoomPacket.getString(5);
        List<NIMAIRAGInfo> ragInfoList = AIProxyCodec.parseRagInfoList(ragInfoStr);

        // The chunk is copied into a ModelCallInfo because that is the record type kept in the
        // per-request sorted set.
        ModelCallInfo currentCallResult = new ModelCallInfo();
        currentCallResult.setRequestId(accountId);
        currentCallResult.setSource(ChunkSource.NOTIFY);
        currentCallResult.setContent(streamChunk.getContent());
        currentCallResult.setType(streamChunk.getType());
        currentCallResult.setIndex(streamChunk.getIndex());
        currentCallResult.setChunkTime(streamChunk.getChunkTime());
        currentCallResult.setFinished(isCompleted);

        SortedSet<ModelCallInfo> cachedSortedRecords = RequestCache.getInstance().getSortedSet(accountId);
        // 序号连续性检测
        if (cachedSortedRecords != null && !cachedSortedRecords.isEmpty()) {
            // The gap check compares against the last cached record before the new one is added.
            // For example, if the last cached index is 3 and the new index is 5, then 3 != 4 and a
            // gap is reported.
            ModelCallInfo lastCallInfo = cachedSortedRecords.last();
            int cachedIndex = lastCallInfo.getIndex();
            int firstIndex = currentCallResult.getIndex();
            if (cachedIndex != firstIndex - 1) {
                // 缓存的元素跟接口传入的第一条数据序号不连续
                if (!RequestCache.getInstance().hasPendingId(accountId)) {
                    RequestCache.getInstance().addPendingId(accountId);
                    StringBuilder dataString = buildSequenceString(cachedSortedRecords, firstIndex, cachedIndex);
                    LogFacade.debugLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("mrhi| hmwsvhiv>") + dataString);
                    // The gap report is sent with the notification's session packet, the
                    // STREAM_CALL type and the built index listing.
                    ReportHelper.sendPacketReportWithText(sessionPacket, 0, EventState.SEQUENCE_GAP, ReportType.STREAM_CALL, accountId, dataString.toString());
                }
            }
        }
        // 序号连续性检测结束

        SortedSet<ModelCallInfo> allRecords = RequestCache.getInstance().addSortedRecord(accountId, currentCallResult);
        // No cached result means this is the first notification seen for the request.
        ModelStreamCallResult result = RequestCache.getInstance().getRequest(accountId);
        if (result == null) {
            ModelStreamCallResult streamCallResult = new ModelStreamCallResult();
            streamCallResult.setMsgType(msgType);
            streamCallResult.setSessionId(sessionId);
            streamCallResult.setRequestId(accountId);
            streamCallResult.setAIRAGs(ragInfoList);
            streamCallResult.setTimestamp(timestamp);
            RequestCache.getInstance().putRequest(streamCallResult, endTimestamp);
            // An index of 0 is posted at once. Any other index fetches the missing earlier chunks
            // and returns without posting. For example, index 4 requests chunks up to index 3.
            if (currentCallResult.getIndex() != 0) {
                // 序号不为0，说明前面的分片缺失，先向服务器拉取之前的分片
                deliverChunks(currentCallResult, streamCallResult);
                return;
            }
            deliverChunks(streamCallResult, currentCallResult, allRecords);
        } else {
            // 已有问答结果，基于其副本继续分发
            ModelStreamCallResult lastCallResult = result.copy();
            // deliverChunks mutates the result it receives by setting its content and timestamp.
            // Working on a copy keeps any object already posted to listeners unchanged, and the
            // copy becomes the cached result.
            RequestCache.getInstance().putRequest(lastCallResult, endTimestamp);

            // The new chunk is already in the sorted set, so the pending fetch's reply will
            // include it when it posts.
            if (pendingRequestIds.contains(accountId)) {
                LogFacade.debugLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("rs{ mw {emxmrk EMWxvieqGlyrow viwtsrwi"));
                return;
            }
            deliverChunks(lastCallResult, currentCallResult, allRecords);
        }
    }

    /**
     * Marks the request as pending and sends the fetch with the default retry policy. On reply,
     * fetched chunks (getTeams) are merged into the sorted set; if the reply fails, only the
     * cached chunks are used. The last record in set order is posted as the latest chunk, and then
     * the pending mark is cleared.
     */
    private void deliverChunks(ModelCallInfo currentInfo, ModelStreamCallResult streamResult) {
        pendingRequestIds.add(streamResult.getRequestId());
        StreamChunkRequest packet = buildRequestPacket(currentInfo, streamResult);
        TraceManager.getInstance().send(new PacketCallback(packet, RetryPolicy.DEFAULT) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                RequestCache cache = RequestCache.getInstance();
                // The request may have completed while the fetch was in flight. In that case
                // nothing is posted.
                if (cache.hasSessionId(streamResult.getRequestId())) {
                    LogFacade.debugLog(ReviewConfig.decode("EMEkirxWxvieqGeppRsxmj}Lerhpiv"), ReviewConfig.decode("viuyiwxMh>") + streamResult.getRequestId() + ReviewConfig.decode("viwypx lew vixyvr0mkrsvi xlmw wxvieq viwypx"));
                    return;
                }
                SortedSet<ModelCallInfo> allRecords;
                if (response.isOk()) {
                    // A successful reply is assumed to be a TeamListResponse whose list holds the
                    // missing chunks.
                    TeamListResponse teamListResponse = (TeamListResponse) response;
                    allRecords = cache.addSortedRecords(streamResult.getRequestId(), teamListResponse.getTeams());
                } else {
                    allRecords = cache.getSortedSet(streamResult.getRequestId());
                }
                ModelCallInfo currentInfo = allRecords.last();
                deliverChunks(streamResult, currentInfo, allRecords);
                pendingRequestIds.remove(streamResult.getRequestId());
            }
        });
    }

    /**
     * Builds the content to publish. The first time, a new content object takes its type from the
     * current chunk; otherwise the existing content is copied. The message is rebuilt from all
     * records in set order rather than appended, so chunks that arrived out of order still read
     * correctly. For example, records holding "Hel" and "lo" give "Hello". RAG info is taken from
     * the first record only while the result has none.
     */
    private void deliverChunks(ModelStreamCallResult streamResult, ModelCallInfo currentInfo, SortedSet<ModelCallInfo> records) {
        NIMAIModelStreamCallChunk currentStreamChunk = toChunk(currentInfo);
        NIMAIModelStreamCallContent newStreamContent;
        NIMAIModelStreamCallContent currentAIContent = streamResult.getContent();
        if (currentAIContent == null) {
            newStreamContent = new NIMAIModelStreamCallContent();
            // 第一次问答的时候，content类型和chunk的类型一致
            if (currentStreamChunk != null) {
                newStreamContent.setType(currentStreamChunk.getType());
            }
        } else {
            newStreamContent = currentAIContent.copy();
        }
        // With null records, the message stays as it was in the copied content, or unset on a new
        // one.
        if (records != null) {
            StringBuilder sb = new StringBuilder();
            for (ModelCallInfo record : records) {
                if (record.getContent() != null) {
                    sb.append(record.getContent());
                }
            }

            newStreamContent.setMsg(sb.toString());
            // 初次分发
            if (streamResult.getAIRAGs() == null) {
                ModelCallInfo firstRecord = records.first();
                if (firstRecord != null && firstRecord.getAIRAGs() != null) {
                    streamResult.setAIRAGs(firstRecord.getAIRAGs());
                }
            }
        }
        // The current chunk is exposed as the last chunk even when it is not the highest index in
        // the set.
        newStreamContent.setLastChunk(currentStreamChunk);

        streamResult.setContent(newStreamContent);
        if (currentStreamChunk != null) {
            // The result's timestamp follows the latest chunk's time, not the time the request was
            // first seen.
            streamResult.setTimestamp(currentStreamChunk.getChunkTime());
        }

        AIListenerRegistry.postStreamResult(streamResult);
    }

    /**
     * Converts a cached record back into the public chunk type. It returns null for null input,
     * which callers treat as "no chunk".
     */
    private NIMAIModelStreamCallChunk toChunk(ModelCallInfo info) {
        if (info == null) {
            return null;
        }
        return new NIMAIModelStreamCallChunk(info.getContent(), info.getChunkTime(), info.getType(), info.getIndex());
    }

    /**
     * Packs the fetch request: field 2 is the request id, 3 is the NOTIFY source value, 4 is the
     * app key, 6 is the result's account id, 7 is 0, and 8 is the last index to fetch.
     */
    private StreamChunkRequest buildRequestPacket(ModelCallInfo currentCallResult, ModelStreamCallResult streamResult) {
        ChatRoomPacket chatRoomPacket = new ChatRoomPacket();
        chatRoomPacket.put(2, currentCallResult.getRequestId());
        chatRoomPacket.put(3, ChunkSource.NOTIFY.getValue());
        chatRoomPacket.put(4, SDKState.getAppKey());
        chatRoomPacket.put(6, streamResult.getAccountId());

        // The upper index is one below the current chunk and never negative. For example, 5 gives
        // 4, and 0 stays 0.
        int requestLastIndex = currentCallResult.getIndex() - 1;
        if (requestLastIndex < 0) {
            requestLastIndex = 0;
        }
        chatRoomPacket.put(7, 0);
        chatRoomPacket.put(8, requestLastIndex);
        return new StreamChunkRequest(chatRoomPacket);
    }

    /**
     * Builds the text used to log and report an index gap. It is a head character, then each
     * cached index in set order, then a two-character tail, then firstIndex. Every index except
     * the one equal to cachedIndex is followed by a separator character. For example, indices 1,
     * 2, 3 with cachedIndex 3 and firstIndex 5 give head, 1, sep, 2, sep, 3, tail, 5.
     */
    private static StringBuilder buildSequenceString(SortedSet<ModelCallInfo> records, int firstIndex, int cachedIndex) {
        StringBuilder dataString = new StringBuilder();
        // 内联字符逐个还原后拼接
        char[] headChars = new char[1];
        int tailPos = 0;
        for (int pos = 0; pos < 1; pos++) {
            char charAt = "_".charAt(pos);
            char decoded;
            // Characters in the range 33 to 127 are remapped through DB.hW, wrapped into 0 to 93
            // and offset by 33; any other character is kept as is.
            if (charAt <= '\u007f' && charAt >= '!') {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = charAt;
            }
            headChars[pos] = decoded;
        }
        dataString.append(new String(headChars));
        // The separator is left out after the index that equals cachedIndex.
        for (ModelCallInfo record : records) {
            if (record.getIndex() != cachedIndex) {
                dataString.append(record.getIndex());
                char[] innerChars = new char[1];
                for (int pos = 0; pos < 1; pos++) {
                    int charAt = "0".charAt(pos);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    innerChars[pos] = (char) charAt;
                }
                CharArrayAppender.append(innerChars, dataString);
            } else {
                dataString.append(record.getIndex());
            }
        }
        char[] tailChars = new char[2];
        // The tail's two characters go through the same range check and remapping as the head.
        for (; tailPos < 2; tailPos++) {
            int charAt = "a0".charAt(tailPos);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            tailChars[tailPos] = (char) charAt;
        }
        // The new chunk's index closes the listing, so the report shows the expected position
        // against the received one.
        return dataString.append(new String(tailChars)).append(firstIndex);
    }
}
