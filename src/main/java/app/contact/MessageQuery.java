package app.contact;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.Collections;

import qFu.pw_2;

import app.utils.Cs;

import qp5.kz;
import qp5.mi;
import qp5.nN;

import quN.g2;

import app.relation.UserProfile;
import app.call.message.MessageHelper;

/**
 * Coroutine body that looks up the message whose uuid is the profile's location and reports it
 * through MessageReportCallback with this mode.
 */
public final class MessageQuery extends g2 implements pw_2 {
    public final UserProfile $msg;
    public final int $mode;


    public MessageQuery(UserProfile msg, int mode, qxy.al_2<? super MessageQuery> completion) {
        super(2, (qxy.al_2) completion);
        this.$msg = msg;
        this.$mode = mode;
    }

    @Override
    public final qxy.al_2<nN> create(Object value, qxy.al_2<?> completion) {
        // The value argument is ignored; each copy keeps the same profile and mode.
        return (qxy.al_2<nN>) (qxy.al_2) new MessageQuery(this.$msg, this.$mode, (qxy.al_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MessageQuery) (Object) this.create((Cs) scope, (qxy.al_2) completion)).invokeSuspend(nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        mi.u(result);
        String uuid = this.$msg.location;
        // With no location nothing is queried or reported.
        if (uuid != null) {
            kz timestamps = MessageHelper.timestamps;
            MsgService service = MessageHelper.getMsgService();
            if (service != null) {
                // The result arrives later in the callback, so this body returns at once. A null
                // service or future means no report.
                InvocationFuture future = service.queryMessageListByUuid(
                        Collections.singletonList(uuid)
                );
                if (future != null) {
                    future.setCallback(new MessageReportCallback(this.$mode));
                }
            }
        }

        return nN.u;
    }
}
