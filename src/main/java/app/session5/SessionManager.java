/*
 * Process-wide cache of SessionItem objects keyed by session id, plus a map of Boolean state
 * flows. getEntry creates an item on first use with the shared UserStatusManager, and buildKey
 * forms keys that start with the current user's uid. clear resets every cached item, removes its
 * observer from UserInfoRepository, and empties both maps.
 */
package app.session5;

import logging.Logger;
import app.block.UserInfoRepository;
import app.strings.ReviewConfig;
import app.user.UserRepository;
import app.user.UserStatusManager;

import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.GlideOptionsFactory;

public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    /**
     * One instance shared by every SessionItem that getEntry creates.
     */
    public static final UserStatusManager mutex = new UserStatusManager();
    /** 会话池：按会话key缓存条目 */
    public static final ConcurrentHashMap<String, SessionItem> entries = new ConcurrentHashMap();
    public static final ConcurrentHashMap<String, MutableStateFlow<Boolean>> flows = new ConcurrentHashMap();
    //region ==================== 会话key ====================
    public static String buildKey(String id) {
        StringBuilder sb = new StringBuilder();
        UserProperties userInfo2 = UserRepository.getUserInfo2();
        // With no signed-in user, append writes the text "null" first. For example, uid "u1" and
        // id "42" give "u142" before the suffix.
        StringBuilder keyBuilder = sb.append(userInfo2 != null ? userInfo2.getUid() : null).append(id);
        // 逐字符还原移位后的文本
        char[] chars = new char[22];
        for (int i = 0; i < 22; i++) {
            int c = "gercglexcuymgocqiwweki".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // The shifted suffix chars and the builder go to charsToBuilder, and its string is
        // returned as the key.
        return GlideOptionsFactory.charsToBuilder(chars, keyBuilder);
    }

    public static SessionItem getEntry(final String sessionId) {
        SessionItem entry = entries.get(sessionId);
        if (entry == null) {
            entry = new SessionItem(sessionId, mutex);
            // When two threads race here, putIfAbsent keeps the first item stored. The other
            // thread drops its own item and returns the stored one, so all callers share one item
            // per id.
            SessionItem existing = entries.putIfAbsent(sessionId, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return entry;
    }
    /** The item for sessionId, as a holder of the manager reaches it (see getEntry). */
    public final SessionItem observe(String sessionId) {
        return getEntry(sessionId);
    }
    //endregion

    public static void clear() {
        Logger.info(ReviewConfig.decodeString("GlexHexeWxsveki"), ReviewConfig.decodeString("gpiev"));
        for (SessionItem entry : entries.values()) {
            // Each item's value is reset and its observer removed before the maps are emptied, so
            // a later getEntry builds a new item.
            entry.liveData.setValue(null);
            UserInfoRepository.listeners.remove(entry.observer);
        }
        entries.clear();
        flows.clear();
    }
}
