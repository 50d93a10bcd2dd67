// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// message service. There is no IM server: a message sent is stored and marked sent, its status
// and recent contact go to the observers, and history queries return it. This process is the
// receiving end of what is addressed to its own logged-in account: such messages come back to the
// receive observers as received ones. A custom notification has no store; it is handed to this
// process's notification observers.
package com.netease.nimlib.local;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class LocalMsgService implements MsgService {
    /** Code of a send made while no account is logged in: no link to send over. */
    public static final int CODE_NOT_LOGGED_IN = 408;
    private static final AtomicLong SERVER_IDS = new AtomicLong();

    private volatile IMMessageFilter filter;
    private static volatile String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private static volatile SessionTypeEnum chattingType = SessionTypeEnum.None;

    /** The session open on screen, as setChattingAccount set it. */
    public static String getChattingAccount() {
        return chattingAccount;
    }

    public static SessionTypeEnum getChattingType() {
        return chattingType;
    }

    /**
     * The resend flag is not read, so a retry is handled exactly like a first send. The SDK takes
     * true to mean the message is being resent after its send failed.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String account = SdkContext.getAccount();
        if (message.getFromAccount() == null && message instanceof IMMessageImpl) {
            ((IMMessageImpl) message).setFromAccount(account);
        }
        boolean online = account != null && LocalAuthService.isLoggedIn();
        message.setStatus(online ? MsgStatusEnum.success : MsgStatusEnum.fail);
        if (online && message instanceof IMMessageImpl) {
            // The id that the server would give the message it takes.
            ((IMMessageImpl) message).setServerId(SERVER_IDS.incrementAndGet());
        }
        MsgDBHelper.saveMessage(message);
        RecentContact contact = MsgDBHelper.updateRecent(message, false);
        ServiceObserverNotifier.notifyMessageStatus(message);
        ServiceObserverNotifier.notifyRecentContacts(Collections.singletonList(contact));
        if (!online) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (message.getSessionType() == SessionTypeEnum.P2P && account.equals(message.getSessionId())) {
            IMMessageImpl copy = IMMessageImpl.fromJson(((IMMessageImpl) message).toJson());
            copy.setConfig(message.getConfig());
            receive(copy);
        }
        return LocalFuture.succeeded(null);
    }

    /** A message arriving for this account: filtered, stored as received, handed to the observers. */
    private void receive(IMMessageImpl message) {
        IMMessageFilter messageFilter = filter;
        if (messageFilter != null && messageFilter.shouldIgnore(message)) {
            return;
        }
        message.setUuid(message.getUuid() + "-in");
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        MsgDBHelper.saveMessage(message);
        boolean open = message.getSessionId().equals(chattingAccount) && message.getSessionType() == chattingType;
        boolean counts = message.getConfig() == null || message.getConfig().enableUnreadCount;
        RecentContact contact = MsgDBHelper.updateRecent(message, counts && !open);
        ServiceObserverNotifier.notifyReceiveMessage(Collections.singletonList(message));
        ServiceObserverNotifier.notifyRecentContacts(Collections.singletonList(contact));
    }

    @Override
    public void sendCustomNotification(CustomNotification notification) {
        if (notification.getFromAccount() == null) {
            notification.setFromAccount(SdkContext.getAccount());
        }
        if (notification.getTime() == 0) {
            notification.setTime(System.currentTimeMillis());
        }
        ServiceObserverNotifier.notifyCustomNotification(notification);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        MsgDBHelper.saveMessage(message);
        RecentContact contact = MsgDBHelper.updateRecent(message, false);
        if (notify) {
            ServiceObserverNotifier.notifyRecentContacts(Collections.singletonList(contact));
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        if (MsgDBHelper.queryMessageByUuid(message.getUuid()) != null) {
            MsgDBHelper.saveMessage(message);
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        if (MsgDBHelper.queryMessageByUuid(message.getUuid()) != null) {
            MsgDBHelper.saveMessage(message);
            ServiceObserverNotifier.notifyMessageStatus(message);
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> all = MsgDBHelper.querySessionMessages(account, sessionType);
        int end = (int) Math.max(0, all.size() - offset);
        int start = Math.max(0, end - limit);
        return LocalFuture.succeeded(new ArrayList<>(all.subList(start, end)));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, Long anchorTime, int limit) {
        long before = anchorTime == null || anchorTime <= 0 ? Long.MAX_VALUE : anchorTime;
        List<IMMessage> all = MsgDBHelper.queryMessagesByType(type, before);
        return LocalFuture.succeeded(new ArrayList<>(all.subList(Math.max(0, all.size() - limit), all.size())));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return LocalFuture.succeeded(MsgDBHelper.queryMessagesByUuid(uuids));
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return MsgDBHelper.queryMessagesByUuid(uuids);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> all = MsgDBHelper.querySessionMessages(account, sessionType);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return LocalFuture.succeeded(MsgDBHelper.queryRecentContacts());
    }

    /**
     * The SDK fetches this session list from the IM server. Here it is built from the local recent
     * contacts, and hasMore is not read.
     */
    @Override
    public InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, Long maxTimestamp, Integer needLastMsg, Integer limit, Integer hasMore) {
        List<RecentSession> sessions = new ArrayList<>();
        for (RecentContact contact : MsgDBHelper.queryRecentContacts()) {
            long time = contact.getTime();
            if (time <= minTimestamp || (maxTimestamp != null && maxTimestamp > 0 && time > maxTimestamp)) {
                continue;
            }
            if (limit != null && sessions.size() >= limit) {
                break;
            }
            IMMessage last = ((LocalRecentContact) contact).getLastMessage();
            String lastMsg = needLastMsg != null && needLastMsg == 1 && last instanceof IMMessageImpl
                    ? ((IMMessageImpl) last).toJson() : null;
            sessions.add(new RecentSession(MsgDBHelper.sessionKey(contact), lastMsg));
        }
        return LocalFuture.succeeded(new RecentSessionList(sessions));
    }

    @Override
    public RecentContact createEmptyRecentContact(String account, SessionTypeEnum sessionType, long tag, long time, boolean needNotify) {
        RecentContact contact = MsgDBHelper.createEmptyRecentContact(account, sessionType, tag, time);
        if (needNotify) {
            ServiceObserverNotifier.notifyRecentContacts(Collections.singletonList(contact));
        }
        return contact;
    }

    @Override
    public void updateRecentByMessage(IMMessage message, boolean needNotify) {
        if (message == null) {
            return;
        }
        RecentContact contact = MsgDBHelper.updateRecent(message, false);
        if (needNotify) {
            ServiceObserverNotifier.notifyRecentContacts(Collections.singletonList(contact));
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        MsgDBHelper.deleteMessage(message.getUuid());
    }

    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        MsgDBHelper.deleteMessage(message.getUuid());
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        MsgDBHelper.clearSessionMessages(account, sessionType);
    }

    @Override
    public void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync) {
        // The server's history of this stand-in is the local store.
        MsgDBHelper.clearSessionMessages(account, sessionType);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        LocalRecentContact contact = MsgDBHelper.queryRecentContact(account, sessionType);
        if (contact != null && contact.getUnreadCount() != 0) {
            contact.setUnreadCount(0);
            ServiceObserverNotifier.notifyRecentContacts(Collections.singletonList(contact));
        }
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        RecentContact contact = MsgDBHelper.deleteRecentContact(account, sessionType);
        if (contact != null) {
            ServiceObserverNotifier.notifyRecentContactDeleted(contact);
        }
    }

    @Override
    public void deleteMySession(String[] sessionKeys) {
        for (String key : sessionKeys) {
            RecentContact contact = MsgDBHelper.deleteRecentContact(key);
            if (contact != null) {
                ServiceObserverNotifier.notifyRecentContactDeleted(contact);
            }
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        chattingType = sessionType == null ? SessionTypeEnum.None : sessionType;
        if (!MSG_CHATTING_ACCOUNT_NONE.equals(chattingAccount)) {
            clearUnreadCount(chattingAccount, chattingType);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        Attachments.setCustomParser(parser);
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter messageFilter) {
        filter = messageFilter;
    }
}
