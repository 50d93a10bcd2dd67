/*
 * Turns the holder's flip action into an EventType, asks the repository for that event's flow with
 * the user-action reason code, and waits for its first entry through FirstEventLoader on the
 * context app.utils.Q5.aK_4. Whatever the loader returns, a Success or a wrapped error, is this
 * fetch's result.
 */
package app.ralratia;

import com.syradex.lib.scommon.RPCReason;

import app.net3.CallOptions;
import app.rpc.FinalEntry;
import app.util3.StateHolder;
import app.yunxin.AppEntry;
import app.yunxin.EmptyMessage;
import app.yunxin.EventType;
import app.yunxin.YunxinEvent;
import app.yunxin.YunxinRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

public final class LoginEventSource implements EventFlowSource {
    public final AppEntry service;

    public LoginEventSource(YunxinRepository repository) {
        super();
        service = repository;
    }

    @Override
    public final Object fetch(StateHolder stateHolder, Continuation continuation) {
        int action = stateHolder.flipAction.getValue();

        // Map the action value to an event type, falling back to the first one
        EventType type;
        // Action 0 gives EVENT_TYPE_NONE and 1 gives EVENT_TYPE_USER_LOGIN. Any other value, for
        // example 2, leaves type null, and the first enum constant is used.
        if (action != 0) {
            if (action != 1) {
                type = null;
            } else {
                type = EventType.EVENT_TYPE_USER_LOGIN;
            }
        } else {
            type = EventType.EVENT_TYPE_NONE;
        }
        EventType eventType = type == null ? EventType.values()[0] : type;

        YunxinEvent event = new YunxinEvent(eventType, 4);
        AppEntry appEntry = this.service;

        int reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();

        // The last four arguments are null, null, CallOptions.MIDDLE and a new empty string.
        Flow<FinalEntry<EmptyMessage>> flow = appEntry.requestEvents(event, reasonCode, null, null, CallOptions.MIDDLE, new String(new char[0]));

        // withContext suspends this fetch until the loader finishes on that context.
        return BuildersKt.withContext(app.utils.Q5.aK_4, new FirstEventLoader(flow, null), continuation);
    }
}
