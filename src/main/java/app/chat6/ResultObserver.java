/*
 * A coroutine body that calls ShareUtils.runRepeatedly with 3, 500L and a ResultFetcher, then acts
 * on the Result2 it gets back. On Success, the value is treated as a TokenHandle: it is logged and
 * written to the view model's freeTimesStatus. On Failure, the error is logged through
 * JsonStringWriter.appendError unless it is a CancellationException. invokeSuspend is a two-step
 * state machine: step 0 starts the call and may suspend, and step 1 resumes with its result.
 */
package app.chat6;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import java.util.concurrent.CancellationException;

import logging.Logger;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import app.share.util2.ShareUtils;

import app.playback.Result2;
import app.playback.Success;
import app.playback.Failure;

import app.token.TokenHandle;

import kotlin.jvm.functions.Function2;

public final class ResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before runRepeatedly is called, 1 after it; other values throw.
     */
    public int step;
    public final ChatViewModel viewModel;

    public ResultObserver(ChatViewModel viewModel, Continuation $completion) {
        super(2, $completion);

        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {

        ChatViewModel viewModel = this.viewModel;
        ResultObserver observer = new ResultObserver(viewModel, (Continuation) completion);
        return (Continuation) observer;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ResultObserver) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(value);
                // A null completion is enough here, because ResultFetcher.invoke builds a fresh
                // instance through create with whatever continuation it is given.
                ResultFetcher fetcher = new ResultFetcher(1, null);
                // The step is set before the call so that a suspended call resumes straight into
                // result handling.
                this.step = 1;
                value = ShareUtils.runRepeatedly(3, 500L, fetcher, this);
                if (value == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed result is rethrown before it is cast to Result2.
                ResultKt.throwOnFailure(value);
                break;
            default:
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
        }

        Result2 result = (Result2) value;
        // Success and Failure are checked separately; a result of any other Result2 type changes
        // nothing.
        if (result instanceof Success) {
            TokenHandle data = (TokenHandle) ((Success) result).value;
            Logger.INSTANCE.d(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("kixGlexHixempGsrjmk wyggiww ") + data);
            // freeTimesStatus changes only on Success, so a failed fetch keeps the previous value.
            this.viewModel.freeTimesStatus.setValue(data);
        }

        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            // A cancelled fetch is not logged as an error and ends quietly.
            if (!(error instanceof CancellationException)) {
                Logger logger = Logger.INSTANCE;
                String tag = ReviewConfig.decodeString("GlexWgviirZmi{Qship");
                String msg = "kixGlexHixempGsrjmk jempyvi ";
                JsonStringWriter.appendError(msg, new StringBuilder(), error, tag);
            }

        }
        return Unit.INSTANCE;
    }
}
