/*
 * Decodes a reply registered for type 6, command 36. The body is a count, that many serialized
 * objects and one trailing object. Each listed object is converted into a model user and only the
 * non-null results are kept, while the raw objects are held in a local list just for logging. The
 * trailing object supplies a flag and a token. getMembers returns the converted list, or null
 * before parse runs.
 */
package com.netease.nimlib.biz.response.handler;

import app.strings.ReviewConfig;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.ai.AIProxyCodec;
import com.netease.nimlib.ai.call.ModelUser;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(type = 6, cmd = "36")
public class MemberListResponse extends BaseResponse {

    /**
     * Can be shorter than the count read from the body, because failed conversions are dropped.
     */
    private List<ModelUser> members;
    private boolean flag;
    private String token;

    public MemberListResponse() {
    }

    public List<ModelUser> getMembers() {
        return members;
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // The count drives the loop: 0 gives an empty member list, and the trailer is then read
        // directly after the count.
        int size = reader.readLength();
        members = new ArrayList<ModelUser>();
        // Keeps every raw object, including those that failed conversion, so the log shows the
        // full body.
        List<ChatRoomPacket> list = new ArrayList<ChatRoomPacket>();

        ChatRoomPacket member;
        for (int i = 0; i < size; i++) {
            member = PacketUtil.readObject(reader);
            list.add(member);
            ModelUser user = AIProxyCodec.parseCallResult(member);
            // Skips null conversions. For example, a count of 3 with one object that fails
            // conversion leaves 3 raw objects and 2 members.
            if (user != null) {
                members.add(user);
            }
        }

        // The object after the list carries the flag (key 1) and the token (key 2).
        ChatRoomPacket trailer = PacketUtil.readObject(reader);
        // Only an exact value of 1 sets the flag, so 0, 2 or any other value gives false.
        flag = trailer.getInt(1) == 1;
        token = trailer.getString(2);
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ KixEMYwivF}TekiViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            // The raw list and the trailer are logged only when a header is set; the decoding
            // above runs either way.
            Logger.print(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("tvstivx}Pmwx"), list);
            Logger.print(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("tekiUyiv}Tvstivx}"), trailer);
            Logger.info(ReviewConfig.decodeString("............ KixEMYwivF}TekiViwtsrwi irh ................"));
        }
        return null;
    }
}
