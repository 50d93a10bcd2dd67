// Stand-in for the IM SDK's extension codec (the SDK is not served in a usable version): the
// string-keyed extension maps of messages, rooms and members travel as JSON objects, account lists
// as JSON arrays; and a session's key (its id with its type) names it among the pending
// notifications and as the session open on screen.
package com.netease.nimlib.session;

import android.util.Pair;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExtensionCodec {
    private ExtensionCodec() {
    }

    /** The map as a JSON object's text; null for a null or empty map. */
    public static String encode(Map<?, ?> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                json.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
            }
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    /** The map that a JSON object's text holds (nested objects and arrays as JSON); null when the text is empty or not an object. */
    public static Map<String, Object> decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The list as a JSON array's text. */
    public static String joinList(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    /**
     * Whether a revoke is notified: only for a message this account received, revoked by someone
     * else.
     */
    public static boolean needNotifyRevoke(RevokeMsgNotification notification) {
        IMMessage message = notification == null ? null : notification.getMessage();
        if (message == null || message.getDirect() != MsgDirectionEnum.In) {
            return false;
        }
        String account = SdkContext.getAccount();
        return account == null || !account.equals(notification.getRevokeAccount());
    }

    /** The key of a session: its id and its type's value. */
    public static String buildSessionKey(String sessionId, int sessionType) {
        return sessionId + "|" + sessionType;
    }

    /** The session id and type value a buildSessionKey key holds; null when the key has no type. */
    public static Pair<String, Integer> parseSessionKey(String key) {
        int split = key == null ? -1 : key.lastIndexOf('|');
        if (split < 0) {
            return null;
        }
        try {
            return new Pair<>(key.substring(0, split), Integer.parseInt(key.substring(split + 1)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
