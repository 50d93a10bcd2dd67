/*
 * Converts proxy AI model-call parameters into an integer-tagged ChatRoomPacket and reads the
 * response packet back into a ModelUser. Nested values such as content, message lists, model
 * settings and RAG entries travel as JSON strings inside packet fields. Every JSON helper returns
 * null for null or empty input, and also when serialization fails after logging, so the packet
 * field then holds null.
 */
package com.netease.nimlib.ai;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.ai.call.ModelUser;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.util.JsonUtils;
import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.config.NIMProxyAICallAntispamConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallMessage;
import com.netease.nimlib.sdk.ai.params.NIMAIModelConfigParams;
import com.netease.nimlib.sdk.ai.params.NIMProxyAIModelCallParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIProxyCodec {
    /**
     * A null params object gives an empty packet rather than null. Otherwise tags 1 to 6 carry the
     * account, message list, request id, content, prompt variables and model settings, and tag 9
     * carries the stream flag.
     */
    public static ChatRoomPacket buildProxyRequest(NIMProxyAIModelCallParams params) {
        ChatRoomPacket packet = new ChatRoomPacket();
        if (params == null) {
            return packet;
        }
        packet.put(1, params.getAccountId());
        packet.put(3, params.getRequestId());
        packet.put(4, contentToJson(params.getContent()));
        packet.put(2, messagesToJson(params.getMessages()));
        packet.put(5, params.getPromptVariables());
        packet.put(6, configParamsToJson(params.getModelConfigParams()));
        NIMProxyAICallAntispamConfig antispamConfig = params.getAntispamConfig();
        // Tags 7 and 8 are only written when an antispam config exists, and tag 8 encodes the
        // enabled flag as 1 or 0.
        if (antispamConfig != null) {
            packet.put(7, antispamConfig.getAntispamBusinessId());
            packet.put(8, antispamConfig.isAntispamEnabled() ? 1 : 0);
        }
        packet.put(9, params.isAIStream() ? 1 : 0);
        return packet;
    }

    public static String ragInfoToJson(List<NIMAIRAGInfo> list) {
        // An empty list returns null rather than an empty JSON array, so the receiver sees no
        // field instead of "[]".
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (NIMAIRAGInfo info : list) {
                JSONObject object = new JSONObject();
                object.put(ReviewConfig.decodeString("reqi"), info.getName());
                object.put(ReviewConfig.decodeString("mgsr"), info.getIcon());
                object.put(ReviewConfig.decodeString("xmxpi"), info.getTitle());
                object.put(ReviewConfig.decodeString("hiwg"), info.getDescription());
                object.put(ReviewConfig.decodeString("xmqi"), info.getTime());
                object.put(ReviewConfig.decodeString("yvp"), info.getUrl());
                array.put(object);
            }
            return array.toString();
        } catch (Throwable throwable) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EMTvsxsgspXverwjiv"), ReviewConfig.decodeString("xsNwsrSjVEKPmwx ivvsv"), throwable);
            return null;
        }
    }

    public static String contentToJson(NIMAIModelCallContent content) {
        if (content == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put(ReviewConfig.decodeString("qwk"), content.getMsg());
            object.put(ReviewConfig.decodeString("x}ti"), content.getType());
            return object.toString();
        } catch (JSONException e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EMTvsxsgspXverwjiv"), ReviewConfig.decodeString("xsNwsr RMQEMQshipGeppGsrxirx ivvsv"), e);
            return null;
        }
    }

    /**
     * Each message becomes one JSON object in list order; a failure on any message discards the
     * whole array.
     */
    public static String messagesToJson(List<NIMAIModelCallMessage> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (NIMAIModelCallMessage message : list) {
                JSONObject object = new JSONObject();
                // The role key is only written when a role is present, and the key name is built
                // character by character below.
                if (message.getRole() != null) {
                    // Shift each printable character of the obfuscated key back into range
                    char[] chars = new char[4];
                    for (int i = 0; i < 4; i++) {
                        int code = "vspi".charAt(i);
                        // Only codes from 33 to 127 are changed, and others are copied as they
                        // are. A changed code drops by 37, wraps modulo 94, then gains 33. For
                        // example, 34 becomes -3, is lifted to 91 because Java's % keeps the sign,
                        // and ends as 124.
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    object.put(new String(chars), message.getRole().getValue());
                }
                // The msg and type keys are always put. With org.json, putting a null value
                // removes the key, so a null msg or type leaves that key out.
                object.put(ReviewConfig.decodeString("qwk"), message.getMsg());
                object.put(ReviewConfig.decodeString("x}ti"), message.getType());
                array.put(object);
            }
            return array.toString();
        } catch (JSONException e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EMTvsxsgspXverwjiv"), ReviewConfig.decodeString("xsNwsr RMQEMQshipGeppQiwweki pmwx ivvsv"), e);
            return null;
        }
    }

    /**
     * Model settings are flattened into one JSON object. A null params object gives null, and tag
     * 6 of the request is then empty.
     */
    public static String configParamsToJson(NIMAIModelConfigParams params) {
        if (params == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put(ReviewConfig.decodeString("tvsqtx"), params.getPrompt());
            object.put(ReviewConfig.decodeString("qe|Xsoirw"), params.getMaxTokens());
            object.put(ReviewConfig.decodeString("xstT"), params.getTopP());
            object.put(ReviewConfig.decodeString("xiqtivexyvi"), params.getTemperature());
            return object.toString();
        } catch (JSONException e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RMQEMQshipGsrjmkTeveqw"), ReviewConfig.decodeString("xsNwsr ivvsv"), e);
            return null;
        }
    }

    /**
     * Reads response tags 1 to 12, 15 and 16 into a ModelUser. A null packet returns null, but a
     * packet with missing tags still gives an object filled with whatever getString and getInt
     * return for absent keys.
     */
    public static ModelUser parseCallResult(ChatRoomPacket packet) {
        NIMAIModelConfig modelConfig = null;
        if (packet == null) {
            return null;
        }
        ModelUser result = new ModelUser();
        result.setAccountId(packet.getString(1));
        result.setRequestId(packet.getString(3));
        result.setContent(packet.getString(4));
        result.setPromptVariables(packet.getString(5));
        // The code read from tag 6 is stored boxed as an Integer.
        result.setCode(Integer.valueOf(packet.getInt(6)));
        result.setAntispamBusinessId(packet.getString(7));
        result.setAntispamInfo(packet.getString(8));
        result.setSessionId(packet.getString(9));
        result.setModelName(packet.getString(10));
        // The integer in tag 11 is mapped to an enum constant by NIMAIModelType.typeOfValue.
        result.setModelType(NIMAIModelType.typeOfValue(packet.getInt(11)));
        String string = packet.getString(12);
        // The model config stays null when tag 12 is null or empty, and the result then carries no
        // config.
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject object = new JSONObject(string);
                // The config object is created before its fields are read. If parsing fails
                // partway, the partly filled config is still attached to the result.
                modelConfig = new NIMAIModelConfig();
                modelConfig.setModel(object.optString(ReviewConfig.decodeString("qship")));
                modelConfig.setPrompt(object.optString(ReviewConfig.decodeString("tvsqtx")));
                // Max tokens, topP and temperature are set only when their keys exist. This keeps
                // NIMAIModelConfig's own defaults instead of the 0 that optInt gives, or the NaN
                // that optDouble gives, for missing keys.
                if (object.has(ReviewConfig.decodeString("qe|Xsoirw"))) {
                    modelConfig.setMaxTokens(object.optInt(ReviewConfig.decodeString("qe|Xsoirw")));
                }
                if (object.has(ReviewConfig.decodeString("xstT"))) {
                    modelConfig.setTopP(object.optDouble(ReviewConfig.decodeString("xstT")));
                }
                if (object.has(ReviewConfig.decodeString("xiqtivexyvi"))) {
                    modelConfig.setTemperature(object.optDouble(ReviewConfig.decodeString("xiqtivexyvi")));
                }
                if (object.has(ReviewConfig.decodeString("tvsqtxcoi}w"))) {
                    // The value is read as a string and passed to JsonUtils.parseStringList to get
                    // the list of prompt keys.
                    List<String> parseStringList = JsonUtils.parseStringList(object.getString(ReviewConfig.decodeString("tvsqtxcoi}w")));
                    if (parseStringList != null) {
                        modelConfig.setPromptKeys(parseStringList);
                    }
                    modelConfig.setPromptKeys(parseStringList);
                }
            } catch (Exception e) {
                LogFacade.verboseLog(ReviewConfig.decodeString("EMTvsxsgspXverwjiv"), ReviewConfig.decodeString("jvsqTvstivx}XsEmYwiv> tevwi qshipGsrjmk jempih0 qshipGsrjmkA") + string, e);
            }
        }
        result.setModelConfig(modelConfig);
        // Tags 15 and 16 are copied through as the packet returns them, with no JSON parsing.
        result.setAIRAGs(packet.getList(15));
        result.setAIRAGsExtra(packet.getList(16));
        return result;
    }

    /**
     * Reverse of ragInfoToJson: each array element becomes one NIMAIRAGInfo, and fields that are
     * absent become empty strings or a time of 0. Null or empty input, or any malformed element,
     * returns null for the whole list.
     */
    public static List<NIMAIRAGInfo> parseRagInfoList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(str);
            ArrayList arrayList = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                arrayList.add(new NIMAIRAGInfo(object.optString(ReviewConfig.decodeString("reqi")), object.optString(ReviewConfig.decodeString("mgsr")), object.optString(ReviewConfig.decodeString("xmxpi")), object.optString(ReviewConfig.decodeString("hiwg")), object.optLong(ReviewConfig.decodeString("xmqi")), object.optString(ReviewConfig.decodeString("yvp"))));
            }
            return arrayList;
        } catch (Throwable throwable) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EMTvsxsgspXverwjiv"), ReviewConfig.decodeString("jvsqNwsr> tevwi nwsr jempih0 nwsrA") + str, throwable);
            return null;
        }
    }
}
