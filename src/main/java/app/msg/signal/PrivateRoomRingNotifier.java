/*
 * Coroutine body that reports a ring action for a private room call and then surfaces the call
 * unless the repository says it has ended. It sends PRIVATE_ROOM_ACTION_RING with the current time
 * through startCallWithDefaults and reads the status from the call info in a Success reply. With
 * notify set, it posts a LiveRoomNotification carrying the returned info. Otherwise it starts
 * PrivateRoomActivity with the original room info. A non-Success reply, or a status of END,
 * produces no visible effect.
 */
package app.msg.signal;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomStatusInfo;
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity;

import android.content.Context;

import app.publish.CallAction;

import app.timing2.PrivateRoomStatus;

import app.offline.GarveFenHelper;

import logging.Logger;

import app.strings.StringTable.ReviewConfig;

import app.playback.Result2;
import app.playback.Success;

import app.livedata2.LiveRoomNotification;


import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class PrivateRoomRingNotifier extends g2 implements pw_2 {
    /**
     * Chooses how the call is surfaced: true posts an event on the bus, false launches the
     * activity directly.
     */
    public final boolean notify;
    public final PrivateRoomCallInfo roomInfo;
    public int state;

    public PrivateRoomRingNotifier(PrivateRoomCallInfo privateRoomCallInfo, boolean notify, Continuation<? super PrivateRoomRingNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.roomInfo = privateRoomCallInfo;
        this.notify = notify;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivateRoomRingNotifier(this.roomInfo, this.notify, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrivateRoomRingNotifier) (Object) create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        PrivateRoomStatus status;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        // The original info supplies the call id for the request and the log, and it is what the
        // activity receives. The event carries the repository's returned info instead.
        PrivateRoomCallInfo info = this.roomInfo;
        if (label != 0) {
            if (label != 1) {
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String message = new String(cs);
                throw new IllegalStateException(message);
            }
            mi.u(result);
            // On resume, the incoming result is the repository reply that the label-0 path would
            // otherwise have received directly.
            obj = result;
        } else {
            mi.u(result);
            PrivateRoomRepository repository = PkResultLazy.get();
            String roomCallId = info.getRoomCallId();
            CallAction callAction = CallAction.PRIVATE_ROOM_ACTION_RING;
            long currentTimeMillis = System.currentTimeMillis();
            this.state = 1;
            // Set to label 1 first, so the resume skips the request and goes to reading the reply.
            obj = PrivateRoomRepository.Defaults.startCallWithDefaults(repository, roomCallId, callAction, 0L, currentTimeMillis, null, this, 48);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 resultValue = (Result2) obj;
        if (resultValue instanceof Success) {
            PrivateRoomCallInfo privateRoomCallInfo = (PrivateRoomCallInfo) ((Success) resultValue).value;
            // A null call info or a null status info leaves the status null, which is not END, so
            // the call is still surfaced. For example, Success wrapping null gives a null status,
            // which passes the check, and with notify set it posts LiveRoomNotification(8215,
            // null).
            PrivateRoomStatusInfo statusInfo = privateRoomCallInfo != null ? privateRoomCallInfo.getStatusInfo() : null;
            if (statusInfo != null) {
                status = statusInfo.getStatus();
            } else {
                status = null;
            }
            // Only the END status suppresses the ring; every other status, and null, continues.
            if (status != PrivateRoomStatus.PRIVATE_ROOM_STATUS_END) {
                Logger logger = Logger.LoggerInstance;
                Logger.info(ReviewConfig.decodeString("GywxsqRsxmjmgexmsrSfwivziv"), ReviewConfig.decodeString("xmqi mw mrzepmh> tvmzexi gepp mw rsx irh\uff0cvssqGeppMh A ") + info.getRoomCallId());
                if (this.notify) {
                    AppEventBus bus = AppEventBus.instance;
                    // The event carries the returned privateRoomCallInfo, which can be null, as
                    // shown above.
                    AppEventBus.postEvent(new LiveRoomNotification(8215, privateRoomCallInfo));
                } else {
                    String activityTag = PrivateRoomActivity.tag;
                    Context context = GarveFenHelper.appContext;
                    // When GarveFenHelper.appContext is null, start receives null as its context.
                    if (context == null) {
                        context = null;
                    }
                    PrivateRoomActivity.CallLauncher.start(context, info, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
