package app.garvefen.sync;

import androidx.appcompat.widget.DB;

import app.utils.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.offline2.OfflineHolder;

public final class ProjectSyncLauncher {
    /**
     * Hands the task to the offline background scope and runs it once.
     */
    public static final void launch(final SyncTask syncTask) {
        // Coroutine body that runs the task once
        final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public LaunchBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                // obj is ignored; each call builds a fresh block starting at label 0.
                return (Continuation<Unit>) (Continuation) new LaunchBlock(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object continuation) {
                return ((LaunchBlock) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                if (i != 0) {
                    // Any label other than 0 or 1 is an invalid resume and throws
                    // IllegalStateException.
                    if (i != 1) {
                        char[] cArr = new char[47];
                        for (int j = 0; j < 47; j++) {
                            int cCharAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                            if (cCharAt <= 127 && cCharAt >= 33) {
                                int shifted = DB.hW(cCharAt, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                cCharAt = shifted + 33;
                            }
                            cArr[j] = (char) cCharAt;
                        }
                        throw new IllegalStateException(new String(cArr));
                    }
                    // On resume obj holds the task's outcome, and a failure is rethrown here.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    // Set before calling execute so that a resume after suspension takes the
                    // label-1 branch.
                    this.label = 1;
                    if (syncTask.execute(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(OfflineHolder.backgroundScope, null, null, new LaunchBlock(null), 3);
    }
}
