package com.netease.nimlib.biz.message;

import strings.StringDecoder;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

/**
 * Response for key "12" of type 7. Only three values from the single object are kept.
 */
@PacketInfo(
        type = 7,
        value = {
                "12",
        }
)
public class NamedTimePacket extends BaseResponse {
    private String name;
    private String displayName;
    private long time;

    public String getName() {
        return name;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // The full object is held only in this local variable. After parse, just keys 2, 11 and 7
        // remain, in name, displayName and time.
        ChatRoomPacket pkt = PacketUtil.readObject(in);
        this.name = pkt.getString(2);
        this.displayName = pkt.getString(11);
        this.time = pkt.getLong(7);

        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(ExtractorLogHelper.logAndReadByte("............ QiwwekiVigimtxRsxmj} fikmr ................", packet), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            // The whole object is logged, including fields this class does not keep.
            Logger.logWithObject(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("qwk"), pkt);
            Logger.logLine(StringDecoder.decodeString("............ QiwwekiVigimtxRsxmj} irh ................"));
        }

        return null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getTime() {
        return time;
    }
}
