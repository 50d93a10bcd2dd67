/*
 * Waits for the first cached response on a flow and answers with a Success holding Unit plus that
 * response's expiry time and headers. OperatorWatchRepositoryImpl.collectWatchState runs it
 * through CoroutineLauncher.withContext. invokeSuspend is a two-state machine on label. Exceptions
 * while waiting or unwrapping become the ErrorResults.build value instead of propagating.
 */
package app.operator.watch;

import app.strings.ReviewConfig;
import app.messages.EmptyMessage2;
import app.model5.CachedMessage;
import app.playback.Success;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import unnamed.ErrorResults;

/**
 * 观看状态采集任务。
 */
public final class OperatorWatchCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 状态机状态。 */
    public int label;

    /** 待读取的流。 */
    public final Flow<CachedMessage<EmptyMessage2>> flow;

    /**
     * 创建 OperatorWatchCollector。
     *
     * @param flow 流对象
     * @param task 任务对象
     */
    public OperatorWatchCollector(Flow<CachedMessage<EmptyMessage2>> flow, Continuation task) {
        // Arity 2 follows the Function2 call shape; task is null when the repository creates it.
        super(2, task);
        this.flow = flow;
    }

    /**
     * 创建 Continuation 并返回结果。
     *
     * @param attr 属性对象
     * @param task 任务对象
     * @return 返回值。
     */
    @Override
    public final Continuation<Unit> create(Object attr, Continuation<?> task) {
        // Builds a fresh instance per run with the same flow and the given completion, keeping
        // label private to that run.
        return (Continuation<Unit>) (Continuation) new OperatorWatchCollector(flow, task);
    }

    /**
     * 在 Continuation 调用时执行。
     *
     * @param attr 属性对象
     * @param task Continuation 对象
     * @return 返回值。
     */
    @Override
    public final Object invoke(Object attr, Object task) {
        return ((OperatorWatchCollector) (Object) create(attr, (Continuation) task)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 执行 Continuation 逻辑。
     *
     * @param task 任务对象
     * @return 返回值。
     */
    @Override
    public final Object invokeSuspend(Object task) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        failure: {
            if (i != 0) {
                // Only labels 0 and 1 are valid resume points.
                if (i != 1) {
                    // 按位移规则还原异常文本
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            // The remainder can be negative because Java's % follows the
                            // dividend's sign; the next step lifts it into 0 to 93.
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[index] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                try {
                    // In state 1, task is the outcome of first; a failure rethrown here ends as an
                    // error value.
                    ResultKt.throwOnFailure(task);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                ResultKt.throwOnFailure(task);
                try {
                    Flow<CachedMessage<EmptyMessage2>> flow = this.flow;
                    // Set before first, so if it suspends the resume takes the state 1 path and
                    // the flow is not read again.
                    this.label = 1;
                    task = FlowKt.first(flow, this);
                    // COROUTINE_SUSPENDED is handed back untouched; the response comes in a later
                    // resume.
                    if (task == suspended) {
                        return suspended;
                    }
                } catch (Exception e2) {
                    // An empty flow lands here through the NoSuchElementException that first
                    // throws.
                    error = e2;
                    break failure;
                }
            }
            try {
                CachedMessage res = (CachedMessage) task;
                EmptyMessage2 emptyMessage2 = (EmptyMessage2) res.payload;
                // The Success carries Unit, so only the expiry time and headers of the response
                // survive in the result.
                Unit unit = Unit.INSTANCE;
                long expiresAt = res.expiresAt;
                Map headers = res.headers;
                return new Success<>(unit, expiresAt, headers);
            } catch (Exception e3) {
                error = e3;
            }
        }
        String tag = ReviewConfig.decode("~}p1wywtirh");
        return ErrorResults.build("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
