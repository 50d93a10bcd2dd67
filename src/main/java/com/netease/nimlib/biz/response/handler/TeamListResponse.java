/*
 * Decodes a reply registered for type 6, command 39. The body is a count followed by that many
 * serialized objects. parse only stores the raw objects and logs them when a header is set;
 * getTeams converts them afterwards. The conversion runs again on every getTeams call and returns
 * a new list each time.
 */
package com.netease.nimlib.biz.response.handler;

import app.strings.ReviewConfig;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.ai.info.ModelCallInfo;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(type = 6, cmd = "39")
public class TeamListResponse extends BaseResponse {

    /**
     * Raw decoded objects; null until parse runs, which getTeams relies on to tell not-parsed
     * apart from empty.
     */
    private List<ChatRoomPacket> teams;

    public TeamListResponse() {
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // A count of 0 leaves an empty list, so getTeams then returns an empty list rather than
        // null.
        int members = reader.readLength();
        teams = new ArrayList<ChatRoomPacket>();
        ChatRoomPacket team;
        // Every object is kept here as read, with no filtering; filtering happens in getTeams.
        for (int i = 0; i < members; i++) {
            team = PacketUtil.readObject(reader);
            teams.add(team);
        }
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ KixEMWxvieqGlyrowViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.print(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("tvstivx}Pmwx"), teams);
            Logger.info(ReviewConfig.decodeString("............ KixEMWxvieqGlyrowViwtsrwi irh ................"));
        }
        return null;
    }

    /**
     * Returns null before parse. Otherwise it converts each stored object and drops null results,
     * so 4 stored objects with one failed conversion give 3 entries. Callers get a fresh list each
     * time, and changes to it do not affect the stored objects.
     */
    public List<ModelCallInfo> getTeams() {
        if (teams == null) {
            return null;
        }
        List<ModelCallInfo> results = new ArrayList<ModelCallInfo>();
        for (ChatRoomPacket team : teams) {
            ModelCallInfo info = ModelCallInfo.fromPacket(team);
            if (info != null) {
                results.add(info);
            }
        }

        return results;
    }
}
