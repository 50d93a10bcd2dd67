/*
 * Coroutine body that fetches a Call scene for one request id from the intimacy repository and
 * publishes the result into a ResultStateViewModel's mutable state. Step 0 starts the fetch and
 * may suspend. Step 1 resumes with the fetched value, and any other label throws. Only a Success
 * carrying a non-null InstallTask changes the state; every other outcome leaves it as it was.
 */
package app.bag3;

import app.intimacy.IntimacyRepository;
import app.intimacy.ServiceLocator;
import app.playback.Result2;
import app.playback.Success;
import app.sync5.InstallTask;
import app.sync5.SceneType;

public final class ResultStateLoader extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final long $requestId;
    public final ResultStateViewModel $resultState;

    public ResultStateLoader(long j, ResultStateViewModel resultStateViewModel, kotlin.coroutines.Continuation<? super ResultStateLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$requestId = j;
        this.$resultState = resultStateViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each new instance carries the same request id and view model, bound to the given
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResultStateLoader(this.$requestId, this.$resultState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to app.utils.Cs but not used. Each call runs a fresh copy
        // from label 0.
        return ((ResultStateLoader) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resultFetchScene;
        kotlin.coroutines.intrinsics.CoroutineSingletons objCoroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            IntimacyRepository intimacyRepository = ServiceLocator.getIntimacyRepository();
            SceneType sceneType = SceneType.Call;
            // The label is set before the fetch so that a suspended fetch resumes at label 1 with
            // its result in obj.
            this.label = 1;
            resultFetchScene = intimacyRepository.fetchScene(this.$requestId, sceneType, this);
            if (resultFetchScene == objCoroutine_suspended) {
                return objCoroutine_suspended;
            }
        } else {
            if (i != 1) {
                // character-shift decoding of the literal
                char[] cArr = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    // Codes 33 to 127 are rotated through hW, with 94 added to a negative result
                    // before adding 33. Other characters are copied unchanged.
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[i2] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
            }
            qp5.mi.u(obj);
            // On resume, the value delivered to invokeSuspend is the fetch result.
            resultFetchScene = obj;
        }
        // The cast requires fetchScene to produce a Result2; anything else throws
        // ClassCastException.
        Result2 result2 = (Result2) resultFetchScene;
        if (result2 instanceof Success) {
            InstallTask installTask = (InstallTask) ((Success) result2).value;
            // A Success holding null is ignored, so the state keeps its previous value rather than
            // becoming null.
            if (installTask != null) {
                this.$resultState.mutableState.setValue(installTask);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
