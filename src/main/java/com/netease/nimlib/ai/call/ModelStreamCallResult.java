/*
 * Holds the data of a streamed AI model call behind NIMAIModelStreamCallResult, filled entirely
 * through setters after construction. copy gives a shallow duplicate and toString renders the
 * fields for logging.
 */
package com.netease.nimlib.ai.call;

import app.game.ListAppender;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

import java.util.List;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class ModelStreamCallResult implements NIMAIModelStreamCallResult {

    /**
     * No initializer here, unlike ModelCallResult, so code stays 0 until setCode is called.
     */
    private int code;

    private String accountId;

    private String requestId;

    private long timestamp;

    private NIMAIModelStreamCallContent content;

    private List<NIMAIRAGInfo> ragInfos;

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public NIMAIModelStreamCallContent getContent() {
        return content;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public List<NIMAIRAGInfo> getAIRAGs() {
        return ragInfos;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setContent(NIMAIModelStreamCallContent content) {
        this.content = content;
    }

    public void setAIRAGs(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    /**
     * 返回一个浅拷贝，字段按引用赋值（不做深拷贝）。
     */
    public ModelStreamCallResult copy(){
        // Content and the RAG list are shared with this object, so a change made to either through
        // one instance shows in the other. Only the int, long and String fields are independent.
        ModelStreamCallResult r = new ModelStreamCallResult();
        r.code = this.code;
        r.accountId = this.accountId;
        r.requestId = this.requestId;
        r.content = this.content; // shallow copy，不进行深拷贝
        r.ragInfos = this.ragInfos;
        r.timestamp = this.timestamp;
        return r;
    }

    /**
     * Same layout as ModelCallResult's text but without the stream flag or status: code, account
     * id, request id, content, RAG list and timestamp, then the closing brace.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(ReviewConfig.decodeString("RMQEMQshipWxvieqGeppViwypxMqtp!"));
        sb.append(ReviewConfig.decodeString("gshiA"));
        StringHelper.append(sb, code, "0 eggsyrxMhA+");
        JsonStringWriter.appendQuotedField(sb, accountId, '\'', "0 viuyiwxMhA+");
        JsonStringWriter.appendQuotedField(sb, requestId, '\'', "0 gsrxirxA");
        sb.append(content);
        sb.append(ReviewConfig.decodeString("0 emVEKwA"));
        ListAppender.append(sb, ragInfos, "0 xmqiwxeqtA");
        return TextHelper.appendAndClose(sb, timestamp, '}');
    }
}
