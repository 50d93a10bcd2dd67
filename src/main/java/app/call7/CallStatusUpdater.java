/*
 * Loads the scene info between the current user and the call peer and publishes it on the owning
 * CallViewModel. The body parses the view model's peerUid as a long and stops without a request
 * when parsing fails. Otherwise it calls fetchScene with SceneSource.Call, which may suspend, and
 * on resume unwraps the result. Only a Success carrying a non-null InstallTask updates
 * intimacyState; failures leave the previous value in place.
 */
package app.call7;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.intimacy.IntimacyRepository;
import app.intimacy.ServiceLocator;

import app.sync5.InstallTask;
import intimacydata.SceneSource;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import parsing.LongParser;

import app.playback.Result2;
import app.playback.Success;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Loads the scene info for the call peer and publishes it on the view model.
 */
public final class CallStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 starts the fetch, 1 resumes with the fetchScene result.
     */
    public int label;
    public final CallViewModel owner2;

    public CallStatusUpdater(CallViewModel viewModel, Continuation<? super CallStatusUpdater> completion) {
        super(2, (Continuation) completion);
        this.owner2 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies only the view model into a new instance; the scope value is not read.
        return (Continuation<Unit>) (Continuation) new CallStatusUpdater(this.owner2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallStatusUpdater) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        CallViewModel viewModel = this.owner2;
        Object result1;
        if (state != 0) {
            // Any label other than 0 or 1 is not a valid resume point and throws
            // IllegalStateException.
            if (state != 1) {
                // Shift-decodes the stored message characters
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                throw new IllegalStateException(s);
            }
            // Resumed after fetchScene: the resume value is the Result2 it produced.
            ResultKt.throwOnFailure(result);
            result1 = result;
        } else {
            ResultKt.throwOnFailure(result);
            IntimacyRepository repository = ServiceLocator.getService();
            // A peerUid that is null or not numeric yields null here, which ends the body without
            // a request and leaves intimacyState unchanged.
            Long parsedUid = LongParser.parseOrNull(viewModel.peerUid);
            if (parsedUid == null) {
                return Unit.INSTANCE;
            }
            long peerUid = parsedUid;
            SceneSource source = SceneSource.Call;
            // Label is set before the call so that a suspended fetchScene resumes into the branch
            // above.
            this.label = 1;
            result1 = repository.fetchScene(peerUid, source, this);
            if (result1 == suspended) {
                return suspended;
            }
        }
        Result2 response = (Result2) result1;
        // Non-Success results, and a Success whose value is null, publish nothing.
        if (response instanceof Success) {
            InstallTask task = (InstallTask) ((Success) response).value;
            if (task != null) {
                viewModel.intimacyState.setValue(task);
            }
        }
        return Unit.INSTANCE;
    }
}
