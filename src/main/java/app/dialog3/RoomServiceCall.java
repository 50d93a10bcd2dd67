/*
 * Coroutine body that orders the private-room service at the dialog's price and reacts to the
 * result. invokeSuspend is a state machine driven by label: state 0 starts the order with this
 * object as the continuation, and state 1 resumes with the order's result. A Success logs the
 * thread name and launches DismissTask through Coroutines.launchOnMain to close the dialog. Every
 * result, successful or not, is then passed to ResultReporter.
 */
package app.dialog3;

import com.syradex.lib.wire.publish.NetException;

import app.async.Coroutines;
import app.net.ResultReporter;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.repository.RoomOrderService;
import app.repository.RoomOrderServices;
import rating.ServiceType;
import app.strings.StringTable;
import logging.Logger;

public final class RoomServiceCall extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point: 0 before the order call, 1 once it has been issued.
     */
    public int label;
    public final PrivateRoomDialog dialog;

    public RoomServiceCall(PrivateRoomDialog dialog, kotlin.coroutines.Continuation<? super RoomServiceCall> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each create call yields a fresh instance with label 0 for the same dialog.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomServiceCall(dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomServiceCall) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        PrivateRoomDialog dialog = this.dialog;
        // Any label other than 0 or 1 is not a valid resume state, so it throws
        // IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                // Decode the obfuscated error text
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
                throw new IllegalStateException(new String(chars));
            }
            qp5.mi.u(obj);
        } else {
            qp5.mi.u(obj);
            RoomOrderService service = RoomOrderServices.get();
            double price = dialog.price;
            // label is set before the call so that if orderService suspends, the later resume
            // enters the label 1 branch and reads the result from obj instead of ordering again.
            this.label = 1;
            // The extra string argument is empty, and the price is read from the dialog when the
            // coroutine first runs.
            obj = service.orderService(price, "", ServiceType.SERVICE_TYPE_PRIVATEROOM, this);
            // Returning the suspension marker tells the caller that the result will arrive later
            // through this continuation.
            if (obj == suspended) {
                return suspended;
            }
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            Logger.INSTANCE.d(StringTable.decodeString("ErglsvVexmrkHmepsk"),
                    StringTable.decodeString("wyfqmxWivzmgiVexmrk reqiA") + Thread.currentThread().getName());
            // Dismissal is handed to a separate coroutine started through launchOnMain rather than
            // done on whatever thread resumed this one.
            Coroutines.launchOnMain(new DismissTask(dialog, null));
        }
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
            }
        }
        // report runs for every Result2, after the dismiss launch in the success case.
        ResultReporter.report(result);
        return kotlin.Unit.INSTANCE;
    }
}
