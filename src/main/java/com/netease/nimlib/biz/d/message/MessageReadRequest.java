/*
 * Serializes a request under command 0x04 of service 0x17 that targets one existing message. The
 * header names that message by session type, accounts, time, server id and client uuid. The body
 * carries the caller's time, optional text, two flags and optional push data. All state is set
 * once in the constructor and only read afterwards.
 */
package com.netease.nimlib.biz.d.message;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageFactory;

import java.util.Map;

public class MessageReadRequest extends BaseRequest {

    private final IMMessageImpl message;
    private final long time;
    private final String text;
    private final boolean withExtra;
    private final boolean needAck;
    private final String pushTitle;
    private final String pushBody;
    private final Map<String, Object> extras;

    public MessageReadRequest(IMMessageImpl message, long time, String text, boolean withExtra, boolean needAck, String pushTitle, String pushBody, Map<String, Object> extras) {
        this.message = message;
        this.time = time;
        this.text = text;
        this.withExtra = withExtra;
        this.needAck = needAck;
        this.pushTitle = pushTitle;
        this.pushBody = pushBody;
        this.extras = extras;
    }

    @Override
    public byte getCommandId() {
        return 0x04;
    }

    @Override
    public byte getServiceId() {
        return 0x17;
    }


    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        ChatRoomPacket header = new ChatRoomPacket();
        // Header tags match those of the history request, but the session type goes out here as
        // the decimal string of its value.
        header.put(0, String.valueOf(message.getSessionType().getValue()));
        header.put(2, message.getFromAccount());
        header.put(1, MessageFactory.getToAccount(message));
        header.put(7, message.getTime());
        header.put(12, message.getServerId());
        header.put(11, message.getUuid());
        writer.writeObject(header);

        ChatRoomPacket body = new ChatRoomPacket();
        body.put(2, time);
        // A null text leaves tag 4 out instead of sending an empty value.
        if (text != null) body.put(4, text);
        body.put(5, withExtra ? 1 : 0);
        body.put(6, needAck ? 1 : 0);
        // Push fields go out only when withExtra is true, and each only if non-null. With
        // withExtra false and pushTitle set, the body holds just tags 2, 5 and 6, plus 4 when text
        // exists.
        if (withExtra) {
            if (pushTitle != null)  body.put(7, pushTitle);
            if (pushBody != null)  body.put(8, pushBody);
            // Extras are sent in the encoded form returned by ExtensionCodec.encode, not as a raw
            // map.
            if (extras != null) body.put(9, ExtensionCodec.encode(extras));
        }
        writer.writeObject(body);
        return writer;
    }

    public IMMessageImpl getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }
}
