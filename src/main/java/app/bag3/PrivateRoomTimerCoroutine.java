/*
 * Sends one heartbeat request for a private room and reacts to its answer. It calls
 * fetchCallHistory with the room id, the view model's lastActionTime, the current time and
 * pollCount. On success it flags an ending room once and emits an event, and when the answer
 * carries a new interval it replaces the view model's Timer with one running PollTask at that
 * interval. Failure results are logged with the interval and call id. Exceptions thrown by the
 * request or the handling leave the labeled block and are logged at the end instead of
 * propagating.
 */
package app.bag3;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import logging.Logger;
import app.call.model.StringPair;
import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.publish.PrivateRoomCall;
import app.publish.ListContentBinding;
import app.publish.PrivateRoomStatusMessage;
import app.publish.RoomHeartbeatMessage;
import strings.StringTable;

import java.util.Timer;

public final class PrivateRoomTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String roomId;

    public final PrivateRoomViewModel room;
    /**
     * Passed through unchanged as the last argument of fetchCallHistory; create copies it into
     * each new instance.
     */
    public final int pollCount;
    public int label;

    public PrivateRoomTimerCoroutine(String
                                             s, PrivateRoomViewModel privateroomviewmodel, int i, Continuation<? super PrivateRoomTimerCoroutine> continuation) {
        super(
                2, (Continuation) continuation);
        roomId = s;
        room = privateroomviewmodel;
        pollCount = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PrivateRoomViewModel privateroomviewmodel = room;
        int j = pollCount;
        return (Continuation<Unit>) (Continuation) new PrivateRoomTimerCoroutine(roomId, privateroomviewmodel, j, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((PrivateRoomTimerCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object response;
        Exception exception;
        // Every Exception thrown in the request or its handling breaks out of this block with
        // exception set and reaches the single logging path after it; only normal paths return
        // from inside.
        failed:
        {
            switch (this.label) {
                // Any label other than 0 or 1 is a resume in a state this method never sets, so it
                // throws.
                default: {
                    // Decodes the message by rotating the printable ASCII characters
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
                case 0:
                    ResultKt.throwOnFailure(obj);
                    try {
                        PrivateRoomRepository private_roomrepository = PkResultLazy.get();
                        String s = roomId;
                        long l = room.lastActionTime;
                        // Both times are read when the request starts, not when it resumes.
                        long l1 = System.currentTimeMillis();
                        int j = pollCount;
                        // label is set before the suspending call so the result comes back through
                        // case 1.
                        label = 1;
                        response = private_roomrepository.fetchCallHistory(s, l, l1, j, this);
                        if (response == coroutinesingletons) {
                            return coroutinesingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // A failure delivered on resumption is rethrown, caught and logged like a
                        // synchronous error.
                        ResultKt.throwOnFailure(obj);
                        response = obj;
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                    break;
            }
            try {
                Result2 result2 = (Result2) response;
                if (result2 instanceof Success) {
                    RoomHeartbeatMessage heartbeat = (RoomHeartbeatMessage) ((Success) result2).value;
                    PrivateRoomCall privateroomcall = heartbeat.getCallInfo();
                    PrivateRoomStatusMessage statusMessage;
                    ListContentBinding status;
                    // The status is null when the heartbeat has no call info or no status info,
                    // and null never equals the end status.
                    if (privateroomcall != null && (statusMessage = privateroomcall.getStatusInfo()) != null)
                        status = statusMessage.getStatus();
                    else
                        status = null;
                    // reconnecting works as a latch: the first END status sets it and emits the
                    // event, and later END heartbeats emit nothing while it stays true.
                    if (status == ListContentBinding.PRIVATE_ROOM_STATUS_END && !
                            room.reconnecting) {
                        room.reconnecting = true;
                        char[] chars = new char[22];
                        for (int i = 0; i < 22; i++) {
                            int c = "izirxcgligocvssqci|mwx".charAt(i);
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
                        String s = new String(chars);
                        room.emitEvent(new StringPair(s));
                    }
                    // The heartbeat time is multiplied by 1000 to match pollIntervalMs, so 15
                    // becomes 15000. A value of zero or below, or one equal to the current
                    // interval, leaves the timer untouched.
                    long l2 = heartbeat.getNextHeartbeatTime() * 1000;
                    if (l2 > 0L && l2 != room.pollIntervalMs) {
                        room.pollIntervalMs = l2;
                        Timer pollTimer = room.pollTimer;
                        // The old Timer and any pollJob are cancelled and the job reference
                        // cleared before the new Timer starts, so the previous schedules stop
                        // first.
                        if (pollTimer != null)
                            pollTimer.cancel();
                        Job pollJob = room.pollJob;
                        if (pollJob != null)
                            pollJob.cancel(null);
                        room.pollJob = null;
                        room.pollTimer = new Timer();
                        // A delay of 0 makes PollTask run at once and then every pollIntervalMs;
                        // an interval of 15000 gives runs at 0, 15000 and 30000 ms.
                        room.pollTimer.schedule(new PollTask(room), 0L, room.pollIntervalMs);
                    }
                    // This log runs after any timer change, so it reports the interval now in use.
                    Logger.INSTANCE.debug(PrivateRoomViewModel.TAG,
                            StringTable.decodeString("lievxfiex wyggiww ") + room.pollIntervalMs +
                                    StringTable.decodeString("0geppMh>") + roomId + StringTable.decodeString("0wxexyw>") + status);
                }
                PrivateRoomViewModel privateroomviewmodel1 = room;
                // A Failure result is logged but leaves the interval and timer as they were.
                if (result2 instanceof
                        Failure) {
                    Throwable error = ((Failure) result2).error;
                    PrivateRoomCallInfo callInfo = privateroomviewmodel1.callInfo;
                    Logger.error(PrivateRoomViewModel.
                                    TAG,
                            StringTable.decodeString("lievxfiex jemp ri|x xmqi>") +
                                    privateroomviewmodel1.pollIntervalMs + StringTable.decodeString("0geppMh>") +
                                    (callInfo != null ? callInfo.getRoomCallId() : null) +
                                    StringTable.decodeString("0ivvsv>") + error.getMessage());
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                // Errors thrown while handling the result, such as a NullPointerException from a
                // null heartbeat value, also end in the log below.
                exception = e;
            }
        }
        // Shared exit for every caught exception: it logs a fixed prefix plus the exception and
        // returns Unit, so the coroutine completes normally instead of failing.
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int c = "wmrkpi lievxfiex ivvsv i>".charAt(i);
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
        Logger.error(PrivateRoomViewModel.
                        TAG,
                new StringBuilder().append(new String(chars)).append(exception).toString());
        return Unit.INSTANCE;
    }
}
