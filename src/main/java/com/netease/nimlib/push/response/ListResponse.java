/*
 * Decodes type 2, subtype 2 responses by keeping the reader, reading a leading packet object and
 * turning it into a PushInfo. If bytes remain, it then reads a counted list of packet objects
 * converted into ItemInfo entries. After that comes an optional trailing packet whose tags 110 and
 * 111 are copied into the PushInfo. Every log line depends on an attached session packet, but the
 * parsed fields are filled whether or not one is present.
 */
package com.netease.nimlib.push.response;

import app.account.ExtractorLogHelper;
import app.strings.ReviewConfig;

import com.netease.nimlib.biz.ItemInfo;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.PushInfo;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(type = 2, subtypes =  "2")
public class ListResponse extends BaseResponse {

    private PacketReader response;
    private ChatRoomPacket requestPacket;
    private PushInfo info;
    private ArrayList<ItemInfo> items;

    public PacketReader getResponse() {
        return response;
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // The reader object itself is kept and then read from below, so getResponse() returns that
        // same object after parsing.
        response = reader;
        requestPacket = PacketUtil.readObject(reader);
        SessionPacket packet = getPacket();
        if(packet != null) {
            Logger.logPacket(ExtractorLogHelper.logAndReadByte("............ PskmrViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.logPacketValue(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("pskmrVit"), requestPacket);
        }
        info = PushInfo.fromPacket(requestPacket);
        // With no bytes after the leading packet, items stays null and the PushInfo keeps exactly
        // what fromPacket gave it.
        int remaining = reader.remaining();
        if (remaining > 0) {
            int count = reader.readLength();
            List<ChatRoomPacket> packets = new ArrayList<>();
            // A count of zero skips allocation, so getItems() returns null rather than an empty
            // list. With a count of 3, three packet objects are read and both items and packets
            // end with three entries.
            if (count > 0) {
                items = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    ChatRoomPacket packet1 = PacketUtil.readObject(reader);
                    packets.add(packet1);
                    items.add(ItemInfo.fromPacket(packet1));
                }
                if(packet != null) {
                    // Shift printable characters back by four to build the log label
                    char[] chars = new char[7];
                    // Each code c in 33..127 becomes ((c - 37) mod 94) + 33, with 94 added when
                    // the remainder is negative; for example c = 34 gives -3, then 91, then 124,
                    // so low codes wrap to the top, and characters outside the range pass through.
                    for (int i = 0; i < 7; i++) {
                        int ch = "gpmirxw".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    Logger.logPacketValue(packet.getType(), packet.getSubtype(), new String(chars), packets);
                }
            }
            // The trailing packet is optional and is read only when bytes still remain after the
            // list, and its tags 110 and 111 then overwrite the matching PushInfo values.
            if (reader.remaining() > 0) {
                ChatRoomPacket packet1 = PacketUtil.readObject(reader);
                if(packet != null) {
                    char[] chars = new char[4];
                    for (int i = 0; i < 4; i++) {
                        int ch = "tywl".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    Logger.logPacketValue(packet.getType(), packet.getSubtype(), new String(chars), packet1);
                }
                info.setTag110(packet1.getInt(110));
                info.setTag111(packet1.getInt(111));
            }
        }
        // The closing log line uses the same character shift as the labels above.
        if(packet != null) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int ch = "............ PskmrViwtsrwi irh ................".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.logLine(new String(chars));
        }
        // Returns null, so results are read only through the getters.
        return null;
    }

    public ChatRoomPacket getRequestPacket() {
        return requestPacket;
    }


    public ArrayList<ItemInfo> getItems() {
        return items;
    }

    public PushInfo getInfo() {
        return info;
    }
}
