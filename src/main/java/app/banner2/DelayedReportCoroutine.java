/*
 * A suspending lambda that waits two seconds and then sends one report about a room card, built
 * from a RoomInfo2 and fields of a TelsaRenFragment. invokeSuspend is a state machine. In state 0
 * it starts the delay and returns the suspension marker if the delay suspends. When resumed in
 * state 1 it checks the result and falls through to build and send the report. After sending, it
 * stores null under the RoomInfo2 key in the fragment's picLoadJobs map. create copies the two
 * captured values into a fresh instance, and invoke then runs that instance.
 */
package app.banner2;

import com.syradex.lite.vibe.app.lib_commons.model.TransParams;

import app.feed.LiveThemeTabAdapter;

import app.live.room2.RoomInfo2;

import app.report2.ReportSender;

import app.strings.StringTable.ReviewConfig;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds 0 before the delay and 1 once it has been started; any other value reaches the
     * throwing branch.
     */
    public int state;

    public final TelsaRenFragment request;

    public final RoomInfo2 params;

    public DelayedReportCoroutine(RoomInfo2 params, TelsaRenFragment request, Continuation<? super DelayedReportCoroutine> c) {
        super(2, (Continuation) c);
        this.params = params;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new DelayedReportCoroutine(this.params, this.request, (Continuation) c);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((DelayedReportCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object m = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // The state is set before the delay call, so a resume after suspension enters the i ==
            // 1 branch instead of starting the delay again.
            this.state = 1;
            if (CoroutineDelay.delay(2000L, this) == m) {
                return m;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            // Only states 0 and 1 are valid; anything else ends here in an IllegalStateException.
            char[] chars = new char[47];
            // Rotates printable ASCII characters to decode the message
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            String s = new String(chars);
            throw new IllegalStateException(s);
        }
        String event = ReviewConfig.decodeString("mxiqcwls{");
        RoomInfo2 params = this.params;
        String roomId = params.roomId;
        String roomName = params.roomName;
        String position = String.valueOf(params.position);
        TelsaRenFragment request = this.request;
        String wallType = request.wallType.name();
        // The page value depends only on request.isFollowPage, which picks one of two encoded
        // names.
        String page = ReviewConfig.decodeString(request.isFollowPage ? "jspps{" : "tevx}cpmwx");
        String cover = params.cover;
        // A null cover is replaced with the decoded value of an empty input rather than passed on
        // as null.
        if (cover == null) {
            cover = ReviewConfig.decodeString("");
        }
        String timestamp = String.valueOf(params.timestamp);
        LiveThemeTabAdapter wallData = request.wallData;
        TransParams transParams;
        String modeType;
        // A mode type is read only when both wallData and its transParams are non-null; otherwise
        // it stays null and is replaced at the call below.
        if (wallData != null && (transParams = wallData.transParams) != null) {
            modeType = transParams.getModeType();
        } else {
            modeType = null;
        }
        ReportSender.sendOptionalReport$default(event, roomId, roomName, null, position, wallType, page, cover, null, timestamp, modeType == null ? ReviewConfig.decodeString("") : modeType, params.token, 1608);
        // The entry for this same RoomInfo2 instance is overwritten with null once the report has
        // gone out.
        request.picLoadJobs.put(params, null);
        return Unit.INSTANCE;
    }
}
