/*
 * Collects the wear request flow for the reward dialog. For each item it emits Done to the
 * fragment's mutableEvents and then tracks a level result for the room and level given at
 * construction. emit ignores the item and hands off to emitSuccess, a resumable state machine
 * whose state lives in a LevelCheckContinuation. Label 0 is a fresh entry, label 1 is a resume
 * after the shared-flow emit suspended, and any other label throws.
 */
package app.bag3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LevelCheckCollector<T> implements FlowCollector {
    public final RewardDialogFragment this$0;
    public final String $roomId;
    public final int $userLevel;

    public LevelCheckCollector(RewardDialogFragment rewardDialogFragment, String str, int i) {
        this.this$0 = rewardDialogFragment;
        this.$roomId = str;
        this.$userLevel = i;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The emitted value is dropped, so every item takes the same path whatever it holds.
        return emitSuccess(continuation);
    }

    public final Object emitSuccess(kotlin.coroutines.Continuation continuation) {
        LevelCheckContinuation levelCheckContinuation;
        l1: {
            if (continuation instanceof LevelCheckContinuation) {
                levelCheckContinuation = (LevelCheckContinuation) continuation;
                int i = levelCheckContinuation.label;
                // Only LevelCheckContinuation.invokeSuspend sets the sign bit, marking a resume.
                // Clearing it restores the real label, so 1 | MIN_VALUE becomes 1. Without the
                // bit, a new continuation is made and the run starts at label 0.
                if ((i & Integer.MIN_VALUE) != 0) {
                    levelCheckContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            levelCheckContinuation = new LevelCheckContinuation((LevelCheckCollector<Object>) this, continuation);
        }
        Object obj = levelCheckContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons objCoroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = levelCheckContinuation.label;
        LevelCheckCollector levelCheckCollector;
        if (i2 == 0) {
            qp5.mi.u(obj);
            MutableSharedFlow<ResultState> mutableSharedFlow = this.this$0.mutableEvents;
            ResultState.Status2.Done done = ResultState.Status2.Done.INSTANCE;
            // The collector is saved on the continuation so that the resumed run reads roomId and
            // userLevel through it.
            levelCheckContinuation.collector = this;
            levelCheckContinuation.label = 1;
            // If the emit suspends, the marker is returned. Later invokeSuspend re-enters here
            // with label 1 and skips straight to tracking.
            if (mutableSharedFlow.emit(done, levelCheckContinuation) == objCoroutine_suspended) {
                return objCoroutine_suspended;
            }
            levelCheckCollector = this;
        } else if (i2 != 1) {
            // character-shift decoding of the literal
            char[] cArr = new char[47];
            // Each code from 33 to 127 becomes ((c - 37) mod 94) + 33. Java's % can be negative,
            // so 94 is added back: code 34 gives -3, then 91, then 124. Codes outside the range,
            // such as space, are copied unchanged.
            for (int i3 = 0; i3 < 47; i3++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i3);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int i4 = charAt % 94;
                    if (i4 < 0) {
                        i4 += 94;
                    }
                    charAt = i4 + 33;
                }
                cArr[i3] = (char) charAt;
            }
            // Reached only for a label other than 0 or 1.
            throw new IllegalStateException(new String(cArr));
        } else {
            levelCheckCollector = levelCheckContinuation.collector;
            qp5.mi.u(obj);
        }
        // Both the fresh path and the resumed path arrive here with levelCheckCollector set.
        String str = levelCheckCollector.$roomId;
        // character-shift decoding of the literal
        char[] cArr2 = new char[7];
        for (int i5 = 0; i5 < 7; i5++) {
            int charAt2 = "wyggiww".charAt(i5);
            if (charAt2 <= 127 && charAt2 >= 33) {
                charAt2 -= 37;
                int i6 = charAt2 % 94;
                if (i6 < 0) {
                    i6 += 94;
                }
                charAt2 = i6 + 33;
            }
            cArr2[i5] = (char) charAt2;
        }
        // Tracking runs only after the Done emit has completed.
        LevelRequirementChecker.trackLevelResult(levelCheckCollector.$userLevel, str, new String(cArr2));
        return kotlin.Unit.INSTANCE;
    }
}
