/*
 * Describes one model call setup read from a ChatRoomPacket. parse takes numbered packet fields,
 * parses a JSON config string for the format, token, retry and delay values, and decodes the RAG
 * list through AIProxyCodec. The rest of the class is getters and setters that other code reads
 * after parsing.
 */
package com.netease.nimlib.ai.info;

import app.strings.ReviewConfig;

import com.netease.nimlib.ai.AIProxyCodec;
import com.netease.nimlib.ai.provider.ModelProvider;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;

import org.json.JSONObject;

public class ModelCallInfo {

    private String sessionId;

    private String name;

    private ModelProvider provider;

    private int maxTokens;

    private String format;

    private int retryCount;

    private long delayMillis;

    private List<NIMAIRAGInfo> ragInfos;

    /**
     * parse sets this to true only when packet field 5 equals 1; any other value leaves it false.
     */
    private boolean enabled;

    public ModelCallInfo() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getName() {
        return name;
    }

    public ModelProvider getProvider() {
        return provider;
    }

    public void setProvider(ModelProvider provider) {
        this.provider = provider;
    }

    public String getFormat() {
        return format;
    }

    public int getMaxTokens() {
        return maxTokens;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<NIMAIRAGInfo> getRagInfos() {
        return ragInfos;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRagInfos(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMaxTokens(int maxTokens) {
        this.maxTokens = maxTokens;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Returns null for a null packet. Session id (2), provider (3) and the enabled flag (5) are
     * always read, while name (1) and the RAG list (6) are read only when present and otherwise
     * stay null.
     */
    public static ModelCallInfo parse(ChatRoomPacket field) {
        if (field == null) {
            return null;
        }
        ModelCallInfo callInfo = new ModelCallInfo();
        callInfo.setSessionId(field.getString(2));
        if (field.hasField(1)) {
            callInfo.setName(field.getString(1));
        }
        callInfo.setProvider(ModelProvider.fromCode(field.getInt(3)));
        callInfo.setEnabled(field.getInt(5) == 1);
        // The four config values use org.json getters that throw on a missing key or wrong type,
        // and setters that ran before the throw keep their values. For example, a config holding
        // only the first two keys sets format and maxTokens, leaves retryCount and delayMillis at
        // 0, and logs the error. A null string skips the block and leaves all four at their
        // defaults.
        String callConfig = field.getString(4);
        if (callConfig != null) {
            try {
                JSONObject jsonObject = new JSONObject(callConfig);
                callInfo.setFormat(jsonObject.getString(ReviewConfig.decodeString("qwk")));
                callInfo.setMaxTokens(jsonObject.getInt(ReviewConfig.decodeString("x}ti")));
                callInfo.setRetryCount(jsonObject.getInt(ReviewConfig.decodeString("mrhi|")));
                callInfo.setDelayMillis(jsonObject.getLong(ReviewConfig.decodeString("xmqiwxeqt")));
            } catch (Throwable e) {
                LogFacade.verboseLog(ReviewConfig.decodeString("EMWxvieqGlyro"), ReviewConfig.decodeString("tevwi EMWxvieqGlyro ivvsv"), e);
            }
        }
        if (field.hasField(6)) {
            callInfo.setRagInfos(AIProxyCodec.parseRagInfoList(field.getString(6)));
        }
        return callInfo;
    }
}
