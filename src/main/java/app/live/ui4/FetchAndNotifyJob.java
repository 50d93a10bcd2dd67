/*
 * Fetches a ranking for the current room and logs whether it worked, as a suspendable Kotlin
 * coroutine body. On its first run it reads the room title from the controller's view model and
 * calls fetchRanking, which may suspend. When that call returns or resumes, the Result2 is
 * checked: a Success writes a log line, and a Failure is logged as an error unless its cause is a
 * CancellationException. The label field records where to resume, and any label other than 0 or 1
 * throws IllegalStateException. The fetched ranking is only logged and is not passed back to the
 * controller.
 */
package app.live.ui4;

import java.util.concurrent.CancellationException;

import logging.Logger;
import app.api4.ApiService;
import app.api4.DenaryServiceHolder;
import app.bag3.LiveRoomViewModel;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CharLogger;

public final class FetchAndNotifyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the network call, 1 once fetchRanking has
     * delivered its result.
     */
    public int label;
    public final LiveEndController controller;

    public FetchAndNotifyJob(LiveEndController liveEndController, Continuation continuation) {
        super(2, continuation);
        this.controller = liveEndController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation cn) {
        return new FetchAndNotifyJob(this.controller, cn);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Unit is the starting result, so throwOnFailure in case 0 passes on the first run.
        return ((FetchAndNotifyJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Object fetchRanking;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(result);
                ApiService apiService = DenaryServiceHolder.getService();
                LiveRoomViewModel liveRoomViewModel = this.controller.viewModel;
                if (liveRoomViewModel == null) {
                    liveRoomViewModel = null;
                }
                String roomTitle = liveRoomViewModel.getRoomTitle();
                // The label is set before the call, so that if fetchRanking suspends, the later
                // resume enters case 1 and does not repeat the request.
                this.label = 1;
                fetchRanking = apiService.fetchRanking(roomTitle, this);
                // COROUTINE_SUSPENDED means the call suspended, so it is returned to the caller
                // and the real result arrives through case 1.
                if (fetchRanking == obj) {
                    return obj;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume, the result passed to invokeSuspend is the ranking response itself.
                fetchRanking = result;
                break;
            default: {
                // Any other label means the state machine was resumed in a state it never sets, so
                // the job fails with a message decoded from the string below.
                char[] cArr = new char[47];
                for (int i = 0; i < 47; i++) {
                    int w = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    // Printable characters are shifted back by four within the printable ASCII range.
                    if (w <= 127 && w >= 33) {
                        // Subtracting 37 is the same as subtracting 33 and then 4; for example '!'
                        // (33) gives -4, which wraps to 90, and 90 + 33 gives '{'. Spaces and
                        // other characters outside 33 to 127 are left unchanged.
                        w -= 37;
                        int shifted = w % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        w = shifted + 33;
                    }
                    cArr[i] = (char) w;
                }
                throw new IllegalStateException(new String(cArr));
            }
        }
        Result2 response = (Result2) fetchRanking;
        // A successful response is logged under the controller's TAG through CharLogger, and its
        // value is not read.
        if (response instanceof Success) {
            Logger logger = Logger.INSTANCE;
            String tag = LiveEndController.TAG;
            char[] cArr2 = new char[20];
            for (int i2 = 0; i2 < 20; i2++) {
                int w2 = "tst gsrxmryi wyggiww".charAt(i2);
                if (w2 <= 127 && w2 >= 33) {
                    w2 -= 37;
                    int shifted = w2 % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    w2 = shifted + 33;
                }
                cArr2[i2] = (char) w2;
            }
            CharLogger.logChars(cArr2, logger, tag);
        }
        // A failure caused by a CancellationException is skipped, so a cancelled job does not
        // produce an error log.
        if ((response instanceof Failure) && !(((Failure) response).error instanceof CancellationException)) {
            Logger logger2 = Logger.INSTANCE;
            String tag2 = LiveEndController.TAG;
            char[] cArr3 = new char[20];
            for (int i3 = 0; i3 < 20; i3++) {
                int w3 = "tst gsrxmryi jempyvi".charAt(i3);
                if (w3 <= 127 && w3 >= 33) {
                    w3 -= 37;
                    int shifted = w3 % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    w3 = shifted + 33;
                }
                cArr3[i3] = (char) w3;
            }
            Logger.error(tag2, new String(cArr3));
        }
        // Both outcomes end with Unit, and nothing else is done with the response.
        return Unit.INSTANCE;
    }
}
