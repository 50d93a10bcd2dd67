/*
 * Serves as the base for parsed replies. It holds the reply header, a code and a size, and derives
 * success and error values from header fields. Subclasses implement parse to read their body and
 * may override isRetryable, which isSuccessful also counts as success. Every header accessor falls
 * back to a default when no header is set: false for the checks, 0 for the error values, and 500
 * for the status. The nested Result2 pairs a header with a body reader and a size, and can copy a
 * header with a new status and check header bounds.
 */
package com.netease.nimlib.biz.response;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

/** 请求返回包解析父类
 */
public abstract class BaseResponse {

    /**
     * Recorded only through setSize; nothing in this class reads it.
     */
    private int size;
    protected SessionPacket packet;
    /**
     * Separate from the header status: getStatus reads the header, while getCode returns only what
     * setCode stored.
     */
    protected int code;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Base behaviour is just isOk, since isRetryable is false here. A subclass that makes
     * isRetryable true counts as successful whatever the status.
     */
    public boolean isSuccessful() {
        return isRetryable() || isOk();
    }

    /**
     * Success means the header status field equals exactly 200. For example, 200 gives true, while
     * 201 or a missing header gives false.
     */
    public boolean isOk() {
        if (packet != null) {
            return packet.getTimeout() == 200;
        }
        return false;
    }

    /**
     * Checks the client-type field for 0. With no header it returns false, whereas getErrorCode
     * returns 0 in that case, so the two can disagree on a response without a header.
     */
    public boolean isNoError() {
        if (packet != null) {
            return packet.getClientType() == 0;
        }
        return false;
    }

    public short getErrorCode() {
        if (packet != null) {
            return packet.getClientType();
        }
        return 0;
    }

    public byte getErrorType() {
        if (packet != null) {
            return packet.getSubtype();
        }
        return 0;
    }

    /**
     * With no header it reports 500 instead of 0, so a response without a header never looks like
     * 200.
     */
    public short getStatus() {
        if (packet != null) {
            return packet.getTimeout();
        }
        return 500;
    }

    /**
     * Called with a reader over the body. Every subclass shown returns null after reading what it
     * needs, and any decode exception propagates to the caller.
     */
    public abstract PacketReader parse(PacketReader reader) throws Exception;

    public void setPacket(SessionPacket packet) {
        this.packet = packet;
    }

    public SessionPacket getPacket() {
        return packet;
    }

    public int getCode() {
        return code;
    }

    /**
     * The override hook that widens isSuccessful; the base class never treats a reply as
     * retryable.
     */
    public boolean isRetryable() {
        return false;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    /**
     * A mutable holder of a header, a body reader and a size. Its fields are public and are set
     * directly by callers, except where wrap fills in the header.
     */
    public static final class Result2 {
        public SessionPacket packet;
        public PacketReader body;
        public int size;

        // Wraps a copy of the given header carrying the given status.
        public static Result2 wrap(SessionPacket packet, short timeout) {
            // A null header yields null instead of an empty holder, so callers must check the
            // result before using it.
            if (packet != null) {
                Result2 result = new Result2();
                // The status is set on the copy, so the caller's header keeps its original status.
                result.packet = packet.copy();
                result.packet.setTimeout(timeout);
                return result;
            }

            return null;
        }

        @Override
        public String toString() {
            return MessageBuilder2.transform(new StringBuilder()
                    .append(ReviewConfig.decodeString("Ve{!liehivA")).append(packet)
                    .append(ReviewConfig.decodeString("0 fsh}A")).append(body)
                    .append(ReviewConfig.decodeString("0 egoMhA")), size, '}');
        }

        // Header sanity check: at most 20 MB and no negative fields.
        public boolean isValid() {
            // The packet-id limit is 20 * 1024 * 1024 = 20971520, so 20971520 passes and 20971521
            // fails. The type must also lie in 0..127, and a null header is invalid.
            return packet != null && packet.getPacketId() <= 20 * 1024 * 1024 && packet.getType() >= 0
                    && packet.getType() <= 127 && packet.getSubtype() >= 0 && packet.getTimeout() >= 0;
        }
    }
}
