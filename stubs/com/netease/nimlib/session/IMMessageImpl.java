// Stand-in for the IM SDK's message class com.netease.nimlib.session.IMMessageImpl (the SDK is not
// served in a usable version): the message that MessageBuilder makes and MsgDBHelper keeps. Its
// JSON form (toJson/fromJson) is what the stand-in's session list carries as a last message.
package com.netease.nimlib.session;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.local.Attachments;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements IMMessage {
    private long messageId;
    private long serverId;
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private MsgTypeEnum msgType = MsgTypeEnum.text;
    private String content;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private long time = System.currentTimeMillis();
    private transient MsgAttachment attachment;
    private String attachStr;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private CustomMessageConfig config;
    private int subtype;
    private int fromClientType;
    private String callbackExtension;
    private MemberPushOption memberPushOption;

    /** The store's row id; 0 until the message is stored. */
    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption option) {
        this.memberPushOption = option;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /** The sender's name as the app's user info provider gives it, or null when it has none. */
    public String getFromNick() {
        SDKOptions options = SdkContext.getOptions();
        UserInfoProvider provider = options == null ? null : options.userInfoProvider;
        UserInfo info = provider == null || fromAccount == null ? null : provider.getUserInfo(fromAccount);
        return info == null ? null : info.getName();
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The attachment, parsed from its JSON on first use when the message came as text. */
    @Override
    public MsgAttachment getAttachment() {
        if (attachment == null && attachStr != null) {
            attachment = Attachments.parse(msgType, attachStr);
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = attachment == null ? null : attachment.toJson(false);
    }

    @Override
    public String getAttachStr() {
        if (attachment != null) {
            return attachment.toJson(false);
        }
        return attachStr;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
        this.attachment = null;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public int getFromClientType() {
        return fromClientType;
    }

    public void setFromClientType(int fromClientType) {
        this.fromClientType = fromClientType;
    }

    @Override
    public String getCallbackExtension() {
        return callbackExtension;
    }

    public void setCallbackExtension(String callbackExtension) {
        this.callbackExtension = callbackExtension;
    }

    /** The message as JSON: the fields that travel with it, the attachment as its JSON text. */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            json.put("sessionId", sessionId);
            json.put("sessionType", sessionType.getValue());
            json.put("msgType", msgType.getValue());
            json.put("content", content);
            json.put("fromAccount", fromAccount);
            json.put("direct", direct.getValue());
            json.put("status", status.getValue());
            json.put("time", time);
            json.put("attach", getAttachStr());
            json.put("subtype", subtype);
            json.put("fromClientType", fromClientType);
            json.put("callbackExtension", callbackExtension);
            json.put("pushContent", pushContent);
            if (remoteExtension != null) {
                json.put("remoteExtension", new JSONObject(remoteExtension));
            }
            if (pushPayload != null) {
                json.put("pushPayload", new JSONObject(pushPayload));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The message that toJson wrote; null when the text is not such JSON. */
    public static IMMessageImpl fromJson(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            IMMessageImpl message = new IMMessageImpl();
            message.uuid = json.optString("uuid", message.uuid);
            message.sessionId = json.optString("sessionId", null);
            message.sessionType = SessionTypeEnum.typeOfValue(json.optInt("sessionType", 0));
            message.msgType = MsgTypeEnum.typeOfValue(json.optInt("msgType", 0));
            message.content = json.optString("content", null);
            message.fromAccount = json.optString("fromAccount", null);
            message.direct = MsgDirectionEnum.directionOfValue(json.optInt("direct", 0));
            message.status = MsgStatusEnum.statusOfValue(json.optInt("status", MsgStatusEnum.success.getValue()));
            message.time = json.optLong("time", message.time);
            message.attachStr = json.optString("attach", null);
            message.subtype = json.optInt("subtype", 0);
            message.fromClientType = json.optInt("fromClientType", 0);
            message.callbackExtension = json.optString("callbackExtension", null);
            message.pushContent = json.optString("pushContent", null);
            message.remoteExtension = toMap(json.optJSONObject("remoteExtension"));
            message.pushPayload = toMap(json.optJSONObject("pushPayload"));
            return message;
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
