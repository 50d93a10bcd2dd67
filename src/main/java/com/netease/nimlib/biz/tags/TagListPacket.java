package com.netease.nimlib.biz.tags;

import strings.StringDecoder;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for key "1#2" of type 24. The body is a single string list.
 */
@PacketInfo(value = {
        "1#2",
}, type = 24)
public class TagListPacket extends BaseResponse {
    // Created once and never reassigned, so getTags never returns null and always returns this
    // same instance.
    private List<String> tags = new ArrayList<>();

    public List<String> getTags() {
        return tags;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        List<String> tagsList = PacketUtil.readStringList(in);
        // Appends rather than replaces. A second parse on the same object would keep the earlier
        // tags.
        tags.addAll(tagsList);

        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(ExtractorLogHelper.logAndReadByte("............ UGlexXsoirViwtsrwi fikmr ................", packet), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            Logger.log(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("pmroPmwx A ") + tags);
            Logger.logLine(StringDecoder.decodeString("............ UGlexXsoirViwtsrwi irh ................"));
        }

        return null;
    }

    // Replaces the contents but keeps the same list, so earlier holders of getTags see the new
    // tags. Passing that same list leaves it empty, because it is cleared before the copy.
    public void setTags(List<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }
}
