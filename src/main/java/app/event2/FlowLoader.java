/*
 * Turns a Flow into status, data and error events. launchCollection wraps the source flow with
 * start, per-item, completion and error handlers and passes it with the chosen scope to gK.aK,
 * keeping the returned handle in job. OnStartAction sets LOADING; OnEachAction stores each item in
 * the repository, fires dataEvent and pairEvent and sets SUCCESS; CatchAction turns a
 * non-cancellation failure into a FailureInfo, an errorEvent and ERROR. When Registry2.items is
 * non-empty, a TaskNotifier carrying the item goes with Registry2.sharedScope to gK.eI before the
 * item is published. load() cancels job and sets CANCEL.
 */
package app.event2;

import androidx.lifecycle.p7;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lib.nettier.okhttp.NetException;

import java.net.ConnectException;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.jP;
import qFu.pw_2;

import app.utils.Ax_2;
import app.utils.Cs;
import app.utils.DB;
import app.utils.Q5;
import app.utils.alL;
import app.utils.aoe;
import app.utils.aws;
import app.utils.gK;

import kotlin.Pair;
import qp5.mi;
import kotlin.Unit;

import quN.g2;

import app.state.Registry2;

import app.flow.collect.CollectFlow;

import app.result.FailureInfo;
import app.result.LiveValue;

/**
 * 基于数据流的资源加载基类
 */
public abstract class FlowLoader<T> extends BaseResourceModel<T> {

    /**
     * 当前收集数据流的任务
     */
    public aws job;

    public FlowLoader(LiveValue<T> repository) {
        super(repository);
    }

    /**
     * 启动协程收集数据流
     *
     * @param dispatcherIn 要收集的数据流
     * @param switchIn 生命周期持有者，不为空时使用其协程作用域
     * @param dispatcherInScop 协程作用域，为空时使用默认作用域
     * @param dispatcherOut 协程启动方式
     */
    public final void launchCollection(
             Flow<? extends T> dispatcherIn,
             LifecycleOwner switchIn,
             kotlinx.coroutines.CoroutineScope dispatcherInScop,
             DB dispatcherOut
    ) {
        // Scope precedence: a non-null owner wins and dispatcherInScop is then ignored; otherwise
        // the given scope is used, and only when both are null does Ax_2.aK() supply one.
        kotlinx.coroutines.CoroutineScope scope;
        // 如果有指定生命周期
        if (switchIn != null) {
            scope = p7.u(switchIn.getLifecycle());
        } else {
            scope = dispatcherInScop == null ? Ax_2.aK() : dispatcherInScop;
        }
        // 加上状态监听的数据流
        final OnStartAction user1 = new OnStartAction(null);
        // Stage order matters: onStart runs before the first upstream element, onEach before each
        // element goes downstream, onCompletion after upstream ends, and the error stage is
        // attached last so it wraps the three earlier stages.
        var use1FireStartLoading = FlowKt.onStart(dispatcherIn, user1);

        // Each handler is built with a null continuation and serves as a template; every call from
        // the flow operator goes through invoke, which builds a fresh instance, so per-item fields
        // never carry over between items.
        var onEach = new OnEachAction(null);
        var flowOnEach = FlowKt.onEach(use1FireStartLoading, onEach);

        var onCompletion = new OnCompletionAction(null);
        var flowOnCompletion = FlowKt.onCompletion(flowOnEach, onCompletion);

        var onCatchAction = new CatchAction(null);
        var flowOnCatch = FlowCatch.catch_(flowOnCompletion, onCatchAction);

        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Q5.u;
        // flowOn moves everything above it, handlers included, onto qRN.jP.u, and the result is
        // wrapped in CollectFlow before being handed to gK.aK.
        var collectFlow = new CollectFlow(
                FlowKt.flowOn(
                        flowOnCatch,
                        qRN.jP.u
                ),
                null
        );
        // Each call overwrites job, so load() reaches only the most recent collection.
        job = gK.aK(
                scope,
                qxy.gK.INSTANCE,
                dispatcherOut,
                collectFlow
        );
    }

    /**
     * 1. 状态监听 - 开始收集
     */
    final class OnStartAction extends g2 implements pw_2 {

        OnStartAction(kotlin.coroutines.Continuation continuation) {
            super(
                    2,
                    continuation
            );
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new OnStartAction(continuation);
        }

