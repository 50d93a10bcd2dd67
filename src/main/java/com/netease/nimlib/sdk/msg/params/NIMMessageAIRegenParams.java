/*
 * Carries the parameters for a regenerate request, which are just one operation type. The object
 * can be built directly, through the setter or through the nested Builder. isValid only checks
 * that the type is present, and toString writes a label followed by the type.
 */
package com.netease.nimlib.sdk.msg.params;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIRegenOpType;

import java.io.Serializable;

public class NIMMessageAIRegenParams implements Serializable {

    private NIMMessageAIRegenOpType operationType;

    private NIMMessageAIRegenParams() {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        char[] decodedChars = new char[38];
        // Only characters from 33 to 127 are remapped through DB.hW, with 94 added when the result
        // is negative and then 33 added. Characters outside that range pass through unchanged.
        for (int i = 0; i < 38; i++) {
            int charAt = "RMQQiwwekiEMVikirTeveqw!stivexmsrX}tiA".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            decodedChars[i] = (char) charAt;
        }
        // The label characters go in first; operationType follows as its enum toString, or "null"
        // when unset.
        CharArrayAppender.appendChars(decodedChars, builder);
        builder.append(this.operationType);
        builder.append('}');
        return builder.toString();
    }

    public NIMMessageAIRegenParams(NIMMessageAIRegenOpType operationType) {
        this.operationType = operationType;
    }

    public NIMMessageAIRegenOpType getOperationType() {
        return this.operationType;
    }

    public boolean isValid() {
        // Only a null type fails this check. Any enum constant, whatever its value, makes the
        // params valid.
        return this.operationType != null;
    }

    public void setOperationType(NIMMessageAIRegenOpType operationType) {
        this.operationType = operationType;
    }

    /**
     * The Builder does not validate anything. Calling build without operationType yields params
     * whose isValid returns false.
     */
    public static class Builder {
        private NIMMessageAIRegenOpType operationType;

        public NIMMessageAIRegenParams build() {
            return new NIMMessageAIRegenParams(this.operationType);
        }

        public Builder operationType(NIMMessageAIRegenOpType operationType) {
            this.operationType = operationType;
            return this;
        }
    }
}
