package app.room;

import FormatUtil.MessageBuilder2;

import app.audit.LiveRoomController;
import app.experience.SplashActivity;
import app.guide.ChatLinkOpener;
import app.live.message.LiveRoom;
import app.live.message.LiveStatus;
import app.live.message.RoomType;
import app.proto.splash.SplashScreen;

import kotlinx.coroutines.CoroutineScope;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * Runs on the dispatcher chosen by RoomJoin. If the target is live, it opens the room through
 * LiveRoomController. Otherwise it routes the jump rule's deeplink from the owner activity.
 */
public final class RoomJoinUser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LiveStatus liveStatus;
    public final SplashScreen launchData;
    public final SplashActivity owner;
    public final String roomId;

    public RoomJoinUser(LiveStatus liveStatus, SplashActivity splashActivity, SplashScreen splashScreen, String str, kotlin.coroutines.Continuation<? super RoomJoinUser> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.liveStatus = liveStatus;
        this.owner = splashActivity;
        this.launchData = splashScreen;
        this.roomId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LiveStatus status = this.liveStatus;
        if (status.is_living()) {
            RalraTia.Companion.getClass();
            Object resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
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
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
            LiveRoom liveRoom = status.getLive_info();
            RoomType roomType;
            // A missing live room or room type falls back to ROOM_TYPE_COMMON.
            if (liveRoom == null || (roomType = liveRoom.getRoomType()) == null) {
                roomType = RoomType.ROOM_TYPE_COMMON;
            }
            LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(controller, splashActivity, userInfo, source, roomType.getValue(), null, 0, null, null, null, 496);
        } else {
            ChatLinkOpener router = ChatLinkOpener.INSTANCE;
            SplashScreen.JumpRule jumpRule = this.launchData.getJumpRule();
            // With no jump rule, the router is called with a null deeplink.
            String deeplink = jumpRule != null ? jumpRule.getDeeplink() : null;
            router.route(this.owner, deeplink);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomJoinUser(this.liveStatus, this.owner, this.launchData, this.roomId, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomJoinUser) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
