/*
 * Sends analytics events for instant messages. reportMessageShow filters messages and launches one
 * coroutine per uuid on a single-parallelism dispatcher, and that coroutine calls reportMessage.
 * reportMessageBeforePay calls reportMessage directly on the caller's thread with a different
 * event name. reportMessage reads two values from the message's remote extension, fills an
 * AnalyticsTracker with the uuid, type, session id and content, and passes it to EventReporter.
 * The reportJob map holds one entry per launched uuid, and the shown code never removes an entry.
 */
package com.netease.nim.base.common.util;

import app.coroutine2.AppScopes;
import dispatchers.AppDispatchers;
import app.di.FlagHelpers;
import app.di.EventReporter;
import app.strings.ReviewConfig;

import analytics.AnalyticsTracker;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import async.AsyncScopes;
import kotlinx.coroutines.Job;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TextHelper;

public final class MessageSenderSourceReporter {

    private static final String TAG = "MessageShowReporter";
    public static final MessageSenderSourceReporter INSTANCE = new MessageSenderSourceReporter();

    private static final String ACTION_CHAT_MESSAGE_SHOW = "chat_receive_message_show";

    private static final String ACTION_CHAT_MESSAGE_BEFORE_PAY = "chat_receive_message_before_pay";

    private static final String KEY_MSG_REMOTE_SENDER_SOURCE_TYPE = "sender_source_type";

    private static final String KEY_MSG_REMOTE_ACTUAL_UID = "anchor_uid";

    /**
     * Maps a message uuid to its launched job; a key being present is what stops a second launch
     * for that uuid.
     */
    private static final Map<String, Job> reportJob;

    private static final CoroutineDispatcher dispatcher;
    private static final CoroutineScope coroutineScope;

    static {
        // A parallelism limit of 1 means report coroutines on this dispatcher run one at a time
        // and never overlap.
        dispatcher = AppDispatchers.defaultDispatcher.limitedParallelism(1, null);
        // The scope is built from the application-wide scope.
        coroutineScope = AsyncScopes.create(AppScopes.appScope, dispatcher);
        reportJob = new LinkedHashMap<>();
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private MessageSenderSourceReporter() {}

    /**
     * Builds the event name and reports at once, with no uuid, direction or duplicate checks.
     */
    public final void reportMessageBeforePay(IMMessage message){
        // decodes the shifted character string
        char[] chars = new char[31];
        for (int i = 0; i < 31; i++) {
            int c = "glexcvigimzicqiwwekicfijsvicte}".charAt(i);
            if (c <= 127 && c >= 33) {
                // The sign check below moves the value into 0..93, and the offset of 33 puts it
                // back in the printable range.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        reportMessage(message, new String(chars));
    }

    /**
     * Returns early for a null uuid, a uuid already launched, an outgoing message, or a message
     * already flagged as shown; otherwise it launches the report.
     */
    public final void reportMessageShow(IMMessage message) {
        if (message.getUuid() == null) {
            return;
        }

        if (reportJob.get(message.getUuid()) != null) {
            return;
        }

        if (message.getDirect() == MsgDirectionEnum.Out) {
            return;
        }

        if (MessageShowExtKt.isShowLocal(message)){
            return;
        }
        // The job is stored under the uuid, so later calls for the same message stop at the map
        // check.
        reportJob.put(message.getUuid(), BuildersKt.launch(coroutineScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new MessageSenderSourceReporter$reportMessageShow$1(message, null)));
    }


    /**
     * Called by the launched coroutine and by reportMessageBeforePay; each call sends one event.
     */
    final void reportMessage(IMMessage message, String eventName) {
        String sessionId;
        String optionalValue;
        String extensionValue;

        // The remote extension may be null, and then both extension lookups are skipped.
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null) {
            // decodes the shifted character string
            char[] key = new char[18];
            for (int i = 0; i < 18; i++) {
                int c = "wirhivcwsyvgicx}ti".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                key[i] = (char) c;
            }
            Object value = TextHelper.lookup(key, remoteExtension);
            // Whatever the value's type, it is sent as its toString form; a missing key leaves
            // null.
            extensionValue = value != null ? value.toString() : null;
        } else {
            extensionValue = null;
        }
        // A null session id is sent as the empty string.
        if (message.getSessionId() != null) {
            sessionId = message.getSessionId();
        } else {
            sessionId = "";
        }

        if (remoteExtension != null) {
            // decodes the shifted character string
            char[] key = new char[10];
            for (int i = 0; i < 10; i++) {
                int c = "erglsvcymh".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                key[i] = (char) c;
            }
            Object value = TextHelper.lookup(key, remoteExtension);
            optionalValue = value != null ? value.toString() : null;
        } else {
            optionalValue = null;
        }

        AnalyticsTracker tracker = new AnalyticsTracker(eventName);
        // A missing extension value is replaced by a fallback string from ReviewConfig before it
        // is sent.
        tracker.putParam(ReviewConfig.decodeString("wirhivcwsyvgicx}ti"), extensionValue == null ? ReviewConfig.decodeString("") : extensionValue);
        tracker.putParam(ReviewConfig.decodeString("qwkcyymh"), message.getUuid());
        String typeKey = ReviewConfig.decodeString("qwkcx}ti");
        MsgTypeEnum msgType = message.getMsgType();
        // The type is sent as null when the message has no type; the session id goes in with a
        // second key in the same call.
        FlagHelpers.putParams(tracker, typeKey, msgType != null ? msgType.toString() : null, "xevkixcymh", sessionId);
        // The second extension value is added only when it is present and non-empty.
        if (optionalValue != null && optionalValue.length() != 0) {
            tracker.putParam(ReviewConfig.decodeString("egxyepcymh"), optionalValue);
        }

        String messageContent;
        // Operator precedence reads (not custom && not image && not audio) || no attachment || no
        // attach string. So an image with both an attachment and an attach string sends the attach
        // string, while a text message or an image without an attachment sends getContent.
        if (message.getMsgType() != MsgTypeEnum.custom && message.getMsgType() != MsgTypeEnum.image
                && message.getMsgType() != MsgTypeEnum.audio || message.getAttachment() == null
                || message.getAttachStr() == null) {
            messageContent = message.getContent();
        } else {
            messageContent = message.getAttachStr();
            // Falls back to a string from ReviewConfig if the getter returns null on this second
            // read.
            if (messageContent == null) {
                messageContent = ReviewConfig.decodeString("");
            }
        }
        tracker.putParam(ReviewConfig.decodeString("qwkcgsrxirx"), messageContent);
        EventReporter.Companion.report(tracker, false, 3);
    }
}
