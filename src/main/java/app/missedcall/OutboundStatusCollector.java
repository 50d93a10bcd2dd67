/*
 * Reads the first cached MatchSummary from a flow and returns it, with the message's expiry time
 * and headers, inside a Success. MissedCallRepositoryImpl.fetchOutboundSettings runs it through
 * CoroutineLauncher.withContext. invokeSuspend is a two-state machine on label. Exceptions during
 * the read or unwrap come back as the ErrorResults.build value instead of propagating.
 */
package app.missedcall;

import app.strings.ReviewConfig;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.MatchSummary;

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
 * 呼出状态采集任务。
 */
public final class OutboundStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 状态机状态。 */
    public int label;

    /** 待读取的流。 */
    public final Flow<CachedMessage<MatchSummary>> flow;

    /**
     * 创建 OutboundStatusCollector。
     *
     * @param flow 流对象
     * @param task 任务对象
     */
    public OutboundStatusCollector(Flow<CachedMessage<MatchSummary>> flow, Continuation task) {
        // Arity 2 matches the Function2 call; task is the completion, null when the repository
        // builds it.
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
        // Each run gets a new instance so its label starts at 0; only flow is carried over.
        return (Continuation<Unit>) (Continuation) new OutboundStatusCollector(flow, task);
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
        return ((OutboundStatusCollector) (Object) create(attr, (Continuation) task)).invokeSuspend(Unit.INSTANCE);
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
                // The state machine has just states 0 and 1; anything else throws.
                if (i != 1) {
                    // 按位移规则还原异常文本
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            // Printable codes move down 37 places within a 94-code cycle starting
                            // at 33; other codes stay as they are.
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
                    // A failed resume result from first is rethrown so the catch converts it.
                    ResultKt.throwOnFailure(task);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                ResultKt.throwOnFailure(task);
                try {
                    Flow<CachedMessage<MatchSummary>> flow = this.flow;
                    // Written before first so that a resumed call enters the label 1 branch and
                    // does not collect twice.
                    this.label = 1;
                    task = FlowKt.first(flow, this);
                    // The suspension marker is returned as is; the value arrives later through a
                    // resume.
                    if (task == suspended) {
                        return suspended;
                    }
                } catch (Exception e2) {
                    // Includes the NoSuchElementException that first throws on an empty flow.
                    error = e2;
                    break failure;
                }
            }
            try {
                CachedMessage res = (CachedMessage) task;
                // A payload of another type fails the cast and is reported as an error.
                MatchSummary payload = (MatchSummary) res.payload;
                long expiresAt = res.expiresAt;
                Map headers = res.headers;
                return new Success<>(payload, expiresAt, headers);
            } catch (Exception e3) {
                error = e3;
            }
        }
        String tag = ReviewConfig.decode("~}p1wywtirh");
        return ErrorResults.build("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
