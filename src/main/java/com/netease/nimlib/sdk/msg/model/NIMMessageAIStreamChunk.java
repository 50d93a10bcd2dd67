/*
 * Holds one streamed chunk tied to a message: content text, the message's time, the chunk's own
 * time, a type and an index. It has the same shape as the model-call chunk, plus the messageTime
 * field. Values are fixed by the public constructor and exposed only through getters.
 */
package com.netease.nimlib.sdk.msg.model;

import format.FieldAppender;

import strings.StringDecoder;

import FormatUtil.MessageBuilder2;

import java.io.Serializable;

import app.account.LongFieldAppender;
import unnamed.StringHelper;

public class NIMMessageAIStreamChunk implements Serializable {

    private String content;

    private long messageTime;

    private long chunkTime;

    /**
     * The explicit 0 only affects the private constructor's instances, because the public
     * constructor always assigns type.
     */
    private int type = 0;

    private int index;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString("RMQQiwwekiEMWxvieqGlyro!gsrxirxA+"));
        FieldAppender.appendStringField(builder, this.content, '\'', "0 qiwwekiXmqiA");
        LongFieldAppender.appendLongField(builder, this.messageTime, "0 glyroXmqiA");
        LongFieldAppender.appendLongField(builder, this.chunkTime, "0 x}tiA");
        StringHelper.appendIndexed(builder, this.type, "0 mrhi|A");
        // The index is appended last together with the closing brace.
        return MessageBuilder2.appendAndBuild(builder, this.index, '}');
    }

    /**
     * This constructor is private, so outside code must supply all five values through the public
     * constructor.
     */
    private NIMMessageAIStreamChunk() {
    }

    public NIMMessageAIStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
        this.content = content;
        this.messageTime = messageTime;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    public long getChunkTime() {
        return this.chunkTime;
    }

    public String getContent() {
        return this.content;
    }

    public int getIndex() {
        return this.index;
    }

    public long getMessageTime() {
        return this.messageTime;
    }

    public int getType() {
        return this.type;
    }
}
