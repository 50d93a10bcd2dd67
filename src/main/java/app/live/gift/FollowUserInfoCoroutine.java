/*
 * Applies the effects of a successful follow on an anchor card: it hides the avatar, refreshes the
 * stored user record through ChatApi, posts a UserState event and sends a timed report. label
 * tracks the two suspending ChatApi calls, getUserInfo (1) and updateUserInfo (2). The labeled
 * block lets both the no-record path and the resume after the update skip to the shared tail. That
 * tail runs on every path that does not throw, so the event and report are sent even when no
 * stored record is found.
 */
package app.live.gift;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.live.data.RoomAnchorInfo;

import app.bag3.LiveRoomViewModel;
import app.call.model.UserState;
import app.chat.service.ChatApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.format.MessageBuilder2;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.report2.ReportSender;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;
import eventbus.EventBus;

public final class FollowUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AnchorCardView anchorCard;
    /**
     * Passed through as the boolean of the posted UserState. FollowAnchorCoroutine sets it from
     * the follow response's success.
     */
    public final boolean flag;
    public final String roomId;
    public final String source;

    public FollowUserInfoCoroutine(AnchorCardView anchorCardView, String str, boolean z, String str2, Continuation continuation2) {
        super(2, continuation2);
        this.anchorCard = anchorCardView;
        this.roomId = str;
        this.flag = z;
        this.source = str2;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FollowUserInfoCoroutine(this.anchorCard, this.roomId, this.flag, this.source, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowUserInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        String str;
        String str2;
        String str3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        String str4 = this.roomId;
        AnchorCardView anchorCardView = this.anchorCard;
        // Breaking out of this block jumps to building the UserState event, and normal completion
        // of the block reaches the same point.
        updateFollowStatus:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        char[] charArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                        int index = 0;
                        while (true) {
                            if (!(index < 47)) {
                                break;
                            }
                            char c = charArray[index];
                            if (33 <= c && c <= 127) {
                                c = (char) (Math.floorMod(c - 37, 94) + 33);
                            }
                            charArray[index] = c;
                            index++;
                        }
                        throw new IllegalStateException(new String(charArray).toString());
                    }
                    ResultKt.throwOnFailure(obj);
                    break updateFollowStatus;
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // The card's avatar is hidden and its width is re-laid before the first
                // suspension, so the UI changes even if the lookup later throws.
                anchorCardView.avatarVisible = false;
                anchorCardView.applyLayoutWidth(false);
                RalraTia.Companion.getClass();
                // ChatApi is resolved through the RalraTia companion on each use. A null result
                // throws IllegalStateException instead of continuing.
                Object objResolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(ChatApi.class);
                if (objResolveInstance == null) {
                    throw new IllegalStateException(MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), ChatApi.class, " mrxivjegi").toString());
                }
                ChatApi chatApi = (ChatApi) objResolveInstance;
                this.label = 1;
                // The record is looked up by roomId, the same value that is posted in UserState
                // below.
                obj = chatApi.getUserInfo(str4, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            UserInfo userInfo = (UserInfo) obj;
            // A null record skips the update, but the event and report below are still sent.
            if (userInfo != null) {
                // The stored follow status is replaced by the value zM.jY returns for the current
                // status, then written back through updateUserInfo.
                userInfo.setFollowStatus(androidx.appcompat.app.zM.jY(userInfo.getFollowStatus()));
                RalraTia.Companion.getClass();
                Object objResolveInstance2 = RalraTia.RalraTiaCompanion.resolveInstance(ChatApi.class);
                if (objResolveInstance2 == null) {
                    throw new IllegalStateException(MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), ChatApi.class, " mrxivjegi").toString());
                }
                ChatApi chatApi2 = (ChatApi) objResolveInstance2;
                this.label = 2;
                if (chatApi2.updateUserInfo(userInfo, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // A fresh UserInfo carries only the uid, nickname and avatar URL from anchorInfo. Each
        // falls back to an empty string when anchorInfo or that field is null.
        UserInfo userInfo2 = new UserInfo();
        RoomAnchorInfo roomAnchorInfo = anchorCardView.anchorInfo;
        if (roomAnchorInfo == null || (str = roomAnchorInfo.getUid()) == null) {
            char[] charArray2 = new char[0];
            str = new String(charArray2);
        }
        userInfo2.setUid(str);
        RoomAnchorInfo roomAnchorInfo2 = anchorCardView.anchorInfo;
        if (roomAnchorInfo2 == null || (str2 = roomAnchorInfo2.getNickname()) == null) {
            char[] charArray3 = new char[0];
            str2 = new String(charArray3);
        }
        userInfo2.setNickName(str2);
        RoomAnchorInfo roomAnchorInfo3 = anchorCardView.anchorInfo;
        if (roomAnchorInfo3 == null || (str3 = roomAnchorInfo3.getAvatarUrl()) == null) {
            char[] charArray4 = new char[0];
            str3 = new String(charArray4);
        }
        userInfo2.setAvatarUrl(str3);
        EventBus.post(new UserState(str4, this.flag, userInfo2));
        String str5 = this.source;
        String strSelectVariantName = AppUtils.selectVariantName();
        String strDecodeString = ReviewConfig.decodeString("erglsv");
        LiveRoomViewModel liveRoomViewModel = anchorCardView.viewModel;
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        String strEncodeString = liveRoomViewModel.getRoomTitle();
        LiveRoomViewModel liveRoomViewModel2 = anchorCardView.viewModel;
        if (liveRoomViewModel2 == null) {
            liveRoomViewModel2 = null;
        }
        // String.valueOf gives the text null when modeLiveData holds no value, so the report
        // always gets a non-null mode string.
        String strValueOf = String.valueOf((Object) liveRoomViewModel2.modeLiveData.getValue());
        RoomAnchorInfo roomAnchorInfo4 = anchorCardView.anchorInfo;
        String uid = roomAnchorInfo4 != null ? roomAnchorInfo4.getUid() : null;
        if (uid == null) {
            // A missing anchor uid falls back to the result of decodeString instead of null.
            uid = ReviewConfig.decodeString("");
        }
        // The report is built from the source, the variant name from AppUtils, and the room title,
        // mode and anchor uid read above.
        ReportSender.sendTimedEvent(str5, strSelectVariantName, strDecodeString, strEncodeString, strValueOf, uid);
        return Unit.INSTANCE;
    }
}
