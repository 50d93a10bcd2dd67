/*
 * Suspend job run once per room info: it waits two seconds, and for gift-send or tip rooms fetches
 * the room's gift through GiftService. A Success posts a FragmentShowTask to the presenter's main
 * handler, a Failure holding a NetException is logged, and any other outcome is dropped. Every
 * path that does not throw then suspends on a SafeContinuation, which resolves to false when the
 * host is invalid or a preference disables the prompt, and otherwise is handed to
 * FragmentLaunchCoroutine. label tracks the pending await: 1 is the delay, 2 the fetch, 3 the
 * final wait.
 */
package app.live.gift;

import android.os.Handler;

import com.syradex.lib.wire.publish.NetException;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.activation.CoroutineHelper;
import logging.Logger;
import app.fragment.DeviceUtils;
import app.fragment.PrefsStore;
import app.gift3.GiftItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.gift.rpc.GiftService;
import app.gift.rpc.SecondaryServiceHolder;
import app.share.util2.ShareUtils;
import app.strings.ReviewConfig;

public final class RoomStatusCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRoomPresenter presenter;
    public final LiveRoomInfo roomInfo;
    public int label;

    public RoomStatusCheckJob(LiveRoomInfo liveRoomInfo, LiveRoomPresenter liveRoomPresenter, Continuation<? super RoomStatusCheckJob> continuation) {
        super(2, (Continuation) continuation);
        this.roomInfo = liveRoomInfo;
        this.presenter = liveRoomPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomStatusCheckJob(this.roomInfo, this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomStatusCheckJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        final LiveRoomPresenter liveRoomPresenter = this.presenter;
        final LiveRoomInfo liveRoomInfo = this.roomInfo;
        int i = 0;
        // The labeled blocks route resumption: breaking handleResult jumps to the Result2
        // handling, and breaking awaitShow skips straight to the final wait at label 3.
        awaitShow: {
            handleResult: {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            // State 3 is the resume from the final wait; nothing is left to do, so
                            // the value it carries is ignored.
                            if (state == 3) {
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            }
                            // No code path stores a label above 3, so reaching here means an
                            // invalid resume and throws IllegalStateException.
                            char[] chars = new char[47];
                            for (; i < 47; i++) {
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
                        // State 2 resumes after fetchRoomGifts with its Result2 in obj, which the
                        // handling below reads.
                        ResultKt.throwOnFailure(obj);
                        break handleResult;
                    }
                    // State 1 resumes after the two-second delay and falls through to the room
                    // type check.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    this.label = 1;
                    if (DelayKt.delay(2000L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // Rooms that are neither gift-send nor tip rooms never fetch, but still run the
                // final wait.
                if (!liveRoomInfo.isGiftSendRoom() && !liveRoomInfo.isTipRoom()) {
                    break awaitShow;
                }
                GiftService giftService = (GiftService) SecondaryServiceHolder.lazyInstance.getValue();
                int giftServer = liveRoomInfo.getRoomType();
                String giftId = liveRoomInfo.getLiveId();
                // A null live id or anchor uid becomes a zero-length string, so fetchRoomGifts
                // never receives null from here.
                if (giftId == null) {
                    giftId = new String(new char[0]);
                }
                BaseRoomParams baseRoomParams = liveRoomPresenter.getRoomParams();
                String anchorUid = baseRoomParams != null ? baseRoomParams.getAnchorUid() : null;
                if (anchorUid == null) {
                    anchorUid = new String(new char[0]);
                }
                // label 2 is set before the call so a suspended fetch resumes into the result
                // handling with its value in obj; a direct return falls through with the same
                // value.
                this.label = 2;
                obj = giftService.fetchRoomGifts(giftServer, giftId, anchorUid, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            Result2 result2 = (Result2) obj;
            if (result2 instanceof Success) {
                GiftItem giftItem = (GiftItem) ((Success) result2).value;
                Logger.INSTANCE.d(ReviewConfig.decodeString("WirhKmjxKymhiGsrxvsppiv"), ReviewConfig.decodeString("gligoKmjxKymhi srWyggiww> ") + giftItem);
                // The delay is the pop-up's count in seconds (the int GiftListFetcher stores as
                // count), so 5 becomes 5000 ms. A null gift posts with 0 ms. Multiplying by 1000L
                // keeps the product in long arithmetic.
                liveRoomPresenter.getMainHandler().postDelayed(new FragmentShowTask(liveRoomPresenter, liveRoomInfo, giftItem), (giftItem != null ? giftItem.getCount() : i) * 1000L);
            }
            // Only a NetException failure is logged; any other Failure, or a Result2 that is
            // neither type, is passed over silently.
            if (result2 instanceof Failure) {
                Throwable th = ((Failure) result2).error;
                if (th instanceof NetException) {
                    NetException netException = (NetException) th;
                    Logger logger = Logger.INSTANCE;
                    Logger.error(ReviewConfig.decodeString("WirhKmjxKymhiGsrxvsppiv"), ReviewConfig.decodeString("gligoKmjxKymhi Jemp> ") + netException);
                }
            }
        }
        // label 3 is stored before the final wait so the resume takes the early return at the top.
        this.label = 3;
        liveRoomPresenter.getClass();
        // SafeContinuation lets the branches below resume it synchronously, and getOrThrow then
        // returns the value at once; if nothing has resumed it yet, getOrThrow returns
        // COROUTINE_SUSPENDED and the job suspends.
        SafeContinuation safeContinuation = new SafeContinuation<>(CoroutineHelper.unwrapContinuation(this));
        Handler mainHandler = DeviceUtils.mainHandler;
        // An invalid host resumes with false straight away and the prompt launch is skipped.
        if (DeviceUtils.isInvalid(liveRoomPresenter.host)) {
            safeContinuation.resumeWith(Boolean.FALSE);
        } else {
            PrefsStore prefsStore = PrefsStore.instance;
            String prefKey = ReviewConfig.decodeString("wls{cwytivcpygo}ckymhi");
            Boolean defaultValue = Boolean.TRUE;
            prefsStore.getClass();
            // The preference defaults to true, so an absent key still launches; only an explicit
            // false logs and resumes with false.
            if (!PrefsStore.getBooleanOrDefault(prefKey, defaultValue)) {
                Logger logger2 = Logger.INSTANCE;
                Logger.info(ReviewConfig.decodeString("WirhKmjxKymhiGsrxvsppiv"), ReviewConfig.decodeString("wls{WytivPygo}VeroKymhi mwWls{ih vixyvr"));
                safeContinuation.resumeWith(Boolean.FALSE);
            } else {
                // FragmentLaunchCoroutine receives the continuation, and this job stays at label 3
                // until that continuation is resumed.
                qOz.gK.fg(ShareUtils.getLifecycleScope(liveRoomPresenter.lifecycleOwner), app.utils.Q5.fg, null, new FragmentLaunchCoroutine(liveRoomPresenter, safeContinuation, null), 2);
            }
        }
        if (safeContinuation.getOrThrow() == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
