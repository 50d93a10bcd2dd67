/*
 * Holds the outcome of one AI model call as a value object behind NIMAIModelCallResult. The
 * four-argument constructor sets code, account id, request id and content, and setters fill in the
 * timestamp, stream flag, stream status and RAG list afterwards. toString renders every field for
 * logging.
 */
package com.netease.nimlib.ai.call;

import app.game.ListAppender;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import app.text.BooleanAppender;

import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;

import java.util.List;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class ModelCallResult implements NIMAIModelCallResult {

    /**
     * Stays 200 when the no-argument constructor is used; the four-argument constructor overwrites
     * it.
     */
    private int code = 200;

    private String accountId;

    private String requestId;

    private long timestamp;

    private NIMAIModelCallContent content;

    /**
     * Both stream fields keep these defaults unless their setters run, so either constructor
     * yields a non-streamed result with status NONE.
     */
    private boolean aiStream = false;

    private NIMAIModelStreamCallStatus aiStreamStatus = NIMAIModelStreamCallStatus.NIM_AI_MODEL_STREAM_CALL_STATUS_NONE;

    private List<NIMAIRAGInfo> ragInfos;


    public ModelCallResult() {
    }

    /**
     * Leaves timestamp at 0 and the RAG list null until their setters are called.
     */
    public ModelCallResult(int code, String accountId, String requestId, NIMAIModelCallContent content) {
        this.code = code;
        this.accountId = accountId;
        this.requestId = requestId;
        this.content = content;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public NIMAIModelCallContent getContent() {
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

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean isAIStream() {
        return aiStream;
    }

    public void setAIStream(boolean aiStream) {
        this.aiStream = aiStream;
    }

    @Override
    public NIMAIModelStreamCallStatus getAIStreamStatus() {
        return aiStreamStatus;
    }

    public void setAIStreamStatus(NIMAIModelStreamCallStatus aiStreamStatus) {
        this.aiStreamStatus = aiStreamStatus;
    }

    public void setAIRAGs(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    @Override
    public List<NIMAIRAGInfo> getAIRAGs() {
        return ragInfos;
    }

    /**
     * Appends values in the order code, account id, request id, stream flag, stream status,
     * content, RAG list and timestamp, each after its label. The two ids are wrapped in single
     * quotes, and TextHelper.appendAndClose adds the timestamp and the closing brace. A null
     * content is printed by StringBuilder.append as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(ReviewConfig.decodeString("RMQEMQshipGeppViwypx!"));
        sb.append(ReviewConfig.decodeString("gshiA"));
        StringHelper.append(sb, code, "0 eggsyrxMhA+");
        JsonStringWriter.appendQuotedField(sb, accountId, '\'', "0 viuyiwxMhA+");
        JsonStringWriter.appendQuotedField(sb, requestId, '\'', "0 emWxvieqA");
        BooleanAppender.appendBooleanField(sb, aiStream, "0 emWxvieqWxexywA");
        sb.append(aiStreamStatus);
        sb.append(ReviewConfig.decodeString("0 gsrxirxA"));
        sb.append(content);
        sb.append(ReviewConfig.decodeString("0 emVEKwA"));
        ListAppender.append(sb, ragInfos, "0 xmqiwxeqtA");
        return TextHelper.appendAndClose(sb, timestamp, '}');
    }
}
