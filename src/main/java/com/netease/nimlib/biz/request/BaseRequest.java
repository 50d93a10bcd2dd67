// Stand-in for the IM SDK's request base com.netease.nimlib.biz.request.BaseRequest (the SDK is not
// served in a usable version): a request names its service and command and packs its body. The
// tree's request copies override these under differing names (getServiceId, getType or
// getServiceType; getCommandId, getSubtype, getFlag or getCommandType; packRequest, toPacket, pack
// or buildRequest), so each name here hands on to the next of its role and every request answers
// to all of them through the one it overrides. It stands here and not in stubs/ because it names
// the tree's PacketWriter and SessionPacket copies.
package com.netease.nimlib.biz.request;

import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public abstract class BaseRequest {
    private Object transaction;

    public byte getServiceId() {
        return getType();
    }

    public byte getType() {
        return getServiceType();
    }

    public byte getServiceType() {
        return getServiceId();
    }

    public byte getCommandId() {
        return getSubtype();
    }

    public byte getSubtype() {
        return getFlag();
    }

    public byte getFlag() {
        return getCommandType();
    }

    public byte getCommandType() {
        return getCommandId();
    }

    public PacketWriter packRequest() {
        return toPacket();
    }

    public PacketWriter toPacket() {
        return pack();
    }

    public PacketWriter pack() {
        return buildRequest();
    }

    public PacketWriter buildRequest() {
        return packRequest();
    }

    /** The key that reports file this request under: its service and command ids. */
    public String getKey() {
        return getServiceId() + "-" + getCommandId();
    }

    /** What the request logs of itself: its class and its key. */
    public String getRequestInfo() {
        return getClass().getSimpleName() + " " + getKey();
    }

    /** The header of this request's packet. */
    public SessionPacket getPacket() {
        return new SessionPacket(getServiceId(), getCommandId());
    }

    /** The call that waits for this request's reply. */
    public Object getTransaction() {
        return transaction;
    }

    public void setTransaction(Object transaction) {
        this.transaction = transaction;
    }
}
