/*
 * Acts on fetched user action info on the main thread. It shows the remark as a toast, then either
 * opens the user's live room or starts a money-invite match. The user's real online status picks
 * the branch: in a live room or on mic opens the room, and any other status, including none,
 * starts the match. It never suspends.
 */
package app.guide;

import android.content.Context;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.muser.UserActionInfo;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.audit.LiveRoomController;
import match.DelayedMatchLauncher;
import messages.MessageFormatter;
import app.diag.MatchType;
import app.decoration.UserInfo2;
import app.decoration.UserOnlineStatus;
import app.decoration.UserStatusInfo;
import app.activity.ToastUtils;

public final class UserInviteSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserActionInfo $actionInfo;
    public final Context $context;

    public UserInviteSender(UserActionInfo actionInfo, Context context, Continuation<? super UserInviteSender> completion) {
        super(2, (Continuation) completion);
        this.$actionInfo = actionInfo;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UserInviteSender(this.$actionInfo, this.$context, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserInviteSender) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Stays null when the user has no status info, which selects the match path below.
        UserOnlineStatus status = null;
        UserActionInfo actionInfo = this.$actionInfo;
        String remark;
        if (actionInfo != null) {
            remark = actionInfo.getRemark();
        } else {
            remark = null;
        }
        int i = 0;
        // A missing remark becomes empty, and only a non-empty remark is shown.
        if (remark == null) {
            char[] empty = new char[0];
            remark = new String(empty);
        }
        if (remark.length() > 0) {
            Lazy holder = ToastUtils.holder;
            ToastUtils.showShortToast(remark);
        }
        // With null action info or null user info, nothing happens beyond the toast.
        if (actionInfo != null) {
            UserInfo2 userInfo = actionInfo.getUserInfo();
            if (userInfo != null) {
                Context context = this.$context;
                UserStatusInfo statusInfo = userInfo.getUserOnlineStatusInfo();
                if (statusInfo != null) {
                    status = statusInfo.getRealStatus();
                }
                UserOnlineStatus inLive = UserOnlineStatus.USER_ONLINE_STATUS_INLIVE;
                if (status != inLive && status != UserOnlineStatus.USER_ONLINE_STATUS_INMIC) {
                    // Example: a null status, or any status other than the two live ones, comes
                    // here with the uid as a string and MatchType.MoneyInvite. The final 248 is
                    // passed unchanged.
                    DelayedMatchLauncher.launchWithContext(context, String.valueOf(userInfo.getUid()), MatchType.MoneyInvite, null, null, null, 248);
                } else {
                    // Example: USER_ONLINE_STATUS_INLIVE gives room mode 0 and
                    // USER_ONLINE_STATUS_INMIC gives 2.
                    int roomMode = status == inLive ? 0 : 2;
                    // The room controller is looked up at run time. When nothing is registered for
                    // LiveRoomController, this throws IllegalStateException and no room is opened.
                    Object resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
                    if (resolveInstance == null) {
                        String message = MessageFormatter.joinWithClass("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi");
                        throw new IllegalStateException(message.toString());
                    }
                    LiveRoomController roomController = (LiveRoomController) resolveInstance;
                    // A new UserInfo carries only the target uid and the live id to the room
                    // opener.
                    UserInfo userInfo2 = new UserInfo();
                    userInfo2.setUid(String.valueOf(userInfo.getUid()));
                    userInfo2.setLiveId(actionInfo.getLiveId());
                    Unit unit = Unit.INSTANCE;
                    // Builds the source string for openRoomWithDefaults by shifting each printable
                    // character of the literal.
                    char[] chars = new char[17];
                    for (; i < 17; i++) {
                        int c = "jvsqcqsri}cmrzmxi".charAt(i);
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
                    // The trailing 496 is passed unchanged, and the remaining optional arguments
                    // are null or 0.
                    LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(roomController, context, userInfo2, new String(chars), roomMode, null, 0, null, null, null, 496);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
