/*
 * Decodes incoming type 4 packets with subtypes 1, 2, 10 or 11 by reading a timestamp and a
 * session packet, setting the packet's client type from the subtype, and logging it. It then
 * re-encodes the session packet ahead of the unread input and returns that as a new reader.
 */
package com.netease.nimlib.push.response;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketWriter;

@PacketInfo(type = 4, subtypes = {"1", "2", "10", "11"})
public class AckResponse extends BaseResponse {

    private long timestamp;
    private SessionPacket message;

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        timestamp = reader.readLong();
        message = new SessionPacket();
        message.decode(reader);
        // Subtype 2 gets client type 0 and every other subtype gets 1, so a packet with subtype 10
        // ends with setClientType(1).
        if (packet.getSubtype() == 2) {
            message.setClientType((short) 0);
        } else {
            message.setClientType((short) 1);
        }
        // Type 13 messages are logged at verbose level and all others at info, and both branches
        // build the same label.
        if (message.getType() == 13) {
            StringBuilder builder = new StringBuilder();
            // Shift printable characters to build the log label
            char[] chars = new char[17];
            for (int i = 0; i < 17; i++) {
                // Each code from 33 to 127 goes through DB.hW with 33, 4 and 94; a negative result
                // is lifted by 94 and then 33 is added, while other characters, such as the space,
                // are copied unchanged.
                int ch = "iqfihhih tegoix> ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.appendChars(chars, builder);
            Logger.logVerbose(builder.append(message).toString());
        } else {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[17];
            for (int i = 0; i < 17; i++) {
                int ch = "iqfihhih tegoix> ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.appendChars(chars, builder);
            Logger.logInfo(builder.append(message).toString());
        }
        // The returned reader holds the re-written session packet followed by the buffer from
        // reader.duplicateBuffer(), so later parsing sees the message first and then whatever this
        // method left unread.
        PacketWriter writer = new PacketWriter();
        writer.writeObject(message);
        writer.writeBuffer(reader.duplicateBuffer());
        PacketReader reader1 = new PacketReader(writer.toByteBuffer());
        return reader1;
    }

    public SessionPacket getMessage() {
        return message;
    }
}
