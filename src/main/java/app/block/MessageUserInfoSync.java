/*
 * Coroutine that looks up the user info for a message's session through a resolved SessionManager,
 * then forwards the message with CallMessageSender. When AppConfig enables extensions, the user's
 * cash level and message group are first written into the message's remote extension under keys
 * from KeyProvider. It suspends at most once, at the user-info fetch. A null user info ends it
 * without forwarding.
 */
package app.block;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import app.call.message.CallMessageSender;
import config.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import keys.KeyProvider;
import session.SessionManager;
import util.StringBuilders;

/**
 * Fetches the user info of a message's session and hands the message on to CallMessageSender.
 */
public final class MessageUserInfoSync extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the fetch, 1 after it suspended.
     */
    public int state;
    /**
     * The message is changed in place, so the caller's reference sees the added extension entries.
     */
    public final IMMessage message;

    public MessageUserInfoSync(IMMessage iMMessage, Continuation<? super MessageUserInfoSync> continuation) {
        super(2, (Continuation) continuation);
        this.message = iMMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MessageUserInfoSync(message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageUserInfoSync) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        IMMessage iMMessage = message;
        if (state != 0) {
            if (state != 1) {
                // Resumed in a state this coroutine never reaches.
                char[] chars = new char[47];
                // Builds the exception message by shifting characters 33..127 down by 37 within
                // the 94 printable codes, leaving others as they are.
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                String error = new String(chars);
                throw new IllegalStateException(error);
            }
            // On resume only the result's failure is checked; any exception it carries propagates
            // to the caller.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Resolved on each run; if none is found an IllegalStateException naming the
            // SessionManager class is thrown, so the failure reaches the caller rather than being
            // handled here.
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager.class);
            if (service == null) {
                String error = StringBuilders.appendClass("Riih mqtp ", new StringBuilder(), SessionManager.class, " mrxivjegi").toString();
                throw new IllegalStateException(error);
            }
            SessionManager sessionManager = (SessionManager) service;
            String sessionId = iMMessage.getSessionId();
            this.state = 1;
            // With state 1 stored, the fetched UserInfo arrives as obj on resume, skipping the
            // lookup.
            obj = sessionManager.fetchUserInfo(sessionId, this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // A null info ends the run with Unit, leaving the message unchanged and not forwarded.
        UserInfo info = (UserInfo) obj;
        if (info != null) {
            if (AppConfig.isExtensionEnabled()) {
                Map<String, Object> remoteExtension = iMMessage.getRemoteExtension();
                // A message without extensions gets a new map, which is why the map is set back
                // below.
                if (remoteExtension == null) {
                    remoteExtension = new HashMap<>();
                }
                // put overwrites any entries already stored under these two keys.
                remoteExtension.put(KeyProvider.KeyCashLevel.getKey(), info.getCashLevel());
                remoteExtension.put(KeyProvider.KeyMsgGroup.getKey(), info.getMsgGroup());
                iMMessage.setRemoteExtension(remoteExtension);
            }
            // Forwards the message with its sender account and true, whether or not extensions
            // were added.
            CallMessageSender.INSTANCE.forwardMessage(iMMessage, iMMessage.getFromAccount(), true);
        }
        return Unit.INSTANCE;
    }
}
