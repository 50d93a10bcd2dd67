/*
 * Coroutine body that runs every Task2 in Registry2.items in list order; FlowLoader's per-item
 * handler passes one, carrying the emitted item, to gK.eI before publishing.
 */
package app.event2;

import java.util.ArrayList;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import app.state.Registry2;

/**
 * 依次执行所有已注册的任务
 */
public final class TaskNotifier extends g2 implements pw_2 {

    public final Object value;

    public TaskNotifier(Object param, kotlin.coroutines.Continuation continuation) {
        super(
                2,
                continuation
        );

        value = param;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create and invoke both build a fresh instance carrying the same value, so each run
        // starts clean.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new TaskNotifier(value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        mi.u(outcome);
        // Tasks run one after another with no suspension; an exception from one stops the rest,
        // and an empty list makes this a no-op.
        for (Task2 task : (ArrayList<Task2>) Registry2.items) {
            task.execute();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new TaskNotifier(value, (kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
