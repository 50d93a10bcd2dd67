/*
 * Waits 2000 ms and then sends one report for a live room. The report is built from RoomInfo2
 * fields plus the fragment's tab label and source tag. invoke creates a fresh copy, and
 * invokeSuspend resumes by label: 0 starts the delay and 1 continues after it. After the report is
 * sent, the room's entry in the fragment's userJobs map is set to null.
 */
package app.banner2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.report2.ReportSender;
import app.live.room2.RoomInfo2;
import strings.StringTable;

public final class ReportEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Room whose fields supply the report values. It is also the key written into userJobs.
     */
    public final RoomInfo2 event;
    public final LiveWallFragment2 fragment;
    public int label;

    public ReportEventCoroutine(RoomInfo2 roomInfo2,
                                LiveWallFragment2 liveWallFragment2,
                                Continuation<? super ReportEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.event = roomInfo2;
        this.fragment = liveWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportEventCoroutine(this.event,
                this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportEventCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before the delay so that resuming skips straight to building the
                // report.
                this.label = 1;
                if (CoroutineDelay.delay(2000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A cancelled delay rethrows here, so no report is sent and userJobs is left
                // untouched.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Shift-decodes the message characters
                char[] chars = new char[47];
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
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
        }
        RoomInfo2 roomInfo2 = this.event;
        String roomId = roomInfo2.roomId;
        String roomName = roomInfo2.roomName;
        // Position and timestamp are numeric fields sent as decimal strings; for example, position
        // 3 becomes "3".
        String position = String.valueOf(roomInfo2.position);
        int flags = LiveWallFragment2.FLAGS;
        LiveWallFragment2 fragment = this.fragment;
        String tabName;
        // The tab label sent with the report depends on isFollowTab. Each branch builds its label
        // from its own string using the same character shift.
        if (fragment.isFollowTab()) {
            char[] chars = new char[6];
            for (int i = 0; i < 6; i++) {
                int charAt = "jspps{".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            tabName = new String(chars);
        } else {
            char[] chars = new char[9];
            for (int i = 0; i < 9; i++) {
                int charAt = "pmzicpmwx".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            tabName = new String(chars);
        }
        String cover = roomInfo2.cover;
        // A null cover or extra is replaced with an empty string. token is passed through without
        // a null check.
        if (cover == null) {
            cover = new String(new char[0]);
        }
        String sourceTag = fragment.getSourceTag();
        String extra = roomInfo2.extra;
        if (extra == null) {
            extra = new String(new char[0]);
        }
        String timestamp = String.valueOf(roomInfo2.timestamp);
        String token = roomInfo2.token;

        // Arguments are positional. The fourth slot is always null, and the last argument is the
        // constant 584.
        ReportSender.sendOptionalReport(
                StringTable.decodeString("mxiqcwls{"),
                roomId,
                roomName,
                null,
                position,
                StringTable.decodeString("Pmzi"),
                tabName,
                cover,
                extra,
                timestamp,
                sourceTag,
                token,
                584);
        // Runs only after sendOptionalReport returns. If that call throws, the room's entry keeps
        // its earlier value.
        fragment.userJobs.put(roomInfo2, null);
        return Unit.INSTANCE;
    }
}
