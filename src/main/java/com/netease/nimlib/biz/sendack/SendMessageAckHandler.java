/*
 * Applies the server's acknowledgement of a sent message to the pending message: status, server
 * time and id, status code, database rows, recent-contact entry, observers and the waiting caller.
 * The message is the first argument of the EventRequest on the request that getRequest pairs with
 * the response. When that yields nothing, pendingRequests, keyed by the header serial id, is
 * consulted instead. Entries enter that map only when a positive second timeout is configured, and
 * a one-shot scheduled task removes each after that many milliseconds, so a later response with
 * the same serial id inside that window can still be matched.
 */
package com.netease.nimlib.biz.sendack;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.dispatch.BaseHandler;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.session.SendMessageResponse;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.report.NetworkTimingReporter;
import com.netease.nimlib.sdk.SecondTimeoutConfig;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SendMessageTracker;
import com.netease.nimlib.session.reliable.ReliableSessionManager;
import com.netease.nimlib.team.TeamReceiptManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 分发 消息发送 请求的处理
 */
public class SendMessageAckHandler extends BaseHandler {

    /**
     * Accessed from handleResponse and from the scheduler threads that run removePending, hence a
     * concurrent map. Keys are short serial ids, so a new request whose id repeats overwrites an
     * entry.
     */
    private Map<Short, BaseRequest> pendingRequests = new ConcurrentHashMap<>();

