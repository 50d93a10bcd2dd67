/*
 * Reads the first cached UserProfile from a flow and copies its fields into a
 * ShowMissedOutboundCallModel. It returns that model, with the message's expiry time and headers,
 * inside a Success. MissedCallRepositoryImpl.fetchMissedCallInfo runs it through
 * CoroutineLauncher.withContext. invokeSuspend is a two-state machine on label, and exceptions
 * from the read or the copy become the return value of ErrorResults.build.
 */
package app.missedcall;

import app.strings.ReviewConfig;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.UserProfile;

import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel;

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
 * 错过通话信息获取任务。
 */
public final class MissedCallInfoFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 状态机状态。 */
    public int label;

    /** 待读取的流。 */
    public final Flow<CachedMessage<UserProfile>> flow;

    /**
     * 创建 MissedCallInfoFetchJob。
     *
     * @param flow 流对象
     * @param task 任务对象
     */
    public MissedCallInfoFetchJob(Flow<CachedMessage<UserProfile>> flow, Continuation task) {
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
        // A fresh instance per run keeps label separate; the flow is shared and the completion
        // comes from the caller.
        return (Continuation<Unit>) (Continuation) new MissedCallInfoFetchJob(flow, task);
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
        return ((MissedCallInfoFetchJob) (Object) create(attr, (Continuation) task)).invokeSuspend(Unit.INSTANCE);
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
                // Labels other than 0 and 1 cannot be resumed and throw.
                if (i != 1) {
                    // 按位移规则还原异常文本
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            // Java's % keeps the sign of a negative dividend, so the remainder is
                            // moved back into 0 to 93 before adding 33.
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
                    // When resumed, task carries what first produced; a failure is rethrown here
                    // so the catch turns it into an error value.
                    ResultKt.throwOnFailure(task);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                ResultKt.throwOnFailure(task);
                try {
                    Flow<CachedMessage<UserProfile>> flow = this.flow;
                    // Stored before first so a suspended call, once resumed, skips straight to
                    // mapping rather than collecting the flow again.
                    this.label = 1;
                    task = FlowKt.first(flow, this);
                    if (task == suspended) {
                        return suspended;
                    }
                } catch (Exception e2) {
                    // An empty flow reaches here as the NoSuchElementException thrown by first.
                    error = e2;
                    break failure;
                }
            }
            try {
                CachedMessage res = (CachedMessage) task;
                // A payload that is not a UserProfile, or a null message, throws here and is
                // reported like a read error.
                UserProfile userProfile = (UserProfile) res.payload;
                boolean showModel = userProfile.getShowModel();
                String title = userProfile.getTitle();
                String content = userProfile.getContent();
                String avatarUrl = userProfile.getAvatarUrl();
                String nickname = userProfile.getNickname();
                int age = userProfile.getAge();
                String gender = userProfile.getGender();
                String country = userProfile.getCountry();
                int intimacyLevel = userProfile.getIntimacyLevel();
                String intimacyIcon = userProfile.getIntimacyIcon();
                int callRebateMinute = userProfile.getCallRebateMinute();
                String anchorUid = userProfile.getAnchorUid();
                // Arguments follow the constructor's order exactly; several neighbours are Strings
                // or ints, so a swapped pair would still compile and silently move data between
                // fields.
                ShowMissedOutboundCallModel model = new ShowMissedOutboundCallModel(showModel, title, content, avatarUrl, nickname, age, gender, country, intimacyLevel, intimacyIcon, callRebateMinute, anchorUid);
                long expiresAt = res.expiresAt;
                Map headers = res.headers;
                // The model replaces the raw profile, while expiry and headers pass through
                // unchanged.
                return new Success<>(model, expiresAt, headers);
            } catch (Exception e3) {
                error = e3;
            }
        }
        // Every failure path ends here and returns the ErrorResults.build value instead of
        // throwing.
        String tag = ReviewConfig.decode("~}p1wywtirh");
        return ErrorResults.build("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
