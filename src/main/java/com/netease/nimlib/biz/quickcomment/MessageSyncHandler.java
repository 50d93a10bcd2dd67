/*
 * Turns successful message-history responses into message objects, optionally writes the storable
 * ones to the local database, and passes the result to the issuer through notifyResult.
 * handleResponse routes on response type: an ItemCountPacket, which carries one separate item plus
 * a list, goes to handleSaveMessages, and an ItemListPacketA goes to handleSaveMessageList. Both
 * read the persist flag from the request that getRequest pairs with the response. Failed responses
 * are reported with a null result and nothing is converted.
 */
package com.netease.nimlib.biz.quickcomment;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.dispatch.BaseHandler;
import com.netease.nimlib.biz.d.message.MessageHistoryRequest;
import com.netease.nimlib.biz.request.message.MessageQueryRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.list.ItemCountPacket;
import com.netease.nimlib.biz.e.list.ItemListPacketA;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.session.MessageHistoryResult;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史消息同步相关的处理
 */
public class MessageSyncHandler extends BaseHandler {

    @Override
    public void handleResponse(BaseResponse response) {

        // Failure short-circuits: no conversion or database write happens, and the caller receives
        // null instead of a result object.
        if(!response.isSuccess()) {
            // 失败处理
            notifyResult(response, null);
            return;
        }

        if (response instanceof ItemCountPacket) {// 获取消息列表的返回结果
            handleSaveMessages((ItemCountPacket) response);
        } else if (response instanceof ItemListPacketA) {// 获取批量消息的返回结果

            handleSaveMessageList((ItemListPacketA) response);
        }
    }

    /**
     * 处理消息同步的返回结果
     */
    private void handleSaveMessages(ItemCountPacket response) {
        // Precondition: the request paired with an ItemCountPacket must be a
        // MessageHistoryRequest, since it is cast and dereferenced without a check.
        MessageHistoryRequest request = (MessageHistoryRequest) getRequest(response);
        boolean needSave = request.isPersist();

        ChatRoomPacket content = response.getItem();
        // The single item from getItem is converted separately from the list. A failed conversion
        // is only logged, so msg can be null both in the save step and in the result passed
        // upward.
        IMMessageImpl msg = MessageFactory.createMessage(content, false, false);
        if (msg == null) {
            LogFacade.debugLog(ReviewConfig.decodeString("XlviehXepoViwtsrwiLerhpiv"),
                    ReviewConfig.decodeString("jempih xs gsrzivx jvsq Tvstivx} xs 0 yymh mw ") + content.getString(11));
        }
        List<ChatRoomPacket> result = response.getItems();

        // 1. 转换数据格式
        List<IMMessageImpl> imMsgs = new ArrayList<>(result.size());
        // Items that fail conversion are logged and dropped. imMsgs keeps the order of result but
        // can be shorter, for example 3 of 5 items when two convert to null.
        for (ChatRoomPacket item : result) {
            IMMessageImpl imMsg = MessageFactory.createMessage(item, false, false);
            if (imMsg == null) {
                LogFacade.debugLog(ReviewConfig.decodeString("XlviehXepoViwtsrwiLerhpiv"),
                        ReviewConfig.decodeString("jempih xs gsrzivx jvsq Tvstivx} xs MQQiwweki0 yymh mw ") + item.getString(11));
            } else {
                imMsgs.add(imMsg);
            }
        }

        // 2. 先存入数据库
        if (needSave) {
            // Only messages whose uuid MessageFactory.isStorable accepts are written. toSave is
            // appended to below, so the list returned by CollectionUtils.filter must be mutable.
            List<IMMessageImpl> toSave = CollectionUtils.filter(imMsgs,
                    message -> isStoredMessage2((IMMessageImpl) message));

            // The separately converted msg passes the same storable check and is written in the
            // same batch as the list.
            if (msg != null && MessageFactory.isStorable(msg.getUuid())) {
                toSave.add(msg);
            }
            MsgDBHelper.saveMessages(toSave);
        }

        // 3. 返回给上层
        MessageHistoryResult messages = new MessageHistoryResult(msg,
                response.getTimestamp(), response.getCount(), imMsgs);
        // The result holds msg, the response timestamp and count, and every converted list
        // message, storable or not. The storable filter applies only to the database write.
        notifyResult(response, messages);
    }

    /**
     * Returns an empty string for a null message, so the uuid join in the log line never
     * dereferences null.
     */
    private static String getMessageUuid(IMMessage imMsg) {
        String uuid = "";
        if (imMsg != null) {
            uuid = imMsg.getUuid();
        }
        return uuid;
    }

    /**
     * Null-tolerant predicate for the filter: a null entry counts as not storable instead of
     * throwing.
     */
    private static Boolean isStoredMessage2(IMMessageImpl imMsg) {
        return imMsg != null && MessageFactory.isStorable(imMsg.getUuid());
    }

    /**
     * 处理批量消息同步的返回结果
     */
    private void handleSaveMessageList(ItemListPacketA response) {
        // Same precondition as the other path: the paired request must be a MessageQueryRequest.
        MessageQueryRequest request = (MessageQueryRequest) getRequest(response);
        boolean needSave = request.isPersist();
        List<ChatRoomPacket> contentList = response.getItems();
        List<IMMessageImpl> result = new ArrayList<>(contentList.size());
        for (ChatRoomPacket content : contentList) {
            // Null packets in the list are logged and skipped rather than passed to
            // MessageFactory.
            if (content == null) {
                LogFacade.debugLog(ReviewConfig.decodeString("XlviehXepoViwtsrwiLerhpiv"), ReviewConfig.decodeString("{mxl rypp mr xli vigimzih tvstivx} pmwx"));
                continue;
            }
            IMMessageImpl imMsg = MessageFactory.createMessage(content, false, false);

            if (imMsg == null) {
                LogFacade.debugLog(ReviewConfig.decodeString("XlviehXepoViwtsrwiLerhpiv"),
                        ReviewConfig.decodeString("jempih xs gsrzivx jvsq Tvstivx} xs MQQiwweki0 yymh mw ") + content.getString(11));
            } else {
                // Unlike the batch write in handleSaveMessages, each storable message is saved
                // individually as soon as it is converted, before the next item is processed.
                if (needSave && MessageFactory.isStorable(imMsg.getUuid())) {
                    MsgDBHelper.saveMessage(imMsg);
                }
                result.add(imMsg);
            }
        }
        // Logs the uuids of all converted messages, stored or not, joined with the given
        // separator.
        LogFacade.debugLog(ReviewConfig.decodeString("XlviehXepoViwtsrwiLerhpiv"), ReviewConfig.decodeString("srUyiv}Lmwxsv}F}MhwViwtsrwi0 ") + CollectionUtils.join(result,
                ReviewConfig.decodeString("0 "), message -> getMessageUuid((IMMessage) message)));
        // The caller receives the converted list, which is empty when no packet converted.
        notifyResult(response, result);
    }
}
