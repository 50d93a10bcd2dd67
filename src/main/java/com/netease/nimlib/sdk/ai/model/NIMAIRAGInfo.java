/*
 * Holds six descriptive fields (name, icon, title, description, time and url) that the public
 * constructor fills and that are read only through getters, with no setters. The private
 * constructor leaves every field at its initial value. toString lists the fields in declaration
 * order, using shared appender helpers for the string and long fields.
 */
package com.netease.nimlib.sdk.ai.model;

import format.FieldAppender;

import strings.StringDecoder;

import text.TextTailAppender;

import java.io.Serializable;

import app.account.LongFieldAppender;

public class NIMAIRAGInfo implements Serializable {
    /**
     * Field initializers run before either constructor body. The public constructor then
     * overwrites all six fields with its arguments, including nulls if they are passed.
     */
    private String name = StringDecoder.decodeString("");

    private String icon = StringDecoder.decodeString("");

    private String title = StringDecoder.decodeString("");

    private String description = StringDecoder.decodeString("");

    private long time = 0L;

    private String url;

    private NIMAIRAGInfo() {
        // url has no initializer, so the private constructor assigns it with the same decodeString
        // call the other string fields use.
        this.url = StringDecoder.decodeString("");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString("RMQEMVEKMrjs!reqiA+"));
        FieldAppender.appendStringField(builder, this.name, '\'', "0 mgsrA+");
        FieldAppender.appendStringField(builder, this.icon, '\'', "0 xmxpiA+");
        FieldAppender.appendStringField(builder, this.title, '\'', "0 hiwgvmtxmsrA+");
        FieldAppender.appendStringField(builder, this.description, '\'', "0 xmqiA");
        LongFieldAppender.appendLongField(builder, this.time, "0 yvpA+");
        // url is the last field written, and the closing text after it is a quote and a brace.
        return TextTailAppender.appendAndBuild(builder, this.url, "'}");
    }

    public NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        StringDecoder.decodeString("");
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }

    public String getDescription() {
        return this.description;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }
}
