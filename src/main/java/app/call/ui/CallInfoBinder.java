package app.call.ui;

import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.call7.CallViewModel;
import app.guide.ChatTextStyler;
import app.publish.LastCallTimeMessage;
import app.ui6.ViewUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Binds one flow value, stored in message by create, to the root layout and the status text.
 */
public final class CallInfoBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;
    public final IncomingCallFragment fragment;

    public CallInfoBinder(IncomingCallFragment incomingCallFragment, Continuation<? super CallInfoBinder> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = incomingCallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CallInfoBinder binder = new CallInfoBinder(this.fragment, (Continuation) continuation);
        binder.message = obj;
        return (Continuation<Unit>) (Continuation) binder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallInfoBinder) (Object) create((LastCallTimeMessage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LastCallTimeMessage lastCallTimeMessage = (LastCallTimeMessage) this.message;
        IncomingCallFragment incomingCallFragment = this.fragment;
        CallViewModel callViewModel = incomingCallFragment.callViewModel;
        // An interview call always hides the root layout, whatever the message holds.
        boolean z = callViewModel != null && callViewModel.isInterview();
        ConstraintLayout rootLayout = incomingCallFragment.rootLayout;
        if (rootLayout != null) {
            // The layout shows only when a message exists, its last call time is non-empty, and
            // the call is not an interview.
            ViewUtils.setVisible(rootLayout, lastCallTimeMessage != null && lastCallTimeMessage.getLastCallTime().length() > 0 && !z);
        }
        TextView statusText = incomingCallFragment.statusText;
        if (statusText != null) {
            Object[] args = new Object[1];
            String lastCallTime;
            if (lastCallTimeMessage != null) {
                lastCallTime = lastCallTimeMessage.getLastCallTime();
            } else {
                lastCallTime = null;
            }
            // With no message, the format argument becomes a zero-length string instead of null.
            // The loop never runs.
            if (lastCallTime == null) {
                char[] chars = new char[0];
                for (int j = 0; j < 0; j++) {
                    int charAt = "".charAt(j);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[j] = (char) charAt;
                }
                lastCallTime = new String(chars);
            }
            args[0] = lastCallTime;
            // The status text is set even when the root layout was just hidden.
            statusText.setText(ChatTextStyler.formatStringById(R.string.npc, args));
        }
        return Unit.INSTANCE;
    }
}
