/*
 * Writes an account string followed by a tagged packet that holds a flag and a suffix, sent under
 * service 6, command 4. The constructors set the three fields, and packRequest reads them each
 * time it is called.
 */
package com.netease.nimlib.biz.request.misc;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class AuthRequest extends BaseRequest {

    private String account;
    private boolean optional;
    private String suffix;

    /**
     * The one-argument form sets optional to false and suffix to an empty string, so tag 2 is
     * written as empty rather than left out.
     */
    public AuthRequest(String account) {
        this(account, false, new String());
    }

    /**
     * 构造方法
     *
     * @param account  用户
     */
    public AuthRequest(String account, boolean optional, String suffix) {
        this.account = account;
        this.optional = optional;
        // A null suffix becomes empty here, so packRequest never puts null into tag 2.
        if (suffix == null) {
            suffix = "";
        }
        this.suffix = suffix;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        // The account is written as a plain string ahead of the packet, and the order of the two
        // writes is the order on the wire.
        writer.writeString(account);

        ChatRoomPacket packet = new ChatRoomPacket();
        // The boolean goes out as an int: true gives 1 and false gives 0.
        packet.put(1, optional ? 1 : 0);
        packet.put(2, suffix);
        writer.writeObject(packet);

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 0x6;
    }

    @Override
    public byte getCommandId() {
        return 0x4;
    }

}
