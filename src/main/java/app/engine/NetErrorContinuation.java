/*
 * Reports a network-type failure once: it calls onFailure with status -14 and Cocos2dxLib's
 * message for that code. It has no label because it never suspends, so each run is a single pass
 * that returns Unit. A null listener makes it do nothing.
 */
package app.engine;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultListener;
import kotlinx.coroutines.CoroutineScope;

public final class NetErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultListener callback;


    public NetErrorContinuation(ResultListener callback, kotlin.coroutines.Continuation<? super NetErrorContinuation> completion) {
        // Arity 2 matches invoke(scope, completion).
        super(2, (kotlin.coroutines.Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // A fresh instance keeps the same listener.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NetErrorContinuation(callback,(kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetErrorContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the initial result is rethrown before any report is made.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.callback != null) {
            // The message is looked up with the same code that is passed, so the two always match.
            this.callback.onFailure(-14, Cocos2dxLib.getStatusMsg(-14));
        }
        return kotlin.Unit.INSTANCE;
    }


}
