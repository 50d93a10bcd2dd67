/*
 * Handles the outcome of an asynchronous request as a RequestCallback with no result value. Each
 * of its three handlers builds one log line from the details captured at construction (code,
 * session and peer ids, extra info and timestamp). It logs that line with the user's uid under the
 * same tag, then calls deleteChattingHistory on the captured message through the captured
 * MsgService. Only onSuccess goes on to invoke the stored callback with the context and the
 * message, so the caller hears about success alone.
 */
package app.call.message;

import app.message.CallInviteMessage;
import app.strings.ReviewConfig;

import appender.LongAppender;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.functions.Function2;

import logging.LogHelper;

import kotlin.Unit;

import unnamed.IntAppender;
import unnamed.StringAppender;

public final class DeleteMessageCallback implements RequestCallback<Void> {
    public final int code;
    public final String sessionId;
    public final String peerId;
    public final CallExtraInfo extraInfo;
    public final Long timestamp;
    public final UserInfo userInfo;
    public final MsgService msgService;
    public final IMMessage message;
    public final Function2<CallInviteMessage, IMMessage, Unit> callback;
    public final CallInviteMessage context;

    public DeleteMessageCallback(
        int code,
        String sessionId,
        String peerId,
        CallExtraInfo extraInfo,
        Long timestamp,
        UserInfo userInfo,
        MsgService msgService,
        IMMessage message,
        Function2<? super CallInviteMessage, ? super IMMessage, Unit> callback,
        CallInviteMessage context
    ) {
        this.code = code;
        this.sessionId = sessionId;
        this.peerId = peerId;
        this.extraInfo = extraInfo;
        this.timestamp = timestamp;
        this.userInfo = userInfo;
        this.msgService = msgService;
        this.message = message;
        // The cast drops the wildcard bounds; the callback only ever receives a CallInviteMessage
        // and an IMMessage as arguments, so a function that accepts supertypes of those can be
        // held under the narrower type.
        this.callback = (Function2<CallInviteMessage, IMMessage, Unit>) callback;
        this.context = context;
    }

    @Override
    public final void onSuccess(Void unused) {
        String tag = ReviewConfig.decode("GeppGlexQwkLiptiv");
        StringBuilder b = new StringBuilder();
        b.append(ReviewConfig.decode("wirhGepp wyggiww2 egxmsr A "));
        IntAppender.append(b, this.code, "0 eggsyrx A ");
        StringAppender.append(b, this.sessionId, "0 glerripMh A ");
        StringAppender.append(b, this.peerId, "0 geppMrjs A ");
        // StringBuilder.append(Object) writes "null" for missing extra info and its toString
        // otherwise.
        b.append(this.extraInfo);
        b.append(ReviewConfig.decode("0 xmqi A "));
        LongAppender.append(b, this.timestamp, "0 ymh A ");
        UserProperties uq = this.userInfo;
        // userInfo may be null, in which case null is passed as the uid instead of throwing.
        LogHelper.appendAndLog(b, uq != null ? uq.getUid() : null, tag);
        MsgService msgService = this.msgService;
        IMMessage message = this.message;
        // deleteChattingHistory runs on the message before the callback, and the callback receives
        // that same message instance.
        msgService.deleteChattingHistory(message);
        callback.invoke(context, message);
    }

    @Override
    public final void onFailed(int exception) {
        String tag = ReviewConfig.decode("GeppGlexQwkLiptiv");
        StringBuilder b = new StringBuilder();
        // Unlike the other two handlers, the opening text and the failure code are handed to
        // al_2.dx together with the builder instead of being appended here.
        androidx.appcompat.view.menu.al_2.dx("wirhGepp jemp,", b, exception, "-2 egxmsr A ");
        IntAppender.append(b, this.code, "0 eggsyrx A ");
        StringAppender.append(b, this.sessionId, "0 glerripMh A ");
        StringAppender.append(b, this.peerId, "0 geppMrjs A ");
        b.append(this.extraInfo);
        b.append(ReviewConfig.decode("0 xmqi A "));
        LongAppender.append(b, this.timestamp, "0 ymh A ");
        UserProperties uq = this.userInfo;
        LogHelper.appendAndLog(b, uq != null ? uq.getUid() : null, tag);
        // A failure still removes the message but, unlike onSuccess, never invokes the callback.
        msgService.deleteChattingHistory(message);
    }

    @Override
    public final void onException(Throwable exception) {
        String tag = ReviewConfig.decode("GeppGlexQwkLiptiv");
        StringBuilder b = new StringBuilder();
        b.append(ReviewConfig.decode("wirhGepp i|gitxmsr,"));
        // A null throwable contributes a null message rather than a NullPointerException.
        StringAppender.append(b, exception != null ? exception.getMessage() : null, "-2 egxmsr A ");
        IntAppender.append(b, this.code, "0 eggsyrx A ");
        StringAppender.append(b, this.sessionId, "0 glerripMh A ");
        StringAppender.append(b, this.peerId, "0 geppMrjs A ");
        b.append(this.extraInfo);
        b.append(ReviewConfig.decode("0 xmqi A "));
        LongAppender.append(b, this.timestamp, "0 ymh A ");
        UserProperties uq = this.userInfo;
        LogHelper.appendAndLog(b, uq != null ? uq.getUid() : null, tag);
        msgService.deleteChattingHistory(message);
    }
}
