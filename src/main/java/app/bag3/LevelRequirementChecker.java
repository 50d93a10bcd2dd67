/*
 * Coroutine body for the reward dialog that compares the stored user's level with a required
 * level. When the level is high enough, it collects a wear request, using LevelCheckCollector for
 * items and LevelCheckErrorHandler for failures, then replaces the fragment's pendingJob with a
 * new PostWearTask job. Otherwise it emits Busy to the fragment's mutableEvents and tracks a
 * result. Label 0 is the first run, label 1 resumes after the Busy emit, and label 2 resumes after
 * the wear collection. trackLevelResult is also used by the collector and the error handler.
 */
package app.bag3;

import analytics.AnalyticsTracker;
import app.strings.ReviewConfig;
import logging.Logger;
import app.offline.GarveFenHelper;
import app.remote.RemoteDataSource;
import app.di.EventReporter;
import app.room.LogUtils;
import eventparams.TrackerParams;
import app.user.UserRepository;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.event2.FlowCatch;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LevelRequirementChecker extends quN.g2 implements qFu.pw_2 {
    public int label;
    /**
     * Keeps the level read in step 0 across the Busy emit, so the label 1 resume can track it.
     */
    public int userLevel;
    public final String $roomId;
    public final Integer $requiredLevel;
    public final RewardDialogFragment this$0;

    public LevelRequirementChecker(String str, Integer num, RewardDialogFragment rewardDialogFragment, kotlin.coroutines.Continuation<? super LevelRequirementChecker> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$roomId = str;
        this.$requiredLevel = num;
        this.this$0 = rewardDialogFragment;
    }

    // Sends the level check outcome for a room to analytics.
    public static final void trackLevelResult(int i, String str, String str2) {
        // Every key and value string passed to the tracker comes from ReviewConfig.decodeString or
        // TrackerParams.putPair.
        String strDecodeString = ReviewConfig.decodeString("wezi");
        // The role value depends on GarveFenHelper.isInterviewee(), so the same event
        // carries one of two values.
        String strDecodeString2 = ReviewConfig.decodeString(GarveFenHelper.isInterviewee() ? "erglsv" : "ywiv");
        // The level is sent as its decimal text; str2 goes in unchanged as the result value.
        String strValueOf = String.valueOf(i);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("vssqcfegokvsyrh"));
        TrackerParams.putPair("izirxcegxmsr", analyticsTracker, strDecodeString, "vspi", strDecodeString2);
        TrackerParams.putPair("fegokvsyrhcmh", analyticsTracker, str, "{iepxlcpizip", strValueOf);
        analyticsTracker.putParam(ReviewConfig.decodeString("viwypx"), str2);
        EventReporter.Companion.send(analyticsTracker, false, 3);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Copies the room, required level and fragment into a new instance bound to the given
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LevelRequirementChecker(this.$roomId, this.$requiredLevel, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to app.utils.Cs and then ignored by create. The fresh copy
        // runs from label 0.
        return ((LevelRequirementChecker) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons objCoroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        RewardDialogFragment rewardDialogFragment = this.this$0;
        String str = this.$roomId;
        l1: {
            int levelV2;
            if (i != 0) {
                if (i != 1) {
                    // Label 2 means the wear collection finished; the flow jumps to the job
                    // replacement after the block.
                    if (i == 2) {
                        qp5.mi.u(obj);
                        break l1;
                    }
                    // character-shift decoding of the literal
                    char[] cArr = new char[47];
                    for (int i2 = 0; i2 < 47; i2++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int i3 = charAt % 94;
                            if (i3 < 0) {
                                i3 += 94;
                            }
                            charAt = i3 + 33;
                        }
                        cArr[i2] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cArr));
                }
                // Label 1 restores the level saved before the Busy emit, then falls through to
                // tracking.
                levelV2 = this.userLevel;
                qp5.mi.u(obj);
            } else {
                qp5.mi.u(obj);
                String strDecodeString = ReviewConfig.decodeString("VssqFegokvsyrhZmi{Qship");
                StringBuilder sb = new StringBuilder();
                // The log message is built before the user lookup, so it is written even when no
                // user is found.
                LogUtils.appendAll("wixFegokvsyrh ", sb, str, "0 ");
                Integer num = this.$requiredLevel;
                Logger.DEFAULT.d(strDecodeString, sb.append(num).toString());
                UserProperties userProperties = UserRepository.getUserInfo2();
                // With no stored user properties, the body returns at once: nothing is emitted,
                // tracked or launched.
                if (userProperties == null) {
                    return kotlin.Unit.INSTANCE;
                }
                levelV2 = userProperties.getLevelV2();
                // Unboxing $requiredLevel throws NullPointerException when it is null. Equal
                // levels pass, so level 5 against a requirement of 5 takes the wear path.
                if (levelV2 >= num.intValue()) {
                    // Failures of the wear request go to LevelCheckErrorHandler. Items reach
                    // LevelCheckCollector, which emits Done and tracks.
                    Flow flowCatch = FlowCatch.catch_(RemoteDataSource.getApi().wearItem(ReviewConfig.decodeString("vssqcfegokvsyrh"), str, rewardDialogFragment.getStoredBagId()), new LevelCheckErrorHandler(rewardDialogFragment, str, levelV2, null));
                    LevelCheckCollector levelCheckCollector = new LevelCheckCollector<>(rewardDialogFragment, str, levelV2);
                    // Label 2 is set before collecting, so a suspended collection resumes into the
                    // job replacement.
                    this.label = 2;
                    if (flowCatch.collect(levelCheckCollector, this) == objCoroutine_suspended) {
                        return objCoroutine_suspended;
                    }
                    break l1;
                }
                MutableSharedFlow<ResultState> mutableSharedFlow = rewardDialogFragment.mutableEvents;
                ResultState.Status2.Active.Busy busy = ResultState.Status2.Active.Busy.INSTANCE;
                // The level is stored before suspending because the local variable does not
                // survive a resume.
                this.userLevel = levelV2;
                this.label = 1;
                if (mutableSharedFlow.emit(busy, this) == objCoroutine_suspended) {
                    return objCoroutine_suspended;
                }
            }
            // character-shift decoding of the literal
            char[] cArr2 = new char[18];
            // The same 33-to-127 rotation as elsewhere: ((c - 37) mod 94) + 33, with 94 added back
            // when % goes negative.
            for (int i4 = 0; i4 < 18; i4++) {
                int charAt2 = "mrwyjjmgmirxcpizip".charAt(i4);
                if (charAt2 <= 127 && charAt2 >= 33) {
                    charAt2 -= 37;
                    int i5 = charAt2 % 94;
                    if (i5 < 0) {
                        i5 += 94;
                    }
                    charAt2 = i5 + 33;
                }
                cArr2[i4] = (char) charAt2;
            }
            // Reached only on the too-low-level path, after Busy was emitted.
            trackLevelResult(levelV2, str, new String(cArr2));
            return kotlin.Unit.INSTANCE;
        }
        // Cancelling the previous job first ensures only the newest PostWearTask job is kept in
        // pendingJob.
        kotlinx.coroutines.Job job = rewardDialogFragment.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        rewardDialogFragment.pendingJob = qOz.gK.fg(androidx.lifecycle.Qu_2.u(rewardDialogFragment), null, null, new PostWearTask(rewardDialogFragment, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
