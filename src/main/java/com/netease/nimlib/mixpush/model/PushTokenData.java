/*
 * Mutable holder for one channel's stored registration data, keyed by push type. registerPush
 * passes tokenValue, tokenName and extraData, in that order, to the channel's register. The
 * constructors fill different subsets, and any field they skip stays null. toString assembles a
 * readable summary through shared string-append helpers.
 */
package com.netease.nimlib.mixpush.model;

import app.account.LongFieldAppender;

import app.room.query.JsonStringWriter;

import app.strings.StringDecoder;

import unnamed.ImageProxyHelper;

public class PushTokenData {

    public int pushType;
    public String tokenValue;
    public String tokenName;
    public String extraData;
    public String content;

    /**
     * tokenValue, tokenName and extraData stay null with this constructor.
     */
    public PushTokenData(int pushType, String content) {
        this.pushType = pushType;
        this.content = content;
    }

    public PushTokenData(int pushType, String tokenValue, String tokenName, String extraData, String content) {
        this.pushType = pushType;
        this.tokenValue = tokenValue;
        this.tokenName = tokenName;
        this.extraData = extraData;
        this.content = content;
    }

    /**
     * extraData stays null, so register receives a null param.
     */
    public PushTokenData(int pushType, String tokenValue, String tokenName, String content) {
        this.pushType = pushType;
        this.tokenValue = tokenValue;
        this.tokenName = tokenName;
        this.content = content;
    }

    @Override
    public String toString() {
        // Builds a labelled summary of content, tokenValue, tokenName and extraData, appended one
        // after another in that order.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString("Vikmwxvexmsr!givxmjmgexmsrA"));
        ImageProxyHelper.appendPair(builder, content, "0 ettMhA+");
        JsonStringWriter.appendQuoted(builder, tokenValue, '\'', "0 ettOi}A+");
        JsonStringWriter.appendQuoted(builder, tokenName, '\'', "0 ettWigvixA+");
        return LongFieldAppender.appendValue(builder, extraData, "'}");
    }
}
