/*
 * Handles session read acks, and only while the SDK option sessionReadAck is on. Offline sync
 * batches and single online acks become SessionAckInfo lists; handleSessionAcks stores them in
 * SessionAckStore, clears a session's last cache when needed, and reports the whole list to
 * NotifyController. Results of the client's own single and batch ack requests update the store
 * from the original request and then reply. Three public static wrappers expose the private
 * helpers for error-list membership, session matching and storing an ack taken from a packet.
 */
package com.netease.nimlib.biz.sendack;

import actions.AckAction;

import matching.SessionMatcher;

import mapping.AckInfoMapper;

import strings.StringDecoder;

import androidx.appcompat.widget.DB;

import filtering.AckFilter;

import text.TextJoiner;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.dispatch.BaseHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.notification.NotifyController;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.SessionAckInfoImpl;
import com.netease.nimlib.session.SessionAckStore;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SessionAckHandler extends BaseHandler {

    /**
     * Returns null for a null packet; otherwise true when no entry in errorAckInfos has the
     * packet's session id and type.
     */
    public static Boolean notInErrorList(ArrayList errorAckInfos, ChatRoomPacket packet) {
        return isNotInErrorList(errorAckInfos, packet);
    }

    /**
     * True only when ackInfo is non-null and both the id and the type match. The account must be
     * non-null, because equals is called on it.
     */
    public static Boolean matchesSession(String account, SessionTypeEnum sessionType, SessionAckInfo ackInfo) {
        return isSameSession(account, sessionType, ackInfo);
    }

    /**
     * Always returns true; a null packet leaves the store untouched.
     */
    public static Boolean updateAckTime(ChatRoomPacket packet) {
        return saveAck(packet);
    }

    @Override
    public void handle(BaseResponse response) {
        // A status of 700 is processed even though isOk is false. Any other failure is dropped
        // with no reply.
        if (!response.isOk() && response.getStatus() != 700) {
            return;
        }

        // sdk配置检测client是否上报已读
        boolean sessionReadAck = SdkContext.getOptions().sessionReadAck;
        // When the option is off, none of the four response types is processed.
        if (!sessionReadAck) {
            return;
        }

        if (response instanceof com.netease.nimlib.biz.response.sync.SyncSessionAckResponse) {
            com.netease.nimlib.biz.response.sync.SyncSessionAckResponse synSessionAckResponse = (com.netease.nimlib.biz.response.sync.SyncSessionAckResponse) response;
            onSyncSessionAck(synSessionAckResponse);
        } else if (response instanceof com.netease.nimlib.biz.response.message.SessionAckResponse) {
            com.netease.nimlib.biz.response.message.SessionAckResponse sessionAckResponse = (com.netease.nimlib.biz.response.message.SessionAckResponse) response;
            onSingleSessionAck(sessionAckResponse);
        } else if (response instanceof com.netease.nimlib.biz.response.message.SendSessionAckResponse) {
            com.netease.nimlib.biz.response.message.SendSessionAckResponse session = (com.netease.nimlib.biz.response.message.SendSessionAckResponse) response;
            onSendSessionAckResult(session);
        } else if (response instanceof com.netease.nimlib.biz.response.message.BatchSessionAckResponse) {
            com.netease.nimlib.biz.response.message.BatchSessionAckResponse ack = (com.netease.nimlib.biz.response.message.BatchSessionAckResponse) response;
            onBatchSessionAckResult(ack);
        }
    }

    /**
     * 同步已读通知消息, 离线会话消息已读通知,更新本地消息状态，构造会话消息变更通知。
     */
    private void onSyncSessionAck(com.netease.nimlib.biz.response.sync.SyncSessionAckResponse sessionAckResponse) {
        // The sync time is logged first but saved only after every ack has been applied.
        long syncTime = sessionAckResponse.getSyncTime();
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the log prefix character by character. Characters from 33 to 127 go through
        // DB.hW; a negative result has 94 added before 33 is added back. All other characters are
        // copied unchanged.
        char[] decodeChars = new char[31];
        String decodeString = "srPskmrW}rgWiwwmsr w}rgXmqiXekA";
        for (int i = 0; i < 31; ++i){
            int c0 = decodeString.charAt(i);
            if (c0 <= 127 && c0 >= 33){
                int shifted = DB.hW(c0, 33, 4, 94);
                if (shifted < 0){
                    shifted += 94;
                }
                c0 = shifted + 33;
            }
            decodeChars[i] = (char)c0;
        }
        stringBuilder.append(new String(decodeChars)).append(syncTime);
        Logger.info(stringBuilder.toString());

        Map<String, Long> p2pSessionAck = sessionAckResponse.getP2pAcks();
        Map<String, Long> teamSessionAck = sessionAckResponse.getTeamAcks();

        // The list holds the P2P entries first, then the team entries.
        int p2pCount = p2pSessionAck.size();
        int teamCount = teamSessionAck.size();
        int sessionAckCount = p2pCount + teamCount;

        List<SessionAckInfo> sessionAckInfos = new ArrayList<SessionAckInfo>(sessionAckCount);

        for (Map.Entry<String, Long> entry : p2pSessionAck.entrySet()) {
            SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
            // In the P2P map each key is an account id; in the team map each key is a team id.
            // Each key maps to its ack time.
            String account = entry.getKey();
            long ack = entry.getValue();
            SessionAckInfo info = new SessionAckInfoImpl(sessionTypeEnum, account, ack);

            sessionAckInfos.add(info);
        }

        for (Map.Entry<String, Long> entry : teamSessionAck.entrySet()) {
            SessionTypeEnum sessionTypeEnum = SessionTypeEnum.Team;
            String tid = entry.getKey();
            long ack = entry.getValue();
            SessionAckInfo info = new SessionAckInfoImpl(sessionTypeEnum, tid, ack);

            sessionAckInfos.add(info);
        }

        // If processing throws, the method stops before saving the new sync time, so the old one
        // stays stored.
        handleSessionAcks(sessionAckInfos);

        PreferenceUtils.saveSessionAckSyncTime(syncTime);
    }

    /**
     * 单条已读通知
     */
    private void onSingleSessionAck(com.netease.nimlib.biz.response.message.SessionAckResponse sessionAckResponse) {
        SessionTypeEnum sessionType = sessionAckResponse.getSessionType();
        String account = sessionAckResponse.getSessionId();
        long ack = sessionAckResponse.getTime();

        // Wrapped in a one-element list so it takes the same store-and-notify path as a sync
        // batch.
        SessionAckInfo info = new SessionAckInfoImpl(sessionType, account, ack);
        List<SessionAckInfo> sessionAckInfos = new ArrayList<SessionAckInfo>(1);
        sessionAckInfos.add(info);

        handleSessionAcks(sessionAckInfos);

        StringBuilder stringBuilder = new StringBuilder();
        // The log line is built from decoded fragments around the account, followed by the ack
        // time.
        TextJoiner.appendDecoded("srSrpmriW}rgWiwwmsrEgoRsxmj}0 wiwwmsrMhA", stringBuilder, account, "0xmqiA");
        stringBuilder.append(ack);

        Logger.info(stringBuilder.toString());
    }

    /**
     * 发送消息回执
     */
    private void onSendSessionAckResult(com.netease.nimlib.biz.response.message.SendSessionAckResponse sessionAckResponse) {
        // The stored ack values come from the original request, not the response. When no request
        // is found, nothing is stored, but the null reply below is still sent.
        com.netease.nimlib.biz.request.search.SendSessionAckRequest request = (com.netease.nimlib.biz.request.search.SendSessionAckRequest) getRequest(sessionAckResponse);
        if (request != null) {
            String account = request.getSessionId();
            SessionTypeEnum sessionType = request.getSessionType();
            long ack = request.getTime();

            SessionAckStore.updateAck(account, sessionType, ack);

            Logger.info(StringDecoder.decodeString("wiwwmsr ego viwtsrwi0 wiwwmsrMhA") + account + StringDecoder.decodeString("0 xmqixekA") + ack);
        }

        reply(sessionAckResponse, null);
    }

    /**
     * 批量会话更新
     */
    private void onBatchSessionAckResult(com.netease.nimlib.biz.response.message.BatchSessionAckResponse sessionAckResponse) {
        // Turns the server's list of failed acks into the error list through AckInfoMapper.
        ArrayList errorAckInfos = CollectionUtils.map(sessionAckResponse.getAckList(), new AckInfoMapper());

        com.netease.nimlib.biz.request.search.BatchSessionAckRequest request = (com.netease.nimlib.biz.request.search.BatchSessionAckRequest) getRequest(sessionAckResponse);
        // Without the original request, the method returns without storing anything or replying.
        if (request == null) {
            return;
        }

        // Filters the requested acks with an AckFilter built from the error list, then runs
        // AckAction on each remaining entry. The numeric arguments are passed as they stand.
        CollectionUtils.forEach(CollectionUtils.filter(request.getAckList(), new AckFilter(errorAckInfos, 8)), new AckAction(4));

        // Replies with code 200 and the error list as data.
        replyWithCode(sessionAckResponse, errorAckInfos, 200);
    }

    private static Boolean isNotInErrorList(ArrayList<SessionAckInfo> errorAckInfos, ChatRoomPacket packet) {
        if (packet == null) {
            return null;
        }

        // Only the session id and type taken from the packet are compared.
        SessionAckInfoImpl request = SessionAckInfoImpl.fromProperty(packet);
        String account = request.getSessionId();
        SessionTypeEnum sessionTypeEnum = request.getSessionType();

        return !CollectionUtils.anyMatch(errorAckInfos, new SessionMatcher(account, sessionTypeEnum));
    }

    private static Boolean isSameSession(String account, SessionTypeEnum sessionType, SessionAckInfo ackInfo) {
        return (ackInfo != null && account.equals(ackInfo.getSessionId()))
                && (sessionType == ackInfo.getSessionType());
    }

    private static Boolean saveAck(ChatRoomPacket packet) {
        if (packet == null) {
            return true;
        }

        SessionAckInfoImpl info = SessionAckInfoImpl.fromProperty(packet);
        String account = info.getSessionId();
        SessionTypeEnum sessionType = info.getSessionType();
        long ack = info.getTime();

        // The previous ack that updateAck returns is ignored here, unlike in handleSessionAcks.
        SessionAckStore.updateAck(account, sessionType, ack);
        return true;
    }

    /**
     * Applies each ack in list order, then notifies once with the whole list; an empty list still
     * triggers the notify.
     */
    private void handleSessionAcks(List<SessionAckInfo> sessionAckInfos) {
        boolean needClearLastCache;

        SessionAckInfo info;

        for (Iterator<SessionAckInfo> it = sessionAckInfos.iterator(); it.hasNext(); ) {
            info = it.next();

            StringBuilder stringBuilder = new StringBuilder();
            // Decodes this log prefix with the same character shift used in onSyncSessionAck.
            char[] decodeChars_0 = new char[12];
            String decodeString_0 = "srWiwwmsrEgo";
            for (int i = 0; i < 12; ++i){
                int c0 = decodeString_0.charAt(i);
                if (c0 <= 127 && c0 >= 33){
                    int shifted = DB.hW(c0, 33, 4, 94);
                    if (shifted < 0){
                        shifted += 94;
                    }
                    c0 = shifted + 33;
                }
                decodeChars_0[i] = (char)c0;
            }
            stringBuilder.append(new String(decodeChars_0)).append(info.toString());
            Logger.info(stringBuilder.toString());

            String account = info.getSessionId();
            SessionTypeEnum sessionType = info.getSessionType();
            long ack = info.getTime();
            // updateAck returns the previously stored ack, and needClearLastCache compares against
            // it to decide whether this session's last cache is cleared.
            long oldAck = SessionAckStore.updateAck(account, sessionType, ack);

            needClearLastCache = SessionAckStore.needClearLastCache(account, sessionType, oldAck);
            if (needClearLastCache) {
                SessionAckStore.clearLastCache(info.getSessionId(), info.getSessionType());
            }
        }

        // Runs after every entry has been written to the store.
        NotifyController.onSessionAck(sessionAckInfos);
    }
}
