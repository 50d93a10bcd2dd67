// Stand-in for the IM SDK's session-key helper under its obfuscated name (the SDK is not served in a
// usable version): session.b.c_2 and session.b.d key their per-session records by a session's type
// and id, and turn a key back into the pair. The key is ExtensionCodec's session key.
package com.netease.nimlib.session;

import android.util.Pair;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class j {
    private j() {
    }

    public static String a(SessionTypeEnum sessionType, String sessionId) {
        return ExtensionCodec.buildSessionKey(sessionId, sessionType.getValue());
    }

    /** The (type, id) pair of a key from a; null when the key is not one. */
    public static Pair<SessionTypeEnum, String> d(String key) {
        Pair<String, Integer> parts = ExtensionCodec.parseSessionKey(key);
        if (parts == null) {
            return null;
        }
        return new Pair<>(SessionTypeEnum.typeOfValue(parts.second), parts.first);
    }
}
