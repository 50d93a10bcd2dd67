package app.service;

import app.strings.ReviewConfig;

import android.content.Context;

import app.account.ExceptionFormatter;

import com.facebook.bD;

import app.activity.Logger;

import app.functions.TwoArgFunction;

import app.coroutines.SuspendBlock;

import app.utils.TaskScope;

import app.result.ResultUtils;
import app.result.UnitValue;

import app.continuation.Continuation2;

/**
 * Two-argument suspend block. Each run gets a fresh instance from create() that carries only the
 * context.
 */
public final class InitFacebookJob extends SuspendBlock implements TwoArgFunction {
    public final Context context;

    public InitFacebookJob(Context context, Continuation2<? super InitFacebookJob> continuation) {
        // Arity 2 matches TwoArgFunction's scope and continuation arguments.
        super(2, (Continuation2) continuation);
        this.context = context;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<UnitValue>) (Continuation2) new InitFacebookJob(this.context, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the continuation and starts it with Unit as input.
        return ((InitFacebookJob) (Object) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here before any work starts.
        ResultUtils.throwOnFailure(obj);
        Logger.INSTANCE.debug(ReviewConfig.decodeString("KeqiYwivQkvWivzmgi"), ReviewConfig.decodeString("mrmx jegifsso who wxevx"));
        Context context = this.context;
        // With a null context only the log line runs.
        if (context != null) {
            // The application context is passed so the SDK holds no reference to a short-lived
            // Activity.
            bD.kg(context.getApplicationContext(), new ExceptionFormatter());
        }
        return UnitValue.INSTANCE;
    }
}
