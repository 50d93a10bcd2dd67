/*
 * invoke ignores its first two arguments and builds a fresh instance, with the third argument as
 * its continuation, so every call starts at label 0. invokeSuspend then runs a two-step state
 * machine: emit to the shared flow, possibly suspending, then track.
 */
package app.bag3;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Three-argument handler given to FlowCatch.catch_. On a wear request failure it sets the dialog back
 * to Idle and tracks a result for the room and level.
 */
public final class LevelCheckErrorHandler extends quN.g2 implements qFu.jP {
    public int label;
    public final RewardDialogFragment this$0;
    public final String $roomId;
    public final int $userLevel;

    public LevelCheckErrorHandler(RewardDialogFragment rewardDialogFragment, String str, int i, kotlin.coroutines.Continuation<? super LevelCheckErrorHandler> continuation) {
        // Passes 3 to the base class, matching the three arguments invoke receives.
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = rewardDialogFragment;
        this.$roomId = str;
        this.$userLevel = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The thrown error, which arrives in obj2, is not read. Each failure is handled the same
        // way.
        return new LevelCheckErrorHandler(this.this$0, this.$roomId, this.$userLevel, (kotlin.coroutines.Continuation) obj3).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons objCoroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            MutableSharedFlow<ResultState> mutableSharedFlow = this.this$0.mutableEvents;
            ResultState.Status2.Active.Idle idle = ResultState.Status2.Active.Idle.INSTANCE;
            // The label is set before emitting, so a resume after suspension goes straight to
            // tracking.
            this.label = 1;
            if (mutableSharedFlow.emit(idle, this) == objCoroutine_suspended) {
                return objCoroutine_suspended;
            }
        } else if (i != 1) {
            // character-shift decoding of the literal
            char[] cArr = new char[47];
            for (int i2 = 0; i2 < 47; i2++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                // Only codes 33 to 127 pass through hW; others such as space are kept as they are.
                // A negative hW result is raised by 94 before 33 is added.
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i2] = (char) charAt;
            }
            // Thrown when the label is neither 0 nor 1.
            throw new IllegalStateException(new String(cArr));
        } else {
            qp5.mi.u(obj);
        }
        // character-shift decoding of the literal
        char[] cArr2 = new char[5];
        for (int i3 = 0; i3 < 5; i3++) {
            int charAt2 = "sxliv".charAt(i3);
            if (charAt2 <= 127 && charAt2 >= 33) {
                int shifted2 = androidx.appcompat.widget.DB.hW(charAt2, 33, 4, 94);
                if (shifted2 < 0) {
                    shifted2 += 94;
                }
                charAt2 = shifted2 + 33;
            }
            cArr2[i3] = (char) charAt2;
        }
        // Tracks with the room and level fixed at construction, only after the Idle emit finished.
        LevelRequirementChecker.trackLevelResult(this.$userLevel, this.$roomId, new String(cArr2));
        return kotlin.Unit.INSTANCE;
    }
}
