/*
 * Owns one ConnectionSession per room id and drives its lifecycle. startSession connects with an
 * address from ChatRoomLinkManager, or, when none is valid, requests a token whose 200 result
 * re-enters startSession. Each session reports packets, errors and closes through the callback
 * from createCallback, which forwards them to the single SessionListener and updates
 * ChatRoomLinkManager: error code 2 drops the stored link client, and a close cancels it. The
 * sessions map is the shared state, and most methods synchronize on it. Outgoing envelopes are
 * routed by room id through findSession's packet check.
 */
package com.netease.nimlib.chatroom;

import app.strings.ReviewConfig;

import android.os.SystemClock;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.ipc.session.IpcEnvelope;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.ConnectionSession;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.report.NetworkTimingReporter;
import com.netease.nimlib.report.RequestTracker;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChatRoomSessionManager {
    /**
     * Keyed by room id, with at most one session per room; guarded by synchronized(sessions) in
     * most methods.
     */
    private final HashMap<String, ConnectionSession> sessions = new HashMap<>();
    /**
     * Set once by the constructor; every use checks it for null first.
     */
    private SessionListener listener;

    public interface SessionListener {
        void onPacketReceived(BaseResponse.Result result);

        /**
         * Also called with code 1 by requestLink before a token request, and with the session's
         * error code by onError.
         */
        void onSessionConnected(String roomId, int code);

        void onSessionFailed(String roomId, int code);
    }

    public ChatRoomSessionManager(SessionListener listener) {
        this.listener = listener;
    }

    public boolean hasSessions() {
        // Reads the map without taking its lock.
        return !this.sessions.isEmpty();
    }

    /**
     * The keys are copied under the lock, so callers can iterate the result while sessions change.
     */
    public List<String> getSessionKeys() {
        ArrayList<String> arrayList = new ArrayList<>();
        synchronized (sessions) {
            arrayList.addAll(sessions.keySet());
        }
        return arrayList;
    }

    /**
     * The session is stopped outside the lock, then removed and closed inside it. An unknown room
     * only performs the lookup.
     */
    public void removeSession(String roomId) {
        stopSession(roomId);
        synchronized (sessions) {
            ConnectionSession session = sessions.remove(roomId);
            if (session != null) {
                session.close();
                Logger.info(ReviewConfig.decodeString("uymx vssq pmro ") + roomId + ReviewConfig.decodeString("0 xsxep vssq pmrow gsyrx mw ") + sessions.size());
            }
        }
    }

    public void removeSessions(List<String> list) {
        // A null or empty list returns before any lock is taken.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Every listed session is stopped first, then each is removed and closed, with one log
        // line per closed room and a final total count.
        stopSessions(list);
        synchronized (sessions) {
            for (String roomId : list) {
                ConnectionSession session = sessions.remove(roomId);
                if (session != null) {
                    session.close();
                    StringBuilder builder = new StringBuilder();
                    char[] chars = new char[15];
                    for (int i = 0; i < 15; i++) {
                        int ch = "uymx vssq pmro ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    Logger.info(builder.append(new String(chars)).append(roomId).toString());
                }
            }
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[26];
            for (int i = 0; i < 26; i++) {
                int ch = "xsxep vssq pmrow gsyrx mw ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(builder.append(new String(chars)).append(sessions.size()).toString());
        }
    }

    public void dispatchResponse(IpcEnvelope envelope, String roomId) {
        ConnectionSession findSession = findSession(envelope.getPacket(), roomId);
        if (findSession != null) {
            // Timing is recorded only when a session exists. Otherwise the envelope is dropped
            // after a debug log.
            NetworkTimingReporter.getInstance().recordStart(envelope);
            findSession.send(envelope);
        } else {
            LogFacade.debugLog(ReviewConfig.decodeString("PQ"), ReviewConfig.decodeString("ger rsx jmrh pmro gpmirx xs wirh"));
        }
    }

    private ConnectionSession findSession(SessionPacket packet, String roomId) {
        // A packet passes when it is type 13 with a subtype other than 1, or when PacketFilter
        // accepts it. For example, type 13 with subtype 2 passes without the filter, while subtype
        // 1 depends on PacketFilter.
        if (!(packet.getType() == 13 && packet.getSubtype() != 1) && !PacketFilter.accepts(packet)) {
            return null;
        }
        synchronized (sessions) {
            return sessions.get(roomId);
        }
    }

    private void stopSessions(List<String> list) {
        synchronized (sessions) {
            for (String roomId : list) {
                ConnectionSession session = sessions.get(roomId);
                if (session != null) {
                    session.stop();
                }
            }
        }
    }

    private void stopSession(String roomId) {
        ConnectionSession session;
        synchronized (sessions) {
            session = sessions.get(roomId);
        }
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Without clear, the stopped sessions stay in the map, where reconnectAll later finds them.
     */
    public void stopAllSessions(boolean clear) {
        synchronized (sessions) {
            for (ConnectionSession session : sessions.values()) {
                session.stop();
            }
            if (clear) {
                sessions.clear();
            }
        }
    }

    /**
     * Sessions are stopped but not closed before the map is emptied, unlike removeSession and
     * removeSessions.
     */
    public void closeAll() {
        synchronized (sessions) {
            for (ConnectionSession session : sessions.values()) {
                session.stop();
            }
            sessions.clear();
            char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int ch = "uymx epp vssq pmrow".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(new String(chars));
        }
    }

    public void reconnectAll() {
        // The size check reads the map without the lock, and returns early when there is nothing
        // to reconnect.
        if (this.sessions.size() == 0) {
            return;
        }
        synchronized (sessions) {
            String decodeString;
            // The label used in the log lines is picked by CoreSwitch.getMode, with IM mode and
            // every other mode getting different text.
            if (CoreSwitch.getMode() == ModeCode.IM) {
                char[] chars = new char[11];
                for (int i = 0; i < 11; i++) {
                    int ch = "WHO pskmrih".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        // Printable codes are moved back by 37 and wrapped into 94 values. For
                        // example, 34 becomes -3, then 91, then 124 after adding 33.
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                decodeString = new String(chars);
            } else {
                char[] chars = new char[17];
                for (int i = 0; i < 17; i++) {
                    int ch = "rix{svo ezempefpi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                decodeString = new String(chars);
            }
            for (Map.Entry<String, ConnectionSession> entry : this.sessions.entrySet()) {
                String key = entry.getKey();
                // Active sessions are left untouched. Inactive ones are stopped, a tracking record
                // is started, and they reconnect with a stored address or request a new token.
                if (entry.getValue().isActive()) {
                    Logger.info(ReviewConfig.decodeString("rs riih xs vigsrrigx vssq pmro ejxiv") + decodeString + ReviewConfig.decodeString("0 ew pmro mw ep{e}w gsrrigxih0 vssq mhA") + key);
                } else {
                    Logger.info(ReviewConfig.decodeString("vigsrrigx vssq pmro ejxiv ") + decodeString + ReviewConfig.decodeString("0 vssq mhA") + key);
                    entry.getValue().stop();
                    EnterChatRoomData enterData = ChatRoomSessionCache.getInstance().getEnterData(key);
                    // The account is null when no enter data is cached for the room.
                    RequestTracker.getInstance().startRecord(key, enterData == null ? null : enterData.getAccount(), true);
                    LbsAddress selectLink = ChatRoomLinkManager.getInstance().selectLink(key);
                    if (selectLink != null && selectLink.isValid()) {
                        Logger.info(ReviewConfig.decodeString("vigsrrigx vssq pmro ") + key + ReviewConfig.decodeString("0 ehhviwwA") + selectLink.toString() + ReviewConfig.decodeString("0 xsxep vssq pmrow gsyrx mw ") + this.sessions.size());
                        entry.getValue().connect(selectLink);
                    } else {
                        requestLink(key, ChatRoomSessionCache.getInstance().isIndependentMode(key), ChatRoomSessionCache.getInstance().getAppKey(key));
                    }
                }
            }
        }
    }

    /**
     * Returns true when it falls back to a token request, which means a request was started, not
     * that a connection exists. Otherwise any old session for the room is removed before the new
     * one is stored, and connect's result is returned. independent is used only for the token
     * request.
     */
    public boolean startSession(String roomId, boolean independent, String appKey) {
        LbsAddress selectLink = ChatRoomLinkManager.getInstance().selectLink(roomId);
        if (selectLink == null || !selectLink.isValid()) {
            requestLink(roomId, independent, appKey);
            return true;
        }
        removeSession(roomId);
        ConnectionSession session = new ConnectionSession(createCallback(roomId), ConnectionSession.Mode.DEFAULT, roomId, appKey);
        synchronized (sessions) {
            this.sessions.put(roomId, session);
            Logger.info(ReviewConfig.decodeString("gsrrigx vssq pmro ") + roomId + ReviewConfig.decodeString("0 ehhviwwA") + selectLink.toString() + ReviewConfig.decodeString("0 xsxep vssq pmrow gsyrx mw ") + this.sessions.size());
        }
        return session.connect(selectLink);
    }

    /**
     * Applies the suspended flag to every session; any Throwable is caught and only logged.
     */
    public void updateSessions(boolean suspended) {
        try {
            synchronized (sessions) {
                for (ConnectionSession session : this.sessions.values()) {
                    session.setSuspended(suspended);
                }
            }
        } catch (Throwable th) {
            LogFacade.verboseLog(ReviewConfig.decodeString("PQ"), ReviewConfig.decodeString("wixEttJsvikvsyrh jempih"), th);
        }
    }

    public String getFirstSessionKey() {
        // The size check is unlocked, so the copied key list is checked again in case sessions
        // were removed in between. HashMap order is unspecified, so which key comes first is
        // arbitrary.
        if (!hasSessions()) {
            return null;
        }
        List<String> sessionKeys = getSessionKeys();
        if (sessionKeys.isEmpty()) {
            return null;
        }
        return sessionKeys.get(0);
    }

    private void requestLink(String roomId, boolean independent, String appKey) {
        SessionListener sessionListener = this.listener;
        if (sessionListener != null) {
            // The listener hears code 1 before the token request is made.
            sessionListener.onSessionConnected(roomId, 1);
        }
        ChatRoomLinkManager.getInstance().requestToken(roomId, code -> onSessionResult(roomId, appKey, code), independent);
    }

    private void onSessionResult(String roomId, String appKey, int code) {
        // On 200 the session is started with independent set to false, so if the address is still
        // invalid the next token request takes the packet path. Any other code is logged and
        // reported through onSessionFailed.
        if (code == 200) {
            startSession(roomId, false, appKey);
            return;
        }
        Logger.info(ReviewConfig.decodeString("viuyiwx vssq pmro mt ehhviwwiw jempih0 viwGshiA") + code + ReviewConfig.decodeString("0 vssq mhA") + roomId);
        SessionListener sessionListener = this.listener;
        if (sessionListener != null) {
            sessionListener.onSessionFailed(roomId, code);
        }
    }

    /**
     * Each callback captures the room id it was created for.
     */
    private ConnectionSession.Callback createCallback(final String roomId) {
        return new ConnectionSession.Callback() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onResponse(BaseResponse.Result result) {
                if (ChatRoomSessionManager.this.listener != null) {
                    if (result != null) {
                        SessionPacket packet = result.packet;
                        if (packet != null) {
                            // The packet is stamped with the elapsed realtime and tagged with the
                            // room id as its token before being forwarded.
                            packet.setCreateTime(SystemClock.elapsedRealtime());
                            result.packet.setToken(roomId);
                        }
                    }
                    // The result is forwarded even when it or its packet is null.
                    ChatRoomSessionManager.this.listener.onPacketReceived(result);
                }
            }

            @Override
            public void onError(int code, Throwable th) {
                if (ChatRoomSessionManager.this.listener != null) {
                    ChatRoomSessionManager.this.listener.onSessionConnected(roomId, code);
                }
                // Code 2 drops the stored LbsRequest, so the next selectLink returns null and a
                // fresh token is requested.
                if (code == 2) {
                    ChatRoomLinkManager.getInstance().removeLinkClient(roomId);
                }
                // The session is looked up without the sessions lock.
                ConnectionSession session = ChatRoomSessionManager.this.sessions.get(roomId);
                if (session != null) {
                    RequestTracker.getInstance().updateMessage(roomId, session.getAddress());
                }
            }

            @Override
            public void onClosed() {
                // A close only cancels the room's stored LbsRequest; the session stays in the map.
                ChatRoomLinkManager.getInstance().reconnect(roomId);
            }
        };
    }
}
