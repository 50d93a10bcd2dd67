/*
 * Holds one chunk of a streamed model call: its content text, a chunk time, a type and an index.
 * All four are set once by the public constructor and read back through getters; there are no
 * setters. toString builds a labelled dump through shared field-appender helpers.
 */
package com.netease.nimlib.sdk.ai.model;

import format.FieldAppender;

import strings.StringDecoder;

import FormatUtil.MessageBuilder2;

import java.io.Serializable;

import app.account.LongFieldAppender;
import unnamed.StringHelper;

public class NIMAIModelStreamCallChunk implements Serializable {

    private String content;

    private long chunkTime;

    private int type;

    private int index;

    public NIMAIModelStreamCallChunk(String content, long chunkTime, int type, int index) {
        this.content = content;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString("RMQEMQshipWxvieqGeppGlyro!"));
        builder.append(StringDecoder.decodeString("gsrxirxA+"));
        FieldAppender.appendStringField(builder, this.content, '\'', "0 glyroXmqiA");
        LongFieldAppender.appendLongField(builder, this.chunkTime, "0 x}tiA");
        StringHelper.appendIndexed(builder, this.type, "0 mrhi|A");
        // The index is written last, followed by the closing brace character.
        return MessageBuilder2.appendAndBuild(builder, this.index, '}');
    }

    /**
     * The private no-argument constructor leaves content null and the numbers at zero, so outside
     * code can only create a chunk through the four-argument constructor.
     */
    private NIMAIModelStreamCallChunk() {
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

    public int getType() {
        return this.type;
    }
}