        @Override
        public final Object invokeSuspend(Object outcome) {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // The collector argument is ignored; starting the flow sets LOADING through setStatus,
            // which updates the repository and fires statusEvent.
            mi.u(outcome);
            // 更新状态
            setStatus(LiveValue.Status2.LOADING);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return new OnStartAction((kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * 2. 处理每一项数据
     */
    final class OnEachAction extends g2 implements pw_2 {

        /**
         * 流中发出的原始数据
         */
        private Object L$0;
        /**
         * Resume point read by invokeSuspend: 0 on a fresh instance, 2 after the Registry2
         * hand-off suspended; any value other than 0, 1 or 2 throws.
         */
        public int label;
        /**
         * 回调给观察者的数据
         */
        public Object result;

        OnEachAction(kotlin.coroutines.Continuation continuation) {
            super(
                    2,
                    continuation
            );
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            // The emitted item is stored in L$0 of the new instance, which is how it reaches
            // invokeSuspend.
            OnEachAction use2handLeData = new OnEachAction(continuation);
            use2handLeData.L$0 = obj;
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) use2handLeData;
        }

        @Override
        public final Object invokeSuspend(Object outcome) {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            int labelAt = label;
            Object dealtObject;
            Object upLoaderResult;
            switch (labelAt) {
                // First entry: the published value and the original item are both the element just
                // emitted.
                case 0: {
                    mi.u(outcome);
                    upLoaderResult = L$0;
                    dealtObject = upLoaderResult;
                    break;
                }
                case 1: {
                    dealtObject = L$0;
                    mi.u(outcome);
                    upLoaderResult = outcome == null ? dealtObject : outcome;
                    break;
                }
                // Resumed after the hand-off: restore the two values that were saved in fields
                // before suspending.
                case 2: {
                    upLoaderResult = result;
                    dealtObject = L$0;
                    mi.u(outcome);
                    break;
                }
                // An unexpected label value ends the coroutine with IllegalStateException.
                default: {
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    String message = new String(chars);
                    throw new IllegalStateException(message);
                }
            }

            // 有已注册的任务时，切换到共享上下文执行
            if (labelAt != 2 && !Registry2.items.isEmpty()) {
                // Registry tasks run before publishing: the values are saved in L$0 and result and
                // label becomes 2 before gK.eI is called, so if it returns COROUTINE_SUSPENDED the
                // later re-entry skips this block (labelAt == 2) and goes straight to publishing.
                // With an empty Registry2.items the item is published directly.
                alL sharedScope = Registry2.sharedScope;
                var task = new TaskNotifier(dealtObject, null);
                L$0 = dealtObject;
                result = upLoaderResult;
                label = 2;
                if (gK.eI(
                        sharedScope,
                        task,
                        this
                ) == suspended) {
                    return suspended;
                }
            }

            FlowLoader flowLoader = FlowLoader.this;
            // Publishing order is repository value, then dataEvent, then pairEvent (published
            // value first, emitted item second), then SUCCESS. Status is set per item, so a
            // three-item flow goes LOADING, SUCCESS, SUCCESS, SUCCESS.
            flowLoader.repository.jY(upLoaderResult);

            // 回调数据
            LifecycleAwareEvent event1 = flowLoader.dataEvent;
            event1.dispatch(upLoaderResult);
            Pair newPair = new Pair<>(
                    upLoaderResult,
                    dealtObject
            );
            LifecycleAwareEvent event2 = flowLoader.pairEvent;
            event2.dispatch(newPair);
            // 更新状态
            flowLoader.setStatus(LiveValue.Status2.SUCCESS);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((OnEachAction) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * 3. 状态监听 - 收集结束
     */
    final class OnCompletionAction extends g2 implements jP {

        OnCompletionAction(kotlin.coroutines.Continuation continuation) {
            super(
                    3,
                    continuation
            );
        }

        @Override
        public final Object invoke(Object collector, Object error, Object continuation) {
            return new OnCompletionAction((kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object outcome) {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Completion does nothing, so the last status is whatever onEach, the error stage or
            // load() set; a flow that ends without emitting leaves the status at LOADING.
            mi.u(outcome);
            return Unit.INSTANCE;
        }
    }

    /**
     * 4. 错误结果处理
     */
    final class CatchAction extends g2 implements jP {

        private Object L$0;

        CatchAction(kotlin.coroutines.Continuation continuation) {
            super(
                    3,
                    continuation
            );
        }

        @Override
        public final Object invoke(Object collector, Object error, Object continuation) {
            var use3ExceptionAction = new CatchAction((kotlin.coroutines.Continuation) continuation);
            // The throwable arrives as the second invoke argument and is kept in L$0 for
            // invokeSuspend.
            use3ExceptionAction.L$0 = error;
            return use3ExceptionAction.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object outcome) {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            mi.u(outcome);
            // CancellationException, including the one a cancelled collection raises after load(),
            // is skipped entirely, so a cancelled load stays at CANCEL and never turns into ERROR.
            Throwable THE = (Throwable) L$0;
            FlowLoader flowLoader = FlowLoader.this;
            String flag;
            // 取消不视为错误
            if (!(THE instanceof CancellationException)) {
                // Code selection: a NetException supplies its own code, a ConnectException gets
                // one fixed code and any other throwable a different fixed code, each built by the
                // character loops below.
                if (THE instanceof NetException) {
                    flag = ((NetException) THE).getCode();
                } else if (THE instanceof ConnectException) {
                    char[] chars = new char[5];
                    for (int i = 0; i < 5; i++) {
                        int charAt = "=4446".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    flag = new String(chars);
                } else {
                    char[] chars = new char[5];
                    for (int i = 0; i < 5; i++) {
                        int charAt = "=4445".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    flag = new String(chars);
                }
                THE.getMessage();
                // getMessage() may return null, and that null goes into FailureInfo unchanged.
                FailureInfo failureInfo = new FailureInfo(flag, THE.getMessage(), THE);
                // errorData is written and errorEvent fired before ERROR is set, so an observer
                // reacting to ERROR can already read the FailureInfo from the repository.
                flowLoader.repository.errorData.jY(failureInfo);
                // 回调错误数据
                LifecycleAwareEvent event2 = flowLoader.errorEvent;
                event2.dispatch(failureInfo);
                // 更新状态
                flowLoader.setStatus(LiveValue.Status2.ERROR);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * 取消当前任务并将状态置为 CANCEL
     */
    @Override
    public final void load() {
        // Stops work rather than starting it: cancels the stored job if there is one, then sets
        // CANCEL; before any launchCollection job is null and only the status changes.
        aoe currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        setStatus(LiveValue.Status2.CANCEL);
    }
}
