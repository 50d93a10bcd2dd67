/*
 * A coroutine body that looks up one message by the profile's location uuid through the NIM
 * message service. It hands the result to MessageReportCallback along with the mode. create builds
 * a new instance that carries the same msg and mode. invoke creates one and runs invokeSuspend at
 * once. invokeSuspend never suspends and always returns Unit.
 */
package app.contact;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.Collections;

import qFu.pw_2;

import app.utils.Cs;

import kotlin.Lazy;
import qp5.mi;
import kotlin.Unit;

import quN.g2;

import app.relation.UserProfile;
import app.call.message.MessageHelper;

public final class MessageQuery extends g2 implements pw_2 {
    public final UserProfile $msg;
    public final int $mode;


    public MessageQuery(UserProfile msg, int mode, kotlin.coroutines.Continuation<? super MessageQuery> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$msg = msg;
        this.$mode = mode;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MessageQuery(this.$msg, this.$mode, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a Cs, or the cast throws ClassCastException.
        return ((MessageQuery) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        mi.u(result);
        String uuid = this.$msg.location;
        // A profile with no location uuid leads to no query.
        if (uuid != null) {
            Lazy timestamps = MessageHelper.timestamps;
            MsgService service = MessageHelper.getMsgService();
            // A null service or a null future skips the query without any error.
            if (service != null) {
                InvocationFuture future = service.queryMessageListByUuid(
                        Collections.singletonList(uuid)
                );
                if (future != null) {
                    // The callback runs when the query completes, which can be after this body has
                    // already returned Unit.
                    future.setCallback(new MessageReportCallback(this.$mode));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
