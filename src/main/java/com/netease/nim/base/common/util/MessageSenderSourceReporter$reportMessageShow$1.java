/*
 * The coroutine body that MessageSenderSourceReporter.reportMessageShow launches. On its single
 * pass it reports the message under a fixed event name, sets the local shown flag through
 * MessageShowExtKt.setShowLocal, and logs the flag that call returns. create builds a fresh copy
 * bound to the same message, and invoke chains create and invokeSuspend, so each launch runs the
 * body once starting from label 0.
 */
package com.netease.nim.base.common.util;

import logging.Logger;
import app.compose.modifier.ModifierLocalUtils;
import app.strings.ReviewConfig;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class MessageSenderSourceReporter$reportMessageShow$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Message captured from the launching call; create passes it to the new copy unchanged.
     */
    final IMMessage $message;
    /**
     * State-machine label; only 0 runs the body, and any other value reaches the exception at the
     * end.
     */
    int label;

    public MessageSenderSourceReporter$reportMessageShow$1(IMMessage iMMessage, Continuation<? super MessageSenderSourceReporter$reportMessageShow$1> continuation) {
        super(2, (Continuation) continuation);
        this.$message = iMMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageSenderSourceReporter$reportMessageShow$1(this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            // Rethrows if the coroutine was resumed with a failure result, so no report is sent
            // after an error.
            ResultKt.throwOnFailure(obj);
            // The report is sent before the flag is set, and reportMessageShow skips messages
            // whose flag is already set.
            MessageSenderSourceReporter.INSTANCE.reportMessage(this.$message, ReviewConfig.decodeString("glexcvigimzicqiwwekicwls{"));
            boolean showLocal = MessageShowExtKt.setShowLocal(this.$message);
            Logger logger = Logger.INSTANCE;
            // Logs the boolean from setShowLocal after a prefix, under a tag from ReviewConfig.
            ModifierLocalUtils.appendAndLog("wixWls{Psgep ", new StringBuilder(), showLocal, logger, ReviewConfig.decodeString("QiwwekiWls{Vitsvxiv"));
            return Unit.INSTANCE;
        }
        // decodes the shifted character string
        char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
            // Characters outside 33..127, such as spaces, are copied unchanged; the others are
            // moved back by 4 within the 94-character range starting at 33.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the dividend's sign, so a code of 35 gives -2 and ends as -2 + 94
                // + 33 = 125; low codes wrap to the top of the range.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        throw new IllegalStateException(new String(chars));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Builds a fresh instance and starts it with Unit as the resume value; launch enters the
        // coroutine here.
        return ((MessageSenderSourceReporter$reportMessageShow$1) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
