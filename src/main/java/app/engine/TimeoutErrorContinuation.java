package app.engine;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultListener;
import app.utils.CoroutineScope;

/**
 * Reports status -8 to callback, with the message Cocos2dxLib gives for that code. It has no
 * suspension point, so it finishes on its first run.
 */
public final class TimeoutErrorContinuation extends Coroutines.CoroutineImpl implements Functions.Function2 {
    public final ResultListener callback;


    public TimeoutErrorContinuation(ResultListener callback, Continuations.Continuation2<? super TimeoutErrorContinuation> completion) {
        super(2, (Continuations.Continuation2) completion);
        this.callback = callback;
    }

    @Override
    public final Continuations.Continuation2<Optionals.Unit> create(Object value, Continuations.Continuation2<?> completion) {
        return (Continuations.Continuation2<Optionals.Unit>) (Continuations.Continuation2) new TimeoutErrorContinuation(callback,(Continuations.Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TimeoutErrorContinuation) (Object) create((CoroutineScope) scope, (Continuations.Continuation2) completion)).invokeSuspend(Optionals.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.CoroutineSingletons suspended = CoroutineIntrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Optionals.ResultUtils.throwOnFailure(result);
        // With a null callback nothing is reported.
        if (this.callback != null) {
            this.callback.onFailure(-8, Cocos2dxLib.getStatusMsg(-8));
        }
        return Optionals.Unit.INSTANCE;
    }


}
