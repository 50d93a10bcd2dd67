/*
 * Holds a session's type, id and timestamp and converts them to and from JSON and ChatRoomPacket
 * form. The JSON keys are rebuilt from encoded text: toJson decodes them with an inline
 * per-character loop, while fromJson passes the same encoded text to StringDecoder. Both
 * directions skip or reject incomplete data rather than throwing.
 */
package com.netease.nimlib.session.model;

import strings.StringDecoder;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONObject;

public class SessionInfo {
    private SessionTypeEnum sessionType;
    private String sessionId;
    private long time;

    public SessionInfo() {
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The type key is written only for a non-null type and the id key only for a non-empty id,
     * while the time key is always written. Any exception is printed and the partly filled object
     * is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (sessionType != null) {
                // decode the key character by character
                char[] typeKey = new char[4];
                // Same per-character loop as in ServerAddressConfig: characters 33 to 127 go
                // through DB.hW with 33, 4 and 94, a negative result is wrapped by adding 94, and
                // then 33 is added back.
                for (int i = 0; i < 4; i++) {
                    int ch = "x}ti".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    typeKey[i] = (char) ch;
                }
                json.put(new String(typeKey), sessionType.getValue());
            }
            if (!TextUtils.isEmpty(sessionId)) {
                // decode the key character by character
                char[] idKey = new char[6];
                for (int i = 0; i < 6; i++) {
                    int ch = "xevkix".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    idKey[i] = (char) ch;
                }
                json.put(new String(idKey), sessionId);
            }
            // decode the key character by character
            char[] timeKey = new char[9];
            for (int i = 0; i < 9; i++) {
                int ch = "xmqiwxeqt".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                timeKey[i] = (char) ch;
            }
            json.put(new String(timeKey), time);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * time is a boxed Long unboxed into a long field, so passing null throws a
     * NullPointerException.
     */
    public SessionInfo(SessionTypeEnum sessionType, String sessionId, Long time) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.time = time;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ChatRoomPacket toPacket() {
        ChatRoomPacket packet = new ChatRoomPacket();
        // A packet is filled only when both id and type are set; otherwise an empty packet is
        // returned. The type goes out as 1 for Team and 0 for every other type, so only the Team
        // distinction survives.
        if (!TextUtils.isEmpty(sessionId) && sessionType != null) {
            packet.put(1, (sessionType == SessionTypeEnum.Team) ? 1 : 0);
            packet.put(2, sessionId);
            packet.put(3, time);
        }
        return packet;
    }

    public static SessionInfo fromPacket(ChatRoomPacket packet) {
        if (packet == null) return null;

        SessionInfo info = new SessionInfo();
        if (packet.has(1)) {
            info.setSessionType(SessionTypeEnum.typeOfValue(packet.getInteger(1)));
        }
        if (packet.has(2)) {
            info.setSessionId(packet.getString(2));
        }
        // Time is read without a has(3) check, unlike the type and id.
        info.setTime(packet.getLong(3));
        return info;
    }

    public static SessionInfo fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        try {
            // All three keys must be present, or null is returned before any value is read.
            if (!jsonObject.has(StringDecoder.decode("x}ti"))) {
                return null;
            }
            if (!jsonObject.has(StringDecoder.decode("xevkix"))) {
                return null;
            }
            if (!jsonObject.has(StringDecoder.decode("xmqiwxeqt"))) {
                return null;
            }
            int sessionType = jsonObject.getInt(StringDecoder.decode("x}ti"));
            // Only a type equal to P2P's value or Team's value is accepted; any other number gives
            // null.
            SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
            if (sessionTypeEnum.getValue() != sessionType) {
                sessionTypeEnum = SessionTypeEnum.Team;
                if (sessionTypeEnum.getValue() != sessionType) {
                    return null;
                }
            }
            // optString and optLong return defaults instead of throwing: an empty id gives null,
            // while a time that cannot be read as a number becomes 0 and still yields a session.
            String sessionId = jsonObject.optString(StringDecoder.decode("xevkix"));
            if (TextUtils.isEmpty(sessionId)) {
                return null;
            }
            long time = jsonObject.optLong(StringDecoder.decode("xmqiwxeqt"));
            return new SessionInfo(sessionTypeEnum, sessionId, time);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
