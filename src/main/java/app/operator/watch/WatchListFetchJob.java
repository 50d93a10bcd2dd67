/*
 * Reads the first cached FreeCardList from a flow and converts it to a CardList with
 * WatchMapper.mapToDomain. It returns that list, with the message's expiry time and headers,
 * inside a Success. OperatorWatchRepositoryImpl.fetchWatchList runs it through
 * CoroutineLauncher.withContext. invokeSuspend is a two-state machine on label, and exceptions
 * from reading or mapping become the ErrorResults.build value.
 */
package app.operator.watch;

import card.model.CardList;
import app.freecard.FreeCardList;
import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;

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
 * 观看列表获取任务。
 */
public final class WatchListFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 状态机状态。 */
    public int label;

    /** 待读取的流。 */
    public final Flow<CachedMessage<FreeCardList>> flow;

    /**
     * 创建 WatchListFetchJob。
     *
     * @param flow 流对象
     * @param task 任务对象
     */
    public WatchListFetchJob(Flow<CachedMessage<FreeCardList>> flow, Continuation task) {
        // Arity 2 suits the Function2 call; the repository passes null as the completion.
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
        // A new instance per run keeps label separate while reusing the flow.
        return (Continuation<Unit>) (Continuation) new WatchListFetchJob(flow, task);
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
        return ((WatchListFetchJob) (Object) create(attr, (Continuation) task)).invokeSuspend(Unit.INSTANCE);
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
                // Labels beyond 0 and 1 are never valid and throw.
                if (i != 1) {
                    // 按位移规则还原异常文本
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        // Only printable codes are rotated, by 37 within a cycle of 94 from 33;
                        // other codes are copied.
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
                    // task holds the outcome of first after a resume; a failure is rethrown for
                    // the catch below.
                    ResultKt.throwOnFailure(task);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                ResultKt.throwOnFailure(task);
                try {
                    Flow<CachedMessage<FreeCardList>> flow = this.flow;
                    // Recorded before first so a suspended read resumes into mapping instead of
                    // restarting the read.
                    this.label = 1;
                    task = FlowKt.first(flow, this);
                    if (task == suspended) {
                        return suspended;
                    }
                } catch (Exception e2) {
                    // An empty flow arrives here via the NoSuchElementException from first.
                    error = e2;
                    break failure;
                }
            }
            try {
                CachedMessage res = (CachedMessage) task;
                // Mapping runs inside the try, so an exception thrown by mapToDomain is also
                // returned as an error value.
                CardList cardList = WatchMapper.mapToDomain((FreeCardList) res.payload);
                long expiresAt = res.expiresAt;
                Map headers = res.headers;
                return new Success<>(cardList, expiresAt, headers);
            } catch (Exception e3) {
                error = e3;
            }
        }
        String tag = ReviewConfig.decode("~}p1wywtirh");
        // Every failure exits through ErrorResults.build, whose result is returned instead of a
        // throw.
        return ErrorResults.build("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
