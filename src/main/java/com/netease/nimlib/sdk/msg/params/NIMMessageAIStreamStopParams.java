/*
 * Carries the parameters for stopping an AI stream: an operation type and an optional replacement
 * text. isValid requires a type and, only for the UPDATE operation, a non-empty updateContent;
 * other operations ignore the content. The nested Builder fixes the type when it is created and
 * lets content be added by chaining.
 */
package com.netease.nimlib.sdk.msg.params;

import strings.StringDecoder;

import android.text.TextUtils;

import androidx.appcompat.view.menu.al_2;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStopOpType;

import java.io.Serializable;

public class NIMMessageAIStreamStopParams implements Serializable {

    private NIMMessageAIStreamStopOpType operationType;

    private String updateContent;

    private NIMMessageAIStreamStopParams() {
    }

    public boolean isValid() {
        NIMMessageAIStreamStopOpType operationType = this.operationType;
        if (operationType == null) {
            return false;
        }
        // For example, UPDATE with null or "" content is invalid, UPDATE with "done" is valid, and
        // any other non-null type is valid even when content is null.
        return operationType != NIMMessageAIStreamStopOpType.NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE || !TextUtils.isEmpty(this.updateContent);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString("RMQQiwwekiEMWxvieqWxstTeveqw!stivexmsrX}tiA"));
        builder.append(this.operationType);
        builder.append(StringDecoder.decodeString("0 ythexiGsrxirxA"));
        // The helper takes updateContent and the closing brace to finish the string after the
        // operationType section.
        return al_2.al(builder, this.updateContent, '}');
    }

    /**
     * This constructor leaves updateContent null, so it only yields valid params for types other
     * than UPDATE.
     */
    public NIMMessageAIStreamStopParams(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public NIMMessageAIStreamStopParams(NIMMessageAIStreamStopOpType operationType, String updateContent) {
        this.operationType = operationType;
        this.updateContent = updateContent;
    }

    public NIMMessageAIStreamStopOpType getOperationType() {
        return this.operationType;
    }

    public String getUpdateContent() {
        return this.updateContent;
    }

    public void setOperationType(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public static class Builder {
        /**
         * The type is chosen once in the Builder constructor and cannot be replaced by chained
         * calls, unlike updateContent.
         */
        private final NIMMessageAIStreamStopOpType operationType;

        private String updateContent;

        public Builder(NIMMessageAIStreamStopOpType operationType) {
            this.operationType = operationType;
        }

        /**
         * build does not validate. A null type, or UPDATE without content, still builds, and only
         * isValid reports the problem.
         */
        public NIMMessageAIStreamStopParams build() {
            return new NIMMessageAIStreamStopParams(this.operationType, this.updateContent);
        }

        public Builder updateContent(String updateContent) {
            this.updateContent = updateContent;
            return this;
        }
    }
}
