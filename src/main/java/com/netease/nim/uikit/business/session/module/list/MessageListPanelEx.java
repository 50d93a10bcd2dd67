// Stand-in for the IM UI kit's chat message list MessageListPanelEx
// (com.netease.nim.uikit.business.session.module.list), which no registry serves, with the
// callbacks this app adds: loads the chat's history page by page from the SDK's MsgService (older
// pages when the list is scrolled to its top), hands a saved draft back to the screen, shows new,
// sent and updated messages as they come, and tells its listeners after each change. The list keeps
// only what ChatMessageFilter lets through; new incoming items pass the screen's MessageFilter first.
package com.netease.nim.uikit.business.session.module.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.filter.ChatMessageFilter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageListPanelEx {
    private static final int PAGE_SIZE = 20;

    /** Hears the first page before (onLoadPre) and after (onLoad) it is shown. */
    public interface FirstLoadCallback {
        void onLoadPre(List<IMMessage> messages);

        void onLoad(List<IMMessage> messages);
    }

    /** Hears the whole list after each change. */
    public interface MsgLoadCallback {
        void onMsgLoad(List<IMMessage> messages);
    }

    /** May drop items from newItems (in place) before they join items. */
    public interface MessageFilter {
        void onFilter(List<IMMessage> items, List<IMMessage> newItems);
    }

    private final Container container;
    private final RecyclerView recyclerView;
    private final IMMessage anchor;
    private final boolean remote;
    private final boolean recordOnly;
    private final MessageFilter messageFilter;
    private final ChatScreenType screenType;
    private final Runnable onPageLoaded;
    private final Runnable onListTouched;
    private final FilterList<IMMessage> msgList = new FilterList<>(ChatMessageFilter.INSTANCE);
    private final MsgAdapter adapter;
    private final List<MsgLoadCallback> msgLoadCallbacks = new CopyOnWriteArrayList<>();
    private FirstLoadCallback firstLoadCallback;
    private int loadedCount;
    private boolean firstLoaded;
    private boolean destroyed;

    private final Observer<List<IMMessage>> incomingObserver = this::onIncomingMessage;
    private final Observer<IMMessage> statusObserver = this::onMsgUpdate;
    private final NimUIKit.UserInfoObserver userInfoObserver = accounts -> refresh();

    /**
     * anchor: show history up to this message (null: the newest); remote: the history is asked for
     * again on each page; recordOnly: history only, no new messages are taken in. onPageLoaded runs
     * after each page is shown, onListTouched when the user touches the list.
     */
    public MessageListPanelEx(Container container, RecyclerView recyclerView, IMMessage anchor, boolean remote,
                              boolean recordOnly, MessageFilter messageFilter, MsgAdapter.ViewHolderEventListener eventListener,
                              ChatScreenType screenType, IMsgViewHolderFactory factory, Runnable onPageLoaded,
                              Runnable onListTouched) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.anchor = anchor;
        this.remote = remote;
        this.recordOnly = recordOnly;
        this.messageFilter = messageFilter;
        this.screenType = screenType;
        this.onPageLoaded = onPageLoaded;
        this.onListTouched = onListTouched;
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(recyclerView, msgList, container, factory, eventListener);
        adapter.setOnFetchMoreListener(this::loadOlder);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener((v, event) -> {
            container.proxy.shouldCollapseInputPanel(true);
            if (this.onListTouched != null) {
                this.onListTouched.run();
            }
            return false;
        });
        MessageListRecyclerViewLayoutScrollFixer.fix(adapter, recyclerView);
        if (!recordOnly) {
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            observe.observeReceiveMessage(incomingObserver, true);
            observe.observeMsgStatus(statusObserver, true);
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        loadMessage();
    }

    /** The shown messages, oldest first. */
    public List<IMMessage> getMsgList() {
        return msgList;
    }

    public IMMessage getLatestMessage() {
        return msgList.isEmpty() ? null : msgList.get(msgList.size() - 1);
    }

    public ChatScreenType getScreenType() {
        return screenType;
    }

    public void setFirstLoadCallBack(FirstLoadCallback callback) {
        this.firstLoadCallback = callback;
    }

    public void addMsgLoadCallback(MsgLoadCallback callback) {
        msgLoadCallbacks.add(callback);
    }

    public void removeMsgLoadCallback(MsgLoadCallback callback) {
        msgLoadCallbacks.remove(callback);
    }

    /** (Re)loads the newest page of the chat, or the page that ends at the anchor. */
    public void loadMessage() {
        loadedCount = 0;
        query(page -> {
            List<IMMessage> shown = takeDraft(page);
            if (anchor != null) {
                int at = indexOfUuid(shown, anchor.getUuid());
                if (at >= 0) {
                    shown = new ArrayList<>(shown.subList(0, at + 1));
                }
            }
            if (!firstLoaded && firstLoadCallback != null) {
                firstLoadCallback.onLoadPre(shown);
            }
            msgList.clear();
            msgList.addAll(shown);
            adapter.notifyDataSetChanged();
            scrollToBottom();
            if (!firstLoaded) {
                firstLoaded = true;
                if (firstLoadCallback != null) {
                    firstLoadCallback.onLoad(msgList);
                }
            }
            pageLoaded();
        });
    }

    public void onMsgSend(IMMessage message) {
        if (message == null || indexOfUuid(msgList, message.getUuid()) >= 0) {
            return;
        }
        int before = msgList.size();
        msgList.add(message);
        if (msgList.size() > before) {
            adapter.notifyItemInserted(before);
            scrollToBottom();
            changed();
        }
    }

    public void onMsgUpdate(IMMessage message) {
        if (message == null) {
            return;
        }
        int index = indexOfUuid(msgList, message.getUuid());
        if (index >= 0) {
            msgList.set(index, message);
            adapter.notifyItemChanged(index);
            changed();
        }
    }

    /** Removes message from the list; relocate also deletes it from the local history. */
    public void deleteItem(IMMessage message, boolean relocate) {
        int index = message == null ? -1 : indexOfUuid(msgList, message.getUuid());
        if (index < 0) {
            return;
        }
        msgList.remove(index);
        adapter.notifyItemRemoved(index);
        if (relocate) {
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        }
        changed();
    }

    public void deleteItems(List<IMMessage> messages, boolean relocate) {
        if (messages == null) {
            return;
        }
        for (IMMessage message : new ArrayList<>(messages)) {
            deleteItem(message, relocate);
        }
    }

    public void scrollToBottom() {
        recyclerView.post(() -> aK(this));
    }

    /** Scrolls at once to the newest message (what scrollToBottom posts). */
    public static void aK(MessageListPanelEx panel) {
        int bottom = panel.adapter.getBottomDataPosition();
        if (bottom >= 0) {
            panel.recyclerView.scrollToPosition(bottom);
        }
    }

    /** Leaving the chat: what was shown counts as read. */
    public void onPause() {
        NIMClient.getService(MsgService.class).clearUnreadCount(container.account, container.sessionType);
    }

    public void onDestroy() {
        destroyed = true;
        if (!recordOnly) {
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            observe.observeReceiveMessage(incomingObserver, false);
            observe.observeMsgStatus(statusObserver, false);
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        msgLoadCallbacks.clear();
    }

    private void loadOlder() {
        query(page -> {
            if (page.isEmpty()) {
                adapter.fetchMoreEnd();
                return;
            }
            List<IMMessage> shown = takeDraft(page);
            FilterList<IMMessage> kept = new FilterList<>(ChatMessageFilter.INSTANCE);
            kept.addAll(shown);
            msgList.addAll(0, kept);
            adapter.fetchMoreComplete(new ArrayList<>());
            adapter.notifyItemRangeInserted(0, kept.size());
            pageLoaded();
        });
    }

    private interface PageHandler {
        void onPage(List<IMMessage> page);
    }

    /** The next older page after the loadedCount newest messages. */
    private void query(PageHandler handler) {
        NIMClient.getService(MsgService.class)
                .queryMessageList(container.account, container.sessionType, remote ? 0 : loadedCount, remote ? loadedCount + PAGE_SIZE : PAGE_SIZE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> result) {
                        if (destroyed) {
                            return;
                        }
                        List<IMMessage> page = result != null ? result : new ArrayList<>();
                        if (remote) {
                            page = new ArrayList<>(page.subList(0, Math.max(0, page.size() - loadedCount)));
                        }
                        loadedCount += page.size();
                        handler.onPage(page);
                    }

                    @Override
                    public void onFailed(int code) {
                        adapter.fetchMoreComplete(null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        adapter.fetchMoreComplete(null);
                    }
                });
    }

    /** A draft of this chat goes back to the screen and is not shown in the list. */
    private List<IMMessage> takeDraft(List<IMMessage> page) {
        List<IMMessage> shown = new ArrayList<>(page);
        Iterator<IMMessage> it = shown.iterator();
        while (it.hasNext()) {
            IMMessage message = it.next();
            if (message.getStatus() == MsgStatusEnum.draft) {
                it.remove();
                container.proxy.onFindMessageDraft(message);
            }
        }
        return shown;
    }

    /** New messages of this chat join the list (the panel observes them; the chat screen hands them on too). */
    public void onIncomingMessage(List<IMMessage> messages) {
        if (messages == null) {
            return;
        }
        List<IMMessage> newItems = new ArrayList<>();
        for (IMMessage message : messages) {
            if (container.account != null && container.account.equals(message.getSessionId())
                    && message.getSessionType() == container.sessionType
                    && indexOfUuid(msgList, message.getUuid()) < 0) {
                newItems.add(message);
            }
        }
        if (messageFilter != null) {
            messageFilter.onFilter(msgList, newItems);
        }
        if (newItems.isEmpty()) {
            return;
        }
        int before = msgList.size();
        msgList.addAll(newItems);
        if (msgList.size() > before) {
            adapter.notifyItemRangeInserted(before, msgList.size() - before);
            scrollToBottom();
            changed();
        }
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void pageLoaded() {
        if (onPageLoaded != null) {
            onPageLoaded.run();
        }
        changed();
    }

    private void changed() {
        for (MsgLoadCallback callback : msgLoadCallbacks) {
            callback.onMsgLoad(msgList);
        }
    }

    private static int indexOfUuid(List<IMMessage> messages, String uuid) {
        if (uuid == null) {
            return -1;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (uuid.equals(messages.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }
}