    @Override
    public void handleResponse(BaseResponse response) {
        // 处理消息发送回执
        ChatRoomPacket e = ((SendMessageResponse) response).getRecord();
        // These defaults stay in effect on failure: time 0, server id 0, error code 0 and null
        // extension strings.
        long time = 0;
        long sender = 0; // sender是服务器内部id
        String yidunAntiCheating = null;
        String yidunAntiSpamRes = null;
        int errorCode = 0;
        if (response.isSuccess()) {
            // Record fields are read only on success, and on success the record must be non-null
            // because it is dereferenced here without a check.
            time = e.getLong(7);
            errorCode = e.getInteger(61);
            sender = e.getLong(12);
            yidunAntiCheating = e.getString(40);
            yidunAntiSpamRes = e.getString(45);
            PreferenceUtils.saveLastMessageTime(time);
        }
        MsgStatusEnum status = response.isSuccess() ? MsgStatusEnum.success : MsgStatusEnum.fail;
        final int fstatus = status.getValue();
        // 超时设置
        SecondTimeoutConfig secondTimeoutConfig = SdkContext.getOptions()
                .secondTimeoutForSendMessage;
        // With no config the timeout is 0, which disables the map entry and the scheduler below.
        // The value is used as milliseconds.
        final long timeout = (secondTimeoutConfig == null) ? 0 :
                secondTimeoutConfig.sendMessageSecondTimeout;
        BaseRequest pendingRequest = getRequest(response);
        final short tid = response.getHeader().getSerialId();
        if (pendingRequest != null && timeout > 0) {
            //超时处理
            pendingRequests.put(tid, pendingRequest);
            // Each qualifying ack creates its own single-thread scheduler whose thread gets its
            // name from newNamedThread.
            ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(SendMessageAckHandler::newNamedThread);
            scheduledExecutorService.schedule(() -> removePending(tid), timeout, TimeUnit.MILLISECONDS);
            // 已提交的延时任务仍会执行，之后线程退出
            scheduledExecutorService.shutdown();
        }

        Object retObj = null;
        EventRequest _request = null;
        // Assumes args[0] of the event request is the sent IMMessageImpl; it is cast without a
        // type check at the next step.
        if (pendingRequest != null && pendingRequest.getEventRequest() instanceof EventRequest) {
            _request = (EventRequest) pendingRequest.getEventRequest();
            Object[] args = _request.getArgs();
            retObj = args[0];
        } else {
            // Fallback for responses whose own request is unavailable: reuse a request kept by an
            // earlier ack with the same serial id.
            pendingRequest = pendingRequests.get(tid);
            if (pendingRequest != null) {
                _request = (EventRequest) pendingRequest.getEventRequest();
                Object[] args = _request.getArgs();
                retObj = args[0];
            }
        }
        final IMMessageImpl fpending = retObj == null ? null : (IMMessageImpl) retObj;
        if (fpending != null) {
            // 1.更新状态
            final String sessionId = fpending.getSessionId();
            final String uuid = fpending.getUuid();
            final SessionTypeEnum sessionType = fpending.getSessionType();
            // Database status, recent-contact and callback-extension writes happen only on
            // success; the in-memory updates below run in both cases.
            if (status != MsgStatusEnum.fail) {
                MsgDBHelper.setMessageStatus(fpending.getMessageId(), fstatus, time, sender);
                MsgDBHelper.queryRecentContact(sessionId, sessionType);
                IMMessageImpl relatedMessage = MsgDBHelper.queryLatestMessage(sessionId, sessionType.getValue());

                // 是否是会话中最新的消息
                if (relatedMessage == null || TextUtils.isEmpty(uuid) || !uuid.equals(relatedMessage.getUuid())) {
                    // If the session has no latest message, the uuid is empty, or this message is
                    // not the latest, only the recent status is set by uuid; otherwise the recent
                    // contact is rebuilt from this message with the new status and time.
                    MsgDBHelper.setRecentStatus(fpending.getUuid(), fstatus, time);
                } else {
                    ExtensionCodec.updateRecentContact(fpending, MsgStatusEnum.statusOfValue(fstatus), time);
                }
                // 更新callbackExt
                MsgDBHelper.updateMessageCallbackExt(fpending.getMessageId(), yidunAntiCheating);
            }
            fpending.setStatus(status);
            // The positive-time guard keeps the local send time on failure, where time stays 0.
            if (time > 0) {
                fpending.setTime(time);
            }
            // On failure this sets the server id to 0 and both extension strings to null.
            fpending.setServerId(sender);
            fpending.setCallbackExtension(yidunAntiCheating);
            fpending.setYidunAntiSpamRes(yidunAntiSpamRes);

            if (response.isSuccess()) {
                int respCode = response.getResCode();
                // A non-zero error code in the record overrides the response code. Example:
                // resCode 1 with errorCode 5 stores 5; errorCode 0 stores 1.
                if (errorCode != 0) {
                    respCode = errorCode;
                }
                MsgDBHelper.setMessageStatusCode(fpending.getUuid(), respCode);
                fpending.setErrorCodeOfMessageStatus(respCode);
            } else {
                MsgDBHelper.setMessageStatusCode(fpending.getUuid(), response.getResCode());
                fpending.setErrorCodeOfMessageStatus(response.getResCode());
            }
            NetworkTimingReporter.getInstance().markAckReceived(fpending);

            // 2. 通知消息状态
            ServiceObserverNotifier.notifyMessageStatus(fpending);
            SendMessageTracker.getInstance().onAck(fpending.getUuid());
            // 3. 消息发送成功的回执通知
            if (response.isSuccess()) {
                ReliableSessionManager.getInstance().onMessageSent(fpending);
                if (e != null) {
                    // When the record carries this field with a non-negative value, one receipt
                    // with 0 and that value as its counts is built and sent both to
                    // TeamReceiptManager and to observers.
                    if (e.has(112)) {
                        int tvLeft = e.getInteger(112);
                        if (tvLeft >= 0) {
                            TeamMessageReceipt receipt = new TeamMessageReceipt(new TeamMsgAckInfo(fpending.getSessionId(), fpending.getUuid(), 0, tvLeft));
                            ArrayList<TeamMessageReceipt> receipts = new ArrayList<>(1);
                            receipts.add(receipt);
                            TeamReceiptManager.getInstance().updateReceipts(receipts);
                            ServiceObserverNotifier.notifyTeamMessageReceipts(receipts);
                        }
                    }
                }
            }
        }
        short code_ = response.getResCode();
        if (fpending != null) {
            // Timing and status-event reporting run only when a pending message was found, for
            // success and failure alike.
            NetworkTimingReporter.getInstance().onResponse(fpending, code_);
            ServiceObserverNotifier.notifyStatusEvent(ExtensionCodec.buildStatusEvent(fpending));
        }
        // The waiting caller is replied to with the response code whenever an event request was
        // found, even if fpending is null at this point.
        if (_request != null) {
            ExtensionCodec.onSendResponse(fpending, response.getResCode());
            final short code = response.getResCode();
            _request.setCode(code).reply();
        }

    }

    /**
     * Thread factory for the per-ack scheduler. The 24-character name is produced by shifting each
     * character in the range 33 to 127 through DB.hW with modulus 94 and offset 33; other
     * characters pass through unchanged.
     */
    public static Thread newNamedThread(Runnable runnable) {
        Thread t = new Thread(runnable);
        // 线程名在运行时解码
        char[] name = new char[24];
        for (int i = 0; i < 24; i++) {
            int ch = "XepoViwtsrwiWmrkpiXlvieh".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative shift result is moved into 0 to 93 by adding 94, then 33 is added to
                // return to the printable range.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            name[i] = (char) ch;
        }
        t.setName(new String(name));
        return t;
    }

    /**
     * Runs on the scheduler thread once the timeout elapses; removing an id that is already gone
     * has no effect.
     */
    private void removePending(final short tid){
        pendingRequests.remove(tid);
    }

}
