package app.call7;

import androidx.appcompat.widget.DB;

import concurrency.TaskScope;

import continuation.Continuation2;

import coroutine.SuspendLambdaBase;

import function.TwoArgFunction;

import app.intimacy.IntimacyRepository;
import app.intimacy.ServiceLocator;

import app.sync5.InstallTask;
import intimacydata.SceneSource;

import intrinsics.SuspendMarker;

import parsing.LongParser;

import app.playback.Result2;
import app.playback.Success;

import runtime.ResultChecks;
import runtime.UnitValue;

/**
 * Loads the scene info for the call peer and publishes it on the view model.
 */
public final class CallStatusUpdater extends SuspendLambdaBase implements TwoArgFunction {
    public int label;
    public final CallViewModel owner2;

    public CallStatusUpdater(CallViewModel viewModel, Continuation2<? super CallStatusUpdater> completion) {
        super(2, (Continuation2) completion);
        this.owner2 = viewModel;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> completion) {
        return (Continuation2<UnitValue>) (Continuation2) new CallStatusUpdater(this.owner2, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallStatusUpdater) (Object) this.create((TaskScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int state = this.label;
        CallViewModel viewModel = this.owner2;
        Object result1;
        // A non-zero label means this is a resume, so the fetch result arrives in result instead
        // of being requested again.
        if (state != 0) {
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
            // Rethrows a failure carried in the resumed result before it is used as a response.
            ResultChecks.ensureSuccess(result);
            result1 = result;
        } else {
            ResultChecks.ensureSuccess(result);
            IntimacyRepository repository = ServiceLocator.getService();
            // A peer uid that does not parse as a long ends the task without a fetch, and
            // intimacyState keeps its previous value.
            Long parsedUid = LongParser.parseOrNull(viewModel.peerUid);
            if (parsedUid == null) {
                return UnitValue.INSTANCE;
            }
            long peerUid = parsedUid;
            SceneSource source = SceneSource.Call;
            // The label is set before the call so that a suspended fetch resumes into the state-1
            // branch.
            this.label = 1;
            result1 = repository.fetchScene(peerUid, source, this);
            if (result1 == suspended) {
                return suspended;
            }
        }
        Result2 response = (Result2) result1;
        // Only a Success with a non-null value is published; other results and null values leave
        // intimacyState unchanged.
        if (response instanceof Success) {
            InstallTask task = (InstallTask) ((Success) response).value;
            if (task != null) {
                viewModel.intimacyState.setValue(task);
            }
        }
        return UnitValue.INSTANCE;
    }
}
