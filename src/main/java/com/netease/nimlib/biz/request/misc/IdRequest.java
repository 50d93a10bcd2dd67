/*
 * Sends one int id under service 6, command 28, written as a one-element collection of longs.
 * toString builds a label from a decoded constant, then appends the id and a closing brace.
 */
package com.netease.nimlib.biz.request.misc;

import Builders.CharArrayAppender;

import FormatUtil.MessageBuilder2;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.codec.PacketWriter;

import java.util.ArrayList;

/**
 * 单个id请求
 */
public class IdRequest extends BaseRequest {
    private final int id;

    public IdRequest(int id) {
        this.id = id;
    }

    @Override
    public PacketWriter packRequest() {
        // The id is widened to a Long and put in a list so that it goes out in collection form
        // with a length of one.
        ArrayList<Long> data = new ArrayList<Long>();
        data.add(Long.valueOf(id));
        PacketWriter packetWriter = new PacketWriter();
        PacketUtil.writeCollection(packetWriter, data);
        return packetWriter;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String encoded = "KixQm|WxsviTspmg}Viuyiwx6!qm|WxsviTspmg}A";
        // decode the embedded constant character by character
        char[] chars = new char[encoded.length()];
        // Each character from 33 to 127 is mapped by DB.hW. A negative result is raised by 94
        // before 33 is added back, so the new code stays at or above 33. Other characters are
        // copied unchanged.
        for (int i = 0; i < chars.length; i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        CharArrayAppender.append(chars, builder);
        // The id follows the decoded label, and the text is closed with '}'.
        return MessageBuilder2.appendAndFinish(builder, id, '}');
    }

    @Override
    public byte getServiceId() {
        return 0x6;
    }

    @Override
    public byte getCommandId() {
        return 0x1c;
    }
}
