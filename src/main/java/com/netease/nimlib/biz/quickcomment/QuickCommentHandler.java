/*
 * Keeps locally stored quick comments on messages in step with the server. handleResponse routes
 * five response types: replies to the local user's own add and remove, server notifications of an
 * add or remove, and a bulk sync reply for a list of messages. Local rows change only for messages
 * found in the database whose hasPulledQuickComment is true. Every write also stamps the message's
 * quick-comment update time through updateQuickCommentTime, which rewrites the whole message row.
 * Failures reach the caller as notifyResult with null, while notifications always fire an observer
 * event even when nothing is stored.
 */
package com.netease.nimlib.biz.quickcomment;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.dispatch.BaseHandler;
import com.netease.nimlib.biz.d.message.MessageReadRequest;
import com.netease.nimlib.biz.d.message.MessageRevokeRequest;
import com.netease.nimlib.biz.request.message.QuickCommentQueryRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.list.AddQuickCommentNotify;
import com.netease.nimlib.biz.response.list.AddQuickCommentResponse;
import com.netease.nimlib.biz.e.list.ItemListPacketB;
import com.netease.nimlib.biz.response.list.RemoveQuickCommentNotify;
import com.netease.nimlib.biz.response.list.RemoveQuickCommentResponse;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageKey;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TextHelper;

/**
 * 快捷评论分发请求的处理
 */

public class QuickCommentHandler extends BaseHandler {

    @Override
    public void handleResponse(BaseResponse response) {

        // Failure ends handling here with a null result; nothing in the database is touched.
        if (!response.isSuccess()) {
            // 失败处理
            notifyResult(response, null);
            return;
        }

        // 解析返回结果，更新数据库，并通知更新时间
        if (response instanceof AddQuickCommentResponse) {// 添加快捷评论点赞
            handleQuickCommentAdd((AddQuickCommentResponse) response);
        } else if (response instanceof RemoveQuickCommentResponse) {// 删除快捷评论的点赞
            handleQuickCommentDelete((RemoveQuickCommentResponse) response);
        } else if (response instanceof AddQuickCommentNotify) {// 收到快捷评论添加通知
            handleQuickCommentOption((AddQuickCommentNotify) response);
        } else if (response instanceof RemoveQuickCommentNotify) {// 收到快捷评论删除通知
            handleQuickCommentRevoke((RemoveQuickCommentNotify) response);
        } else if (response instanceof ItemListPacketB) {// 获取快捷评论的返回结果
            handleQuickCommentSync((ItemListPacketB) response);
        }
    }

