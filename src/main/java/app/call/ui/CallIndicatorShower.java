package app.call.ui;

import android.widget.ImageView;

import androidx.appcompat.widget.DB;

import logging.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the main dispatcher, started from DelayedCallStarter. It shows the avatar button and
 * logs under the fragment's tag.
 */
public final class CallIndicatorShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallStatusFragment fragment;

    public CallIndicatorShower(CallStatusFragment callStatusFragment, Continuation<? super CallIndicatorShower> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = callStatusFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallIndicatorShower(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallIndicatorShower) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CallStatusFragment callStatusFragment = this.fragment;
        ImageView avatarButton = callStatusFragment.avatarButton;
        if (avatarButton != null) {
            // 0 is VISIBLE. A null button skips this step, but the log line is still written.
            avatarButton.setVisibility(0);
        }
        Logger logger = Logger.INSTANCE;
        String logTag = callStatusFragment.logTag;
        // The log text is built with the same shift-by-4 rule over printable ASCII. 24 is the
        // length of the source string.
        char[] chars = new char[24];
        for (int j = 0; j < 24; j++) {
            int charAt = "hu1qexgl0mzGpswi ZMWMFPI".charAt(j);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[j] = (char) charAt;
        }
        unnamed.GlideOptionsFactory.log(chars, logger, logTag);
        return Unit.INSTANCE;
    }
}
