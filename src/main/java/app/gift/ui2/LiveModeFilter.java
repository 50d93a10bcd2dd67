/*
 * Decides whether one live room fits the tab selected on the owning LiveModePanel, from three
 * combined inputs: the room info, a boolean flag and a room mode. invoke copies the inputs into a
 * new instance and runs invokeSuspend at once; that method never suspends and returns a Boolean.
 * The tab is read from owner.leftList on every call, so the same inputs can give a different
 * answer after the tab changes.
 */
package app.gift.ui2;

import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import app.live.model2.RoomMode;

public final class LiveModeFilter extends SuspendLambda implements Function4 {
    public LiveRoomInfo info;
    /**
     * When true, restricted rooms may pass; when false, only open rooms can.
     */
    public boolean liveFlag;
    public final LiveModePanel owner;
    public RoomMode roomType;

    public LiveModeFilter(LiveModePanel owner, kotlin.coroutines.Continuation<? super LiveModeFilter> continuation) {
        super(4, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LiveRoomInfo liveRoomInfo = (LiveRoomInfo) p0;
        boolean booleanValue = (Boolean) p1;
        RoomMode mode = (RoomMode) p2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
        // A new instance per call keeps each call's inputs in their own fields, so one evaluation
        // cannot see another's values.
        LiveModeFilter filter = new LiveModeFilter(owner, continuation);
        filter.info = liveRoomInfo;
        filter.liveFlag = booleanValue;
        filter.roomType = mode;
        return filter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LiveRoomInfo liveInfo = this.info;
        boolean isLiveMode = this.liveFlag;
        RoomMode intLiveModeValue = this.roomType;
        LiveModePanel.LiveMode liveMode = this.owner.leftList;
        boolean matchesLiveMode;
        if (liveInfo != null) {
            boolean living = liveInfo.isLiving();
            matchesLiveMode = true;
            // A room passes this gate only if it is living and is either open, or restricted while
            // the flag is set. For example, a living room that is restricted but not open, with
            // the flag false, ends as false.
            if (living && (liveInfo.isOpen() || liveInfo.isRestricted() && isLiveMode)) {
                // A null mode passes on both the solo and PK tabs. VideoParty accepts every mode.
                switch (liveMode) {
                    case LiveSolo:
                        if (intLiveModeValue != null && intLiveModeValue != RoomMode.SOLO_LIVE) {
                            matchesLiveMode = false;
                        }
                        break;
                    case LivePk:
                        if (intLiveModeValue != null && intLiveModeValue != RoomMode.PK_LIVE) {
                            matchesLiveMode = false;
                        }
                        break;
                    case VideoParty:
                        break;
                    default:
                        // Any tab constant without a case here ends the evaluation with an
                        // exception instead of a result.
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                matchesLiveMode = false;
            }
        } else {
            matchesLiveMode = false;
        }
        // The boolean is boxed to a Boolean, which is the return value for callers of the suspend
        // function.
        return matchesLiveMode;
    }
}