    /**
     * 处理快捷评论添加的返回结果
     */
    private void handleQuickCommentAdd(AddQuickCommentResponse response) {
        // The add reply is paired with a MessageRevokeRequest. The request supplies the message,
        // reply type and extension, while the comment time comes from the response.
        MessageRevokeRequest request = (MessageRevokeRequest) getRequest(response);
        if (request == null) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("vixvmiziViuyiwx jempih"));
            notifyResult(response, null);
            return;
        }

        long msgTime = response.getTime();
        // findMessageImpl reloads the message from the database by uuid, so the stored copy is
        // updated rather than the object held by the request.
        IMMessageImpl imMessage = findMessageImpl(request.getMessage());
        if (imMessage == null) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("ehh> qwk rsx mr hf"));
            notifyResult(response, null);
            return;
        }

        // Nothing is written unless this message's quick comments were already pulled. The caller
        // still gets null, the same value as on success, so the result alone does not show whether
        // a row was saved.
        if (!imMessage.hasPulledQuickComment()) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("ehh> w}rg uymgo gsqqirx xs irefpi xli xefpi"));
            notifyResult(response, null);
            return;
        }

        // The update time is written before the comment row. The new option names the current
        // account as author and uses the server time from the response.
        updateQuickCommentTime(imMessage, msgTime);
        QuickCommentOption option = new QuickCommentOption(SdkContext.getAccount(), request.getReplyType(), msgTime, request.getExtension());
        saveQuickComment(imMessage.getUuid(), option);
        notifyResult(response, null);
    }

    /**
     * 处理快捷评论删除的返回结果
     */
    private void handleQuickCommentDelete(RemoveQuickCommentResponse response) {

        // The delete reply is paired with a MessageReadRequest. A missing message is rejected here
        // as well, before the database lookup.
        MessageReadRequest request = (MessageReadRequest) getRequest(response);
        if (request == null || request.getMessage() == null) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("vixvmiziViuyiwx jempih"));
            notifyResult(response, null);
            return;
        }

        long msgTime = response.getTime();
        IMMessageImpl imMessage = findMessageImpl(request.getMessage());
        if (imMessage == null) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("viqszi> qwk rsx mr hf"));
            notifyResult(response, null);
            return;
        }

        if (!imMessage.hasPulledQuickComment()) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("viqszi> w}rg uymgo gsqqirx xs irefpi xli xefpi"));
            notifyResult(response, null);
            return;
        }

        updateQuickCommentTime(imMessage, msgTime);
        // Removes only the row matching this message, the current account and the requested reply
        // type, so comments by other accounts or of other types remain.
        MsgDBHelper.deleteQuickComment(imMessage.getUuid(), SdkContext.getAccount(), request.getReplyType());
        notifyResult(response, null);
    }

    /**
     * 处理快捷评论添加通知的返回结果
     */
    private void handleQuickCommentOption(AddQuickCommentNotify response) {
        ChatRoomPacket record = response.getRecord();
        ChatRoomPacket content = response.getContent();

        // HandleQuickCommentOption derives the message key and the comment option from the two
        // packets. If either is null, no local write happens, but observers are still notified
        // below.
        HandleQuickCommentOption option = new HandleQuickCommentOption(record, content);
        MessageKey key = option.getKey();
        QuickCommentOption commentOption = option.getCommentOption();
        if (key != null && commentOption != null) {
            String uuid = key.getUuid();
            // Looked up directly by the key's uuid instead of through findMessageImpl; the result
            // is cast to IMMessageImpl.
            IMMessageImpl imMessage = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
            if (imMessage != null && imMessage.hasPulledQuickComment()) {
                LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("rsxmj} ehh> qwk rsx i|mwx sv lew rsx w}rg }ix"));
                // The row is saved first, then the update time is set to the comment's own time
                // from the notification, not to a response time.
                saveQuickComment(uuid, commentOption);
                updateQuickCommentTime(imMessage, commentOption.getTime());
            }
        }
        // Observers are notified in every case, including when the message is absent locally or
        // its comments were never pulled.
        ServiceObserverNotifier.notifyQuickCommentAdd(option);
    }

    /**
     * 处理快捷评论取消的返回结果
     */
    private void handleQuickCommentRevoke(RemoveQuickCommentNotify response) {
        ChatRoomPacket record = response.getRecord();
        ChatRoomPacket content = response.getContent();

        HandleQuickCommentOption option = new HandleQuickCommentOption(record, content);
        MessageKey key = option.getKey();
        QuickCommentOption commentOption = option.getCommentOption();
        if (key != null && commentOption != null) {
            String uuid = key.getUuid();
            IMMessageImpl imMessage = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
            if (imMessage != null && imMessage.hasPulledQuickComment()) {
                LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv"), ReviewConfig.decodeString("rsxmj} viqszi> qwk rsx i|mwx sv lew rsx w}rg }ix"));
                // Unlike handleQuickCommentDelete, the removed row is the one for the
                // notification's author and reply type, not the current account.
                MsgDBHelper.deleteQuickComment(uuid, commentOption.getFromAccount(), commentOption.getReplyType());
                updateQuickCommentTime(imMessage, commentOption.getTime());
            }
        }
        // As with adds, the removal event fires whether or not anything was changed locally.
        ServiceObserverNotifier.notifyQuickCommentRemove(option);
    }

    /**
     * 处理快捷评论同步的返回结果
     */
    private void handleQuickCommentSync(ItemListPacketB response) {

        // 1、查找消息实体和关联的快捷评论列表
        List<IMMessage> messageList = getMessageList(response);
        // The messages come from the originating request, not from the response; getMessageList
        // never returns null.
        int totalCount = messageList.size();
        // Server entries keyed by message uuid; messages without an entry fall back to local data
        // below.
        HashMap<String, QuickCommentOptionWrapper> optionWrapperMap = buildQuickCommentMap(response);
        List<QuickCommentOptionWrapper> optionWrapperList = new ArrayList<>(totalCount);
        for (IMMessage message : messageList) {
            // Messages not found in the database are skipped, so the returned list can be shorter
            // than messageList.
            IMMessageImpl imMessage = findMessageImpl(message);
            if (imMessage == null) {
                continue;
            }
            String uuid = imMessage.getUuid();
            QuickCommentOptionWrapper optionWrapper = optionWrapperMap.get(uuid);
            // A modified server entry replaces local state wholesale: every row for the uuid is
            // deleted, then the server list is saved. Reversing the order would delete the rows
            // just saved.
            if (optionWrapper != null && optionWrapper.isModify()) {
                MsgDBHelper.deleteQuickComment(uuid);
                MsgDBHelper.saveQuickComment(uuid, optionWrapper.getQuickCommentList());
            } else {
                // Otherwise local rows are kept and wrapped unmodified. The time comes from the
                // server entry if present, else from the message itself. Example: no entry and a
                // stored time of 500 gives a wrapper time of 500, which is written back unchanged.
                ArrayList<QuickCommentOption> commentOptionList = MsgDBHelper.queryQuickCommentByUuid(uuid);
                long updateTime = (optionWrapper == null) ?
                        imMessage.getQuickCommentUpdateTime() : optionWrapper.getTime();
                optionWrapper = new QuickCommentOptionWrapper(imMessage.getMessageKey(),
                        commentOptionList, false, updateTime);
            }
            // 2、同步下来消息的快捷评论数据之后，更新请求的时间
            long requestTime = optionWrapper.getTime();
            // Every returned message has its update time persisted, whether its comments came from
            // the server or from the database.
            updateQuickCommentTime(imMessage, requestTime);
            optionWrapperList.add(optionWrapper);
        }
        // The list follows the order of the request's messages, minus those missing locally.
        notifyResult(response, optionWrapperList);
    }

    /**
     * 更新快捷评论时间
     */
    private void updateQuickCommentTime(IMMessageImpl imMessage, long time) {
        String tag = ReviewConfig.decodeString("UymgoGsqqirxViwtsrwiLerhpiv");
        // Logs the new time under the tag through TextHelper with a fresh builder.
        TextHelper.appendAndPrint("hs ythexi xmqi xek0 xmqiA", new StringBuilder(), time, tag);
        // The field is set on the loaded object and then the whole message row is rewritten, so
        // any other in-memory changes to imMessage are persisted too.
        imMessage.setQuickCommentUpdateTime(time);
        MsgDBHelper.updateMessage(imMessage);
    }

    /**
     * 保存快捷评论
     */
    private void saveQuickComment(String uuid, QuickCommentOption commentOption) {
        // Wraps one option so the list-based MsgDBHelper.saveQuickComment can store it.
        ArrayList<QuickCommentOption> commentOptionList = new ArrayList<>(1);
        commentOptionList.add(commentOption);
        MsgDBHelper.saveQuickComment(uuid, commentOptionList);
    }

    /**
     * 查询消息
     */
    private IMMessageImpl findMessageImpl(IMMessage message) {
        // Returns null for a null message, an empty uuid, no stored row, or a stored object that
        // is not an IMMessageImpl.
        IMMessageImpl imMessage = null;
        if (message != null) {
            String uuid = message.getUuid();
            if (!TextUtils.isEmpty(uuid)) {
                IMMessage msg = MsgDBHelper.queryMessageByUuid(uuid);
                if (msg instanceof IMMessageImpl) {
                    imMessage = (IMMessageImpl) msg;
                }
            }
        }
        return imMessage;
    }

    /**
     * 获取消息列表
     */
    private List<IMMessage> getMessageList(ItemListPacketB response) {
        // A missing request or a null message list yields an empty list, so the sync reply then
        // notifies with an empty result.
        QuickCommentQueryRequest request = (QuickCommentQueryRequest) getRequest(response);
        if (request != null) {
            List<IMMessage> messageList = request.getMessages();
            if (messageList != null) {
                return messageList;
            }
        }
        return new ArrayList<>(0);
    }

    /**
     * 构建快捷评论Map
     */
    private HashMap<String, QuickCommentOptionWrapper> buildQuickCommentMap(ItemListPacketB response) {

        List<ChatRoomPacket> items = response.getItems();
        // A null item list is treated as empty and gives an empty map.
        if (items == null) {
            items = new ArrayList<>(0);
        }

        int itemCount = items.size();
        // Capacity is twice the item count so the map never resizes: 10 items request 20, which
        // HashMap rounds to 32 with a resize threshold of 24.
        HashMap<String, QuickCommentOptionWrapper> optionWrapperMap = new HashMap<>(itemCount << 1);
        for (ChatRoomPacket content : items) {
            // Entries without a key or with an empty uuid are dropped; if two items share a uuid,
            // the later one replaces the earlier.
            QuickCommentOptionWrapper optionWrapper = QuickCommentOptionWrapper.fromProperty(content);
            MessageKey key = optionWrapper.getKey();
            if (key != null) {
                String uuid = key.getUuid();
                if (!TextUtils.isEmpty(uuid)) {
                    optionWrapperMap.put(uuid, optionWrapper);
                }
            }
        }
        return optionWrapperMap;
    }
}
