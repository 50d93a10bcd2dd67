package app.room;

import FormatUtil.MessageBuilder2;

import app.audit.LiveRoomController;
import app.experience.SplashActivity;
import app.guide.DeepLinkRouter;
import app.live.message.LiveRoom;
import app.live.message.LiveStatus;
import app.live.message.RoomType;
import app.proto.splash.SplashScreen;

import app.utils.CoroutineScope;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * Runs on the dispatcher chosen by RoomJoin. If the target is live, it opens the room through
 * LiveRoomController. Otherwise it routes the jump rule's deeplink from the owner activity.
 */
public final class RoomJoinUser extends coroutine.SuspendLambda implements Functions.Function2 {
    public final LiveStatus liveStatus;
    public final SplashScreen launchData;
    public final SplashActivity owner;
    public final String roomId;

    public RoomJoinUser(LiveStatus liveStatus, SplashActivity splashActivity, SplashScreen splashScreen, String str, continuation.Continuation<? super RoomJoinUser> completion) {
        super(2, (continuation.Continuation) completion);
        this.liveStatus = liveStatus;
        this.owner = splashActivity;
        this.launchData = splashScreen;
        this.roomId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Optionals.ResultUtils.throwOnFailure(obj);
        LiveStatus status = this.liveStatus;
        if (status.isLive()) {
            RalraTia.Companion.getClass();
            Object resolveInstance = RalraTia.g.u(LiveRoomController.class);
            // A null lookup ends with an IllegalStateException whose message names
            // LiveRoomController.
            if (resolveInstance == null) {
                String message = MessageBuilder2.buildClassMessage("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi");
                throw new IllegalStateException(message.toString());
            }
            LiveRoomController controller = (LiveRoomController) resolveInstance;
            SplashActivity splashActivity = this.owner;
            UserInfo userInfo = new UserInfo();
            // roomId holds the jump rule's uid passed in by RoomJoin, so it becomes the uid of the
            // room opened here.
            userInfo.setUid(this.roomId);
            Optionals.Unit unit = Optionals.Unit.INSTANCE;
            char[] cArr = new char[13];
            // undo the character shift
            for (int i = 0; i < 13; i++) {
                int charAt = "wtpewlcwgviir".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i] = (char) charAt;
            }
            String source = new String(cArr);
            LiveRoom liveRoom = status.getLiveRoom();
            RoomType roomType;
            // A missing live room or room type falls back to ROOM_TYPE_COMMON.
            if (liveRoom == null || (roomType = liveRoom.getRoomType()) == null) {
                roomType = RoomType.ROOM_TYPE_COMMON;
            }
            LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(controller, splashActivity, userInfo, source, roomType.getValue(), null, 0, null, null, null, 496);
        } else {
            DeepLinkRouter router = DeepLinkRouter.INSTANCE;
            SplashScreen.JumpRule jumpRule = this.launchData.getJumpRule();
            // With no jump rule, the router is called with a null deeplink.
            String deeplink = jumpRule != null ? jumpRule.getDeeplink() : null;
            router.route(this.owner, deeplink);
        }
        return Optionals.Unit.INSTANCE;
    }

    @Override
    public final continuation.Continuation<Optionals.Unit> create(Object obj, continuation.Continuation<?> completion) {
        return (continuation.Continuation<Optionals.Unit>) (continuation.Continuation) new RoomJoinUser(this.liveStatus, this.owner, this.launchData, this.roomId, (continuation.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomJoinUser) (Object) create((CoroutineScope) obj, (continuation.Continuation) obj2)).invokeSuspend(Optionals.Unit.INSTANCE);
    }
}
