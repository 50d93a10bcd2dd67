/*
 * Serializes a request asking the server for a page of messages in one thread, named by the
 * thread's root message. Each constructor fills the same immutable fields: one from an anchor
 * message and a direction, the other from an explicit key and option. packRequest writes two
 * tagged objects in order: the root's identity, then the query window. The persist flag is never
 * written.
 */
package com.netease.nimlib.biz.d.message;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageKey;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QueryThreadTalkHistoryOption;

public class MessageHistoryRequest extends BaseRequest {

    private final String fromAccount;
    private final String toAccount;
    private final long time;
    private final long serverId;
    private final String uuid;
    private final SessionTypeEnum sessionType;
    private final long excludeServerId;
    private final int limit;
    private final boolean queryNew;
    private final long fromTime;
    private final long toTime;
    private final boolean persist;// 是否落本地

    /**
     * The anchor sets the time window, and its server id always becomes excludeServerId, so the
     * anchor itself is left out of the result.
     */
    public MessageHistoryRequest(IMMessageImpl anchor, long fromTime, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
        // When isThread() holds, the anchor's own identity is sent as the root. Otherwise the
        // root's identity is read from the anchor's thread option.
        if (anchor.isThread()) {
            this.fromAccount = anchor.getFromAccount();
            this.toAccount = MessageFactory.getToAccount(anchor);
            this.time = anchor.getTime();
            this.serverId = anchor.getServerId();
            this.uuid = anchor.getUuid();
        } else {
            MsgThreadOption option = anchor.getThreadOption();
            this.fromAccount = option.getThreadMsgFromAccount();
            this.toAccount = option.getThreadMsgToAccount();
            this.time = option.getThreadMsgTime();
            this.serverId = option.getThreadMsgIdServer();
            this.uuid = option.getThreadMsgIdClient();
        }

        this.sessionType = anchor.getSessionType();
        this.excludeServerId = anchor.getServerId();
        this.limit = limit;
        // Any direction other than QUERY_NEW is treated as querying older messages.
        this.queryNew = (direction == QueryDirectionEnum.QUERY_NEW);
        // Example: anchor time 1000, fromTime 0, toTime 5000 gives the window 1000..5000 for
        // QUERY_NEW and 0..1000 otherwise. The caller's bound on the anchor's side is discarded.
        this.fromTime = queryNew ? anchor.getTime() : fromTime;// 查询新的时候起始时间为anchor的时间
        this.toTime = queryNew ? toTime : anchor.getTime();// 查询旧的时候结束时间为anchor的时间
        this.persist = persist;
    }

    /**
     * Key and option values are used as given, with no anchor-based clamping of the window.
     */
    public MessageHistoryRequest(MessageKey key, QueryThreadTalkHistoryOption option) {
        this.fromAccount = key.getFromAccount();
        this.toAccount = key.getToAccount();
        this.time = key.getTime();
        this.serverId = key.getServerId();
        this.uuid = key.getUuid();
        this.sessionType = key.getSessionType();
        this.excludeServerId = option.getExcludeMessageServerId();
        this.limit = option.getLimit();
        this.queryNew = (option.getDirection() == QueryDirectionEnum.QUERY_NEW);
        this.fromTime = option.getFromTime();
        this.toTime = option.getToTime();
        this.persist = option.isPersist();
    }

    @Override
    public byte getServiceId() {
        return 0x17;// 23
    }

    @Override
    public byte getCommandId() {
        return 0x01;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        ChatRoomPacket header = new ChatRoomPacket();
        header.put(0, sessionType.getValue());
        header.put(2, fromAccount);
        header.put(1, toAccount);
        header.put(7, time);
        header.put(12, serverId);
        header.put(11, uuid);
        writer.writeObject(header);

        ChatRoomPacket params = new ChatRoomPacket();
        params.put(1, fromTime);
        // A toTime of zero or less is replaced at pack time by now plus 3,600,000 ms (one hour). A
        // packet built at T asks up to T+3,600,000, and every packing reads the clock again.
        params.put(2, toTime <= 0 ? (DateUtils2.currentTimeMillis() + 3600000L) : toTime);
        params.put(3, excludeServerId);
        params.put(4, limit);
        params.put(5, queryNew ? 1 : 0);
        writer.writeObject(params);
        return writer;
    }

    /**
     * Lets the code that handles the response read the local-storage flag, since packRequest does
     * not send it.
     */
    public boolean isPersist() {
        return persist;
    }
}
