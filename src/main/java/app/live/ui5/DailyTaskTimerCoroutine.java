/*
 * Counts the seconds spent in the live room toward a daily task, and reports each full minute to
 * the server until the task's collect count reaches its target. It runs as a suspend lambda that
 * resumes at the point given by label. Counters are parked in the saved fields before each
 * suspension, which is either a one-second delay or a report call. Each counted second updates the
 * holder's progress bar. Each server reply writes the new counts into dailyTask and the reward
 * text. When collect reaches target, the loop posts event 4127, marks the holder completed, sets
 * the user task status to 2 and ends.
 */
package app.live.ui5;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.syradex.lite.vibe.app.lib_commons.widget.CustomProgressView;

import app.api3.UserApi;
import app.live.room.activity.LiveRoomActivity;
import app.activity.ActivityTracker2;
import app.activity.AppResources;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import strings.StringTable;
import unnamed.EventPoster;

/**
 * The loop suspends in two places, the delay and the report call. Each entry into invokeSuspend
 * rebuilds its locals from the saved fields according to label.
 */
public final class DailyTaskTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The target saved across a suspension. It is restored after the delay (label 1) and after the
     * report call (label 2).
     */
    public int savedTarget;

    /**
     * The seconds counted since the last report or reset. Only the delay resume (label 1) restores
     * it. After a report it is always reset to 0.
     */
    public int savedSeconds;

    /**
     * The resume point: 0 on first entry, 1 after the delay, 2 after the report call. Any other
     * value makes invokeSuspend throw.
     */
    public int label;

    /**
     * The collect count saved across a suspension, restored alongside savedTarget.
     */
    public int savedCollect;

    public final DailyTaskModel dailyTask;

    public final DailyTaskViewHolder viewHolder;

    public DailyTaskTimerCoroutine(DailyTaskModel dailyTask, DailyTaskViewHolder viewHolder, Continuation<? super DailyTaskTimerCoroutine> completion) {
        super(2, (Continuation) completion);
        this.dailyTask = dailyTask;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DailyTaskTimerCoroutine(dailyTask, viewHolder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DailyTaskTimerCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Copies label into a local, because the loop overwrites the field before each suspension.
        int label = this.label;
        int i = 0;
        int responseTarget = 0;
        int responseCollect = 0;
        Throwable error = null;
        int target = 0;
        int seconds = 0;
        int collect = 0;
        // step 0: wait a second, 1: count a second, 2: handle the server reply, 3: handle a failure
        int step;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    // Only labels 0, 1 and 2 are valid. Anything else throws
                    // IllegalStateException, whose message is built by rotating each printable
                    // character of the literal.
                    char[] chars = new char[47];
                    for (; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            shifted = shifted < 0 ? shifted + 94 : shifted;
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                // Resuming after the report call. A failed result is caught and sent to step 3
                // instead of ending the coroutine, so the timer keeps running.
                responseTarget = this.savedTarget;
                responseCollect = this.savedCollect;
                try {
                    ResultKt.throwOnFailure(result);
                    step = 2;
                } catch (Exception e) {
                    error = e;
                    step = 3;
                }
            } else {
                // Resuming after the delay. Here a failed result is not caught and propagates out
                // of invokeSuspend.
                seconds = this.savedSeconds;
                target = this.savedTarget;
                collect = this.savedCollect;
                ResultKt.throwOnFailure(result);
                step = 1;
            }
        } else {
            // First entry. The counters start from the task's stored collect and target, with zero
            // seconds counted.
            ResultKt.throwOnFailure(result);
            DailyTaskModel task = dailyTask;
            collect = task.getCollect();
            target = task.getTarget();
            seconds = 0;
            step = 0;
        }
        while (true) {
            switch (step) {
                case 0:
                    // The locals do not survive a suspension, so they are saved before delay is
                    // called.
                    this.savedCollect = collect;
                    this.savedTarget = target;
                    this.savedSeconds = seconds;
                    this.label = 1;
                    if (DelayKt.delay(1000L, this) == suspended) {
                        return suspended;
                    }
                    step = 1;
                    continue;
                case 1:
                    {
                        // Time counts only while the tracked current activity is a
                        // LiveRoomActivity. In any other activity the loop just waits another
                        // second without counting.
                        if (!(ActivityTracker2.currentActivity instanceof LiveRoomActivity)) {
                            step = 0;
                            continue;
                        }
                        seconds++;
                        // The progress is minutes done as a fraction of the target in minutes. For
                        // example, collect 3, target 10 and seconds 30 give (180 + 30) / 600 =
                        // 0.35.
                        float progress = (collect * 60.0F + seconds) / (target * 60);
                        CustomProgressView progressView = this.viewHolder.progressView;
                        if (progressView != null) {
                            progressView.setProgress(progress);
                        }
                        // Report to the server once per full minute
                        if (seconds % 60 == 0) {
                            try {
                                UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                                // Collect and target are saved before the call, because the call
                                // may suspend and resume at label 2.
                                this.savedCollect = collect;
                                this.savedTarget = target;
                                this.label = 2;
                                Object response = api.reportDailyTaskMinute(ServiceLocator.INSTANCE.getFormBody(), this);
                                if (response == suspended) {
                                    return suspended;
                                }
                                // If the call returns without suspending, its value goes straight
                                // to step 2, the same as the label 2 resume path.
                                responseTarget = target;
                                result = response;
                                responseCollect = collect;
                                step = 2;
                                continue;
                            } catch (Exception e) {
                                // An exception thrown while building or starting the call goes to
                                // step 3, keeping the pre-call counts.
                                responseTarget = target;
                                error = e;
                                responseCollect = collect;
                                step = 3;
                                continue;
                            }
                        }
                        // This is not a full minute, so the counts are unchanged and only the
                        // completion check runs.
                        break;
                    }
                case 2:
                    {
                        int newTarget;
                        try {
                            ApiResponse response = (ApiResponse) result;
                            // On an unsuccessful reply the old collect and target are kept, and
                            // seconds resets to 0. Progress then falls back to collect * 60 /
                            // (target * 60), and the next report waits another 60 counted seconds.
                            if (!response.isSuccess()) {
                                target = responseTarget;
                                collect = responseCollect;
                                seconds = 0;
                                break;
                            }
                            // Both values are read as ints from the reply's JSON object. Data that
                            // is not an object, or a missing key, throws and goes to step 3.
                            newTarget = ((JsonObject) response.getData()).get(StringTable.decodeString("xevkix")).getAsInt();
                            responseCollect = ((JsonObject) response.getData()).get(StringTable.decodeString("gsppigx")).getAsInt();
                        } catch (Exception e) {
                            error = e;
                            step = 3;
                            continue;
                        }
                        try {
                            // Writes the server's counts back into dailyTask, where any later
                            // launch seeds its counters from.
                            dailyTask.setCollect(responseCollect);
                            dailyTask.setTarget(newTarget);
                            dailyTask.setTarget(newTarget);
                            TextView rewardText = this.viewHolder.rewardText;
                            if (rewardText != null) {
                                // With collect 4 and target 10, the text reads "4/10 " followed by
                                // the resource string.
                                rewardText.setText(responseCollect + "/" + newTarget + " " + AppResources.getStringById(R.string.njw));
                            }
                            // The server's values become the loop's counts, and seconds resets so
                            // the next minute is counted from zero.
                            responseTarget = newTarget;
                            target = responseTarget;
                            collect = responseCollect;
                            seconds = 0;
                            break;
                        } catch (Exception e) {
                            error = e;
                            responseTarget = newTarget;
                            step = 3;
                            continue;
                        }
                    }
                default:
                    // Step 3 logs the failure and keeps the counts from before the request. The
                    // next report then comes after another 60 counted seconds.
                    error.printStackTrace();
                    target = responseTarget;
                    collect = responseCollect;
                    seconds = 0;
                    break;
            }
            // Runs after every counted second and after every reply. For example, collect 9 and
            // target 10 keep looping, while a reply with collect 10 ends the task.
            if (collect >= target) {
                EventPoster.post(4127, null);
                DailyTaskViewHolder holder = this.viewHolder;
                holder.showCompleted();
                UserDailyTaskModel userTask = holder.taskModel;
                if (userTask != null) {
                    // The user task status is set only when the holder has a taskModel.
                    userTask.setStatus(2);
                }
                return Unit.INSTANCE;
            }
            // The task is not yet done, so the loop goes back to the one-second delay.
            step = 0;
        }
    }
}
