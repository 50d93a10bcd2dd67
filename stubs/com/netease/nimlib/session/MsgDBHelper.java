// Stand-in for the IM SDK's message store com.netease.nimlib.session.MsgDBHelper (the SDK is not
// served in a usable version): keeps this process's messages and recent contacts in memory, for
// the stand-in's services and the SDK's parts. Nothing is put here but what was sent, received
// or saved.
package com.netease.nimlib.session;

import com.netease.nimlib.local.LocalRecentContact;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MsgDBHelper {
    private static final Map<String, IMMessage> messages = new LinkedHashMap<>();
    private static final Map<String, LocalRecentContact> recents = new LinkedHashMap<>();
    private static long nextId = 1;

    private MsgDBHelper() {
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType.name() + "|" + sessionId;
    }

    /** Stores the message, or replaces the stored one of the same uuid. */
    public static synchronized void saveMessage(IMMessage message) {
        if (message instanceof IMMessageImpl && ((IMMessageImpl) message).getMessageId() == 0) {
            ((IMMessageImpl) message).setMessageId(nextId++);
        }
        messages.put(message.getUuid(), message);
    }

    public static synchronized IMMessage queryMessageByUuid(String uuid) {
        return messages.get(uuid);
    }

    public static synchronized List<IMMessage> queryMessagesByUuid(Collection<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (String uuid : uuids) {
            IMMessage message = messages.get(uuid);
            if (message != null) {
                result.add(message);
            }
        }
        return result;
    }

    /** The messages of one session, oldest first. */
    public static synchronized List<IMMessage> querySessionMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages.values()) {
            if (message.getSessionType() == sessionType && sessionId != null && sessionId.equals(message.getSessionId())) {
                result.add(message);
            }
        }
        result.sort(Comparator.comparingLong(IMMessage::getTime));
        return result;
    }

    /** Messages of one type made before the time, oldest first. */
    public static synchronized List<IMMessage> queryMessagesByType(MsgTypeEnum type, long beforeTime) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages.values()) {
            if (message.getMsgType() == type && message.getTime() < beforeTime) {
                result.add(message);
            }
        }
        result.sort(Comparator.comparingLong(IMMessage::getTime));
        return result;
    }

    public static synchronized boolean deleteMessage(String uuid) {
        return messages.remove(uuid) != null;
    }

    public static synchronized void clearSessionMessages(String sessionId, SessionTypeEnum sessionType) {
        for (IMMessage message : querySessionMessages(sessionId, sessionType)) {
            messages.remove(message.getUuid());
        }
    }

    /**
     * Makes the message the last one of its session's recent contact, creating the contact when
     * needed; unread tells whether it adds to the unread count.
     */
    public static synchronized LocalRecentContact updateRecent(IMMessage message, boolean unread) {
        String key = key(message.getSessionId(), message.getSessionType());
        LocalRecentContact contact = recents.get(key);
        if (contact == null) {
            contact = new LocalRecentContact(message.getSessionId(), message.getSessionType());
            recents.put(key, contact);
        }
        IMMessage last = contact.getLastMessage();
        if (last == null || last.getTime() <= message.getTime() || last.getUuid().equals(message.getUuid())) {
            contact.setLastMessage(message);
        }
        if (unread) {
            contact.setUnreadCount(contact.getUnreadCount() + 1);
        }
        return contact;
    }

    /** Adds a contact without a message unless its session has one. */
    public static synchronized LocalRecentContact createEmptyRecentContact(String sessionId, SessionTypeEnum sessionType, long tag, long time) {
        return recents.computeIfAbsent(key(sessionId, sessionType), key -> new LocalRecentContact(sessionId, sessionType, tag, time));
    }

    public static synchronized LocalRecentContact queryRecentContact(String sessionId, SessionTypeEnum sessionType) {
        return recents.get(key(sessionId, sessionType));
    }

    /** The recent contacts, latest message first. */
    public static synchronized List<RecentContact> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>(recents.values());
        result.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    public static synchronized LocalRecentContact deleteRecentContact(String sessionId, SessionTypeEnum sessionType) {
        return recents.remove(key(sessionId, sessionType));
    }

    /** Drops the recent contact stored under the server's session name "Type|id". */
    public static synchronized LocalRecentContact deleteRecentContact(String sessionKey) {
        return recents.remove(sessionKey);
    }

    /** The server's name of the contact's session, "Type|id". */
    public static String sessionKey(RecentContact contact) {
        return key(contact.getContactId(), contact.getSessionType());
    }
}
