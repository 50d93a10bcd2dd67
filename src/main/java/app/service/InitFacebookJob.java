/*
 * Kotlin suspend lambda that runs once in the background. It logs a debug line, then passes the
 * application context and a new ExceptionFormatter to bD.kg. The coroutine machinery calls create
 * to get a fresh instance bound to a real continuation, then calls invokeSuspend. The body has no
 * suspension points, so it finishes in that one call.
 */
package app.service;

import app.strings.ReviewConfig;

import android.content.Context;

import app.account.ExceptionFormatter;

import com.facebook.bD;

import logging.Logger;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class InitFacebookJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public InitFacebookJob(Context context, Continuation<? super InitFacebookJob> continuation) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitFacebookJob(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh job with the given continuation and runs it at once with Unit as input.
        return ((InitFacebookJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, the required first step of a suspend
        // lambda body.
        ResultKt.throwOnFailure(obj);
        Logger.INSTANCE.debug(ReviewConfig.decodeString("KeqiYwivQkvWivzmgi"), ReviewConfig.decodeString("mrmx jegifsso who wxevx"));
        Context context = this.context;
        // A null context, which the constructor accepts, skips the call, and Unit is still
        // returned.
        if (context != null) {
            bD.kg(context.getApplicationContext(), new ExceptionFormatter());
        }
        return Unit.INSTANCE;
    }
}
