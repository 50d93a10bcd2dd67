/*
 * Reads the first cached LastCallTimeMessage from a flow and returns its payload, expiry time and
 * headers inside a Success. MissedCallRepositoryImpl.fetchCallRecord hands it to
 * CoroutineLauncher.withContext. The label field drives a two-state machine in invokeSuspend.
 * Exceptions raised while reading or unpacking are converted by ErrorResults.build into the
 * returned value rather than thrown.
 */
package app.missedcall;

import app.strings.ReviewConfig;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.LastCallTimeMessage;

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
 * 通话记录采集任务。
 */
public final class CallRecordCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 状态机状态。 */
    public int label;

    /** 待读取的流。 */
    public final Flow<CachedMessage<LastCallTimeMessage>> flow;

    /**
     * 创建 CallRecordCollector。
     *
     * @param flow 流对象
     * @param task 任务对象
     */
    public CallRecordCollector(Flow<CachedMessage<LastCallTimeMessage>> flow, Continuation task) {
        // Arity 2 fits the Function2 call; the repository passes null for task.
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
        // Each run needs its own label, so create builds a fresh instance around the same flow and
        // the given completion.
        return (Continuation<Unit>) (Continuation) new CallRecordCollector(flow, task);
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
        return ((CallRecordCollector) (Object) create(attr, (Continuation) task)).invokeSuspend(Unit.INSTANCE);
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
                // Only labels 0 and 1 are ever valid; another value means an impossible resume and
                // throws.
                if (i != 1) {
                    // 按位移规则还原异常文本
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        // Codes outside 33 to 127, such as the space, are copied unchanged; the
                        // rest are shifted down by 37 and wrapped into the 94 codes from 33 up.
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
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
                    ResultKt.throwOnFailure(task);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                // This check sits before the try, so a failed starting result escapes rather than
                // becoming an error value.
                ResultKt.throwOnFailure(task);
                try {
                    Flow<CachedMessage<LastCallTimeMessage>> flow = this.flow;
                    // Must precede first: a suspended call resumes invokeSuspend later, and label
                    // 1 then routes the value straight to unpacking.
                    this.label = 1;
                    task = FlowKt.first(flow, this);
                    if (task == suspended) {
                        return suspended;
                    }
                } catch (Exception e2) {
                    // If the flow completes without any element, first throws
                    // NoSuchElementException and the failure is reported from here.
                    error = e2;
                    break failure;
                }
            }
            try {
                CachedMessage res = (CachedMessage) task;
                LastCallTimeMessage payload = (LastCallTimeMessage) res.payload;
                long expiresAt = res.expiresAt;
                Map headers = res.headers;
                return new Success<>(payload, expiresAt, headers);
            } catch (Exception e3) {
                error = e3;
            }
        }
        // The caught exception goes twice into ErrorResults.build, alongside a decoded tag and a
        // new StringBuilder.
        String tag = ReviewConfig.decode("~}p1wywtirh");
        return ErrorResults.build("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
